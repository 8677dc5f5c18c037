package com.zenlanor.bajlauncher;

/**
 * The int constants are positions, not ids. Pass one of the int[] attribute arrays to
 * obtainStyledAttributes, then read the returned TypedArray at the constant with the matching
 * prefix. The position of an id in its array is the only link between them, so inserting or
 * reordering an id shifts every index after it.
 */
public final class R$styleable {
    public static final int AppWidgetPager_widgetCountX = 0;
    public static final int AppWidgetPager_widgetCountY = 1;
    public static final int AppsCustomizePagedView_clingFocusedX = 4;
    public static final int AppsCustomizePagedView_clingFocusedY = 5;
    public static final int AppsCustomizePagedView_maxAppCellCountX = 0;
    public static final int AppsCustomizePagedView_maxAppCellCountY = 1;
    public static final int AppsCustomizePagedView_widgetCellHeightGap = 3;
    public static final int AppsCustomizePagedView_widgetCellWidthGap = 2;
    public static final int CellLayout_cellHeight = 1;
    public static final int CellLayout_cellWidth = 0;
    public static final int CellLayout_heightGap = 3;
    public static final int CellLayout_maxGap = 4;
    public static final int CellLayout_widthGap = 2;
    public static final int Cling_drawIdentifier = 0;
    public static final int DesktopSetting_headIcon = 1;
    public static final int DesktopSetting_isLast = 0;
    public static final int DrawableStateProxyView_sourceViewId = 0;
    public static final int Extra_key = 0;
    public static final int Extra_value = 1;
    /**
     * The Favorite indexes 0 to 14 cover all 15 ids in the Favorite array. For example,
     * Favorite_checkLaunch = 12 reads the thirteenth id, 0x7f010040.
     */
    public static final int Favorite_checkLaunch = 12;
    public static final int Favorite_className = 0;
    public static final int Favorite_container = 2;
    public static final int Favorite_icon = 8;
    public static final int Favorite_keycode = 11;
    public static final int Favorite_packageName = 1;
    public static final int Favorite_scene = 13;
    public static final int Favorite_screen = 3;
    public static final int Favorite_spanX = 6;
    public static final int Favorite_spanY = 7;
    public static final int Favorite_title = 9;
    public static final int Favorite_uri = 10;
    public static final int Favorite_useUri = 14;
    public static final int Favorite_x = 4;
    public static final int Favorite_y = 5;
    public static final int HolographicLinearLayout_sourceImageViewId = 0;
    public static final int HolographicLinearLayout_stateHotwordOn = 1;
    public static final int Hotseat_cellCountX = 0;
    public static final int Hotseat_cellCountY = 1;
    public static final int ImagePager_countX = 0;
    public static final int ImagePager_countY = 1;
    public static final int Include_workspace = 0;
    public static final int LineEditText_lineColor = 0;
    public static final int PageIndicator_windowSize = 0;
    /**
     * pageIndicator is the last of the seven PagedView ids, so its index is 6.
     */
    public static final int PagedView_pageIndicator = 6;
    public static final int PagedView_pageLayoutHeightGap = 1;
    public static final int PagedView_pageLayoutPaddingBottom = 3;
    public static final int PagedView_pageLayoutPaddingLeft = 4;
    public static final int PagedView_pageLayoutPaddingRight = 5;
    public static final int PagedView_pageLayoutPaddingTop = 2;
    public static final int PagedView_pageLayoutWidthGap = 0;
    public static final int ProgressWheel_barColor = 0;
    public static final int ProgressWheel_barLength = 8;
    public static final int ProgressWheel_barWidth = 7;
    public static final int ProgressWheel_circleColor = 6;
    public static final int ProgressWheel_delayMillis = 5;
    public static final int ProgressWheel_rimColor = 1;
    public static final int ProgressWheel_rimWidth = 3;
    public static final int ProgressWheel_spinSpeed = 4;
    public static final int ProgressWheel_text = 2;
    public static final int ProgressWheel_textColor = 10;
    public static final int ProgressWheel_textSize = 9;
    public static final int Screen_displayable = 2;
    public static final int Screen_rank = 0;
    public static final int Screen_stylevalue = 1;
    /**
     * These indexes follow the array position, not the name. panelHeight is 0 and initialState is
     * 8, the ninth and last id in SlidingUpPanelLayout.
     */
    public static final int SlidingUpPanelLayout_anchorPoint = 7;
    public static final int SlidingUpPanelLayout_dragView = 5;
    public static final int SlidingUpPanelLayout_fadeColor = 3;
    public static final int SlidingUpPanelLayout_flingVelocity = 4;
    public static final int SlidingUpPanelLayout_initialState = 8;
    public static final int SlidingUpPanelLayout_overlay = 6;
    public static final int SlidingUpPanelLayout_panelHeight = 0;
    public static final int SlidingUpPanelLayout_paralaxOffset = 2;
    public static final int SlidingUpPanelLayout_shadowHeight = 1;
    public static final int StrokedTextView_strokeColor = 0;
    public static final int StrokedTextView_strokeTextColor = 1;
    public static final int StrokedTextView_strokeWidth = 2;
    /**
     * Workspace places 0x7f01001b and 0x7f01001c at positions 1 and 2, after defaultScreen at 0.
     * The same attribute therefore reads at index 1 here, while Hotseat_cellCountX is 0.
     */
    public static final int Workspace_cellCountX = 1;
    public static final int Workspace_cellCountY = 2;
    public static final int Workspace_defaultScreen = 0;
    public static final int com_facebook_friend_picker_fragment_multi_select = 0;
    public static final int com_facebook_like_view_auxiliary_view_position = 3;
    public static final int com_facebook_like_view_foreground_color = 0;
    public static final int com_facebook_like_view_horizontal_alignment = 4;
    public static final int com_facebook_like_view_object_id = 1;
    public static final int com_facebook_like_view_style = 2;
    public static final int com_facebook_login_view_confirm_logout = 0;
    public static final int com_facebook_login_view_fetch_user_info = 1;
    public static final int com_facebook_login_view_login_text = 2;
    public static final int com_facebook_login_view_logout_text = 3;
    public static final int com_facebook_picker_fragment_done_button_background = 6;
    public static final int com_facebook_picker_fragment_done_button_text = 4;
    public static final int com_facebook_picker_fragment_extra_fields = 1;
    public static final int com_facebook_picker_fragment_show_pictures = 0;
    public static final int com_facebook_picker_fragment_show_title_bar = 2;
    public static final int com_facebook_picker_fragment_title_bar_background = 5;
    public static final int com_facebook_picker_fragment_title_text = 3;
    public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
    public static final int com_facebook_place_picker_fragment_results_limit = 1;
    public static final int com_facebook_place_picker_fragment_search_text = 2;
    public static final int com_facebook_place_picker_fragment_show_search_box = 3;
    public static final int com_facebook_profile_picture_view_is_cropped = 1;
    public static final int com_facebook_profile_picture_view_preset_size = 0;
    /**
     * final fixes only the array reference. The elements can still be written, and a write would
     * change the attributes every later obtainStyledAttributes call resolves, so callers must
     * leave the elements unchanged.
     */
    public static final int[] AppsCustomizePagedView;
    public static final int[] CellLayout;
    public static final int[] Cling;
    public static final int[] DesktopSetting;
    public static final int[] Extra;
    public static final int[] Favorite;
    public static final int[] ImagePager;
    public static final int[] Include;
    public static final int[] LineEditText;
    public static final int[] PagedView;
    public static final int[] ProgressWheel;
    public static final int[] Screen;
    public static final int[] SlidingUpPanelLayout;
    public static final int[] Workspace;

