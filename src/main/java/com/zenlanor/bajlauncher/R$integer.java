package com.zenlanor.bajlauncher;

/**
 * Each constant is a resource id, not the configured number; read the value with
 * Resources.getInteger(id). The ids run from 2131623936 to 2131623971 but are not in name order,
 * so a constant's place in this list says nothing about its id.
 */
public final class R$integer {
    public static final int apps_customize_cling_focused_x = 2131623970;
    public static final int apps_customize_cling_focused_y = 2131623971;
    public static final int apps_customize_widget_cell_count_x = 2131623968;
    public static final int apps_customize_widget_cell_count_y = 2131623969;
    public static final int config_appsCustomizeDragSlopeThreshold = 2131623957;
    public static final int config_appsCustomizeSpringLoadedBgAlpha = 2131623943;
    public static final int config_appsCustomizeWorkspaceShrinkTime = 2131623952;
    public static final int config_cameraDistance = 2131623967;
    public static final int config_dragFadeOutAlpha = 2131623965;
    public static final int config_dragFadeOutDuration = 2131623966;
    public static final int config_dragOutlineFadeTime = 2131623959;
    public static final int config_dragOutlineMaxAlpha = 2131623960;
    public static final int config_dropAnimMaxDist = 2131623964;
    public static final int config_dropAnimMaxDuration = 2131623962;
    public static final int config_dropAnimMinDuration = 2131623961;
    public static final int config_dropTargetBgTransitionDuration = 2131623958;
    public static final int config_dynamic_grid_max_long_edge_cell_count = 2131623936;
    public static final int config_dynamic_grid_max_short_edge_cell_count = 2131623937;
    public static final int config_dynamic_grid_min_edge_cell_count = 2131623938;
    public static final int config_dynamic_grid_overview_icon_zone_percentage = 2131623939;
    public static final int config_dynamic_grid_overview_scale_percentage = 2131623940;
    public static final int config_flingToDeleteMinVelocity = 2131623942;
    public static final int config_folderAnimDuration = 2131623963;
    public static final int config_maxNumberOfPageIndicatorsToShow = 2131623941;
    public static final int config_menuFadeInTime = 2131623950;
    public static final int config_menuFadeOutTime = 2131623951;
    public static final int config_menuWorkspaceAnimationStagger = 2131623953;
    public static final int config_menuZoomInTime = 2131623947;
    public static final int config_menuZoomOutTime = 2131623948;
    public static final int config_menuZoomScaleFactor = 2131623949;
    public static final int config_overviewTransitionTime = 2131623945;
    public static final int config_tabTransitionDuration = 2131623956;
    /**
     * 2131623955 is only an id. The default screen index comes from calling getInteger on it, and
     * using the id itself as an index would give a huge page number.
     */
    public static final int config_workspaceDefaultScreen = 2131623955;
    public static final int config_workspaceMenuAnimationStagger = 2131623954;
    public static final int config_workspaceSpringLoadShrinkPercentage = 2131623946;
    public static final int config_workspaceUnshrinkTime = 2131623944;
}
