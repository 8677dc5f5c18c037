package com.zenlanor.bajlauncher;

/**
 * Ids of styles and themes, used with setTheme, a style attribute or as defStyleRes. The 39 ids
 * run from 2131492864 to 2131492902 but are not in name order, and the com_facebook_ styles hold
 * the two lowest.
 */
public final class R$style {
    public static final int AlarmTheme = 2131492899;
    public static final int ClingAltText = 2131492876;
    public static final int ClingAltTitleText = 2131492875;
    public static final int ClingButton = 2131492872;
    public static final int ClingHintText = 2131492877;
    public static final int ClingText = 2131492874;
    public static final int ClingTitleText = 2131492873;
    public static final int CustomCheckboxTheme = 2131492893;
    public static final int CustomClingText = 2131492890;
    public static final int CustomClingTitleText = 2131492889;
    public static final int DropTargetButton = 2131492885;
    public static final int DropTargetButtonContainer = 2131492884;
    public static final int MarketButton = 2131492888;
    public static final int MenuIconStyle = 2131492894;
    public static final int PagedViewWidgetImageView = 2131492891;
    public static final int SearchButton = 2131492883;
    public static final int SearchButton_WithPaddingStart = 2131492892;
    public static final int SearchDropTargetBar = 2131492882;
    public static final int TabIndicator = 2131492886;
    public static final int TabIndicator_AppsCustomize = 2131492887;
    /**
     * Theme is an id like the others. setTheme has to run before the content view is inflated for
     * it to take effect.
     */
    public static final int Theme = 2131492871;
    public static final int Theme_WallpaperCropper = 2131492869;
    public static final int TodoListDialog = 2131492867;
    public static final int Translucent_NoTitle = 2131492868;
    public static final int WallpaperCropperActionBar = 2131492870;
    public static final int WorkspaceIcon = 2131492878;
    public static final int WorkspaceIcon_AppsCustomize = 2131492881;
    public static final int WorkspaceIcon_Landscape = 2131492880;
    public static final int WorkspaceIcon_Portrait = 2131492879;
    public static final int com_facebook_loginview_default_style = 2131492864;
    public static final int com_facebook_loginview_silver_style = 2131492865;
    public static final int dialogWindowAnim = 2131492896;
    public static final int music_progress_bar_gray = 2131492901;
    public static final int switch_progress_bar_gray = 2131492900;
    public static final int tooltip_bubble_text = 2131492866;
    public static final int w1_text_style = 2131492897;
    public static final int w1a_text_style = 2131492895;
    public static final int w1c_text_style = 2131492902;
    public static final int w1d_text_style = 2131492898;
}