    static {
        // Each array lists its ids in ascending order. Keep that order when adding an id, and move
        // the matching index constants with it.
        int[] appWidgetPager = {0x7f010049, 0x7f01004a};
        AppsCustomizePagedView = new int[]{0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033};
        CellLayout = new int[]{0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021};
        Cling = new int[]{0x7f010018};
        DesktopSetting = new int[]{0x7f01004d, 0x7f01004e};
        (new int[1])[0] = 0x7f010017;
        Extra = new int[]{0x7f010043, 0x7f010044};
        // This array holds 15 ids, one for each Favorite_ index from 0 to 14.
        Favorite = new int[]{0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a,
                0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042};
        int[] holographicLinearLayout = {0x7f010025, 0x7f010026};
        int[] hotseat = {0x7f01001b, 0x7f01001c};
        ImagePager = new int[]{0x7f01004b, 0x7f01004c};
        Include = new int[]{0x7f010045};
        LineEditText = new int[]{0x7f01004f};
        (new int[1])[0] = 0x7f010019;
        PagedView = new int[]{0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d};
        ProgressWheel = new int[]{0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
                0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a};
        Screen = new int[]{0x7f010046, 0x7f010047, 0x7f010048};
        SlidingUpPanelLayout = new int[]{0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
                0x7f010061, 0x7f010062, 0x7f010063};
        int[] strokedTextView = {0x7f010022, 0x7f010023, 0x7f010024};
        // Workspace shares its last two ids with the hotseat array above, so these two attributes
        // mean the same thing in either context.
        Workspace = new int[]{0x7f01001a, 0x7f01001b, 0x7f01001c};
        (new int[1])[0] = 0x7f010007;
        int[] likeView = {0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016};
        int[] loginView = {0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f};
        int[] pickerFragment = {0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006};
        int[] placePickerFragment = {0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b};
        int[] profilePictureView = {0x7f010010, 0x7f010011};
    }
}
