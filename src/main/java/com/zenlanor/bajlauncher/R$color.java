package com.zenlanor.bajlauncher;

/**
 * These are color resource IDs, not ARGB values. Passing one straight to a paint or view method
 * that expects a color draws whatever 0x7f0a0025 means as ARGB, not black_20. Resolve the ID with
 * getColor first.
 */
public final class R$color {
  /**
   * Fields are sorted by name, not by ID. The 60 fields span 0x7f0a0000 through 0x7f0a003b.
   */
  public static final int applist_scrollbar_textcolor=0x7f0a0019;
  public static final int apps_customize_icon_text_color=0x7f0a0012;
  public static final int appwidget_error_color=0x7f0a000e;
  public static final int black_20=0x7f0a0025;
  public static final int black_26=0x7f0a0024;
  public static final int black_30=0x7f0a0023;
  public static final int black_50=0x7f0a0022;
  public static final int black_54=0x7f0a0021;
  public static final int black_70=0x7f0a0020;
  public static final int bubble_dark_background=0x7f0a000d;
  /**
   * The com_facebook_ entries take the lowest IDs in this type, 0x7f0a0000 through 0x7f0a000a.
   */
  public static final int com_facebook_blue=0x7f0a0002;
  public static final int com_facebook_likeboxcountview_border_color=0x7f0a0009;
  public static final int com_facebook_likeboxcountview_text_color=0x7f0a000a;
  public static final int com_facebook_likebutton_text_color=0x7f0a0008;
  public static final int com_facebook_likeview_text_color=0x7f0a0007;
  public static final int com_facebook_loginview_text_color=0x7f0a0006;
  public static final int com_facebook_picker_search_bar_background=0x7f0a0000;
  public static final int com_facebook_picker_search_bar_text=0x7f0a0001;
  public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f0a0004;
  public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f0a0003;
  public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f0a0005;
  public static final int delete_target_hover_tint=0x7f0a000b;
  public static final int desktop_setting_bg=0x7f0a0032;
  public static final int desktop_setting_category_bg=0x7f0a0034;
  public static final int desktop_setting_divider=0x7f0a0036;
  public static final int desktop_setting_item_pressed=0x7f0a0033;
  public static final int dragndrop_background=0x7f0a003a;
  public static final int expanding_child_background=0x7f0a003b;
  public static final int first_run_cling_circle_background_color=0x7f0a0018;
  public static final int folder_items_glow_color=0x7f0a0014;
  public static final int folder_items_text_color=0x7f0a0013;
  public static final int gprs_app_item_blue=0x7f0a0031;
  public static final int info_target_hover_tint=0x7f0a000c;
  public static final int outline_color=0x7f0a0015;
  public static final int scene_clock_gray=0x7f0a002a;
  public static final int scene_clock_light_black=0x7f0a002d;
  public static final int scene_clock_light_blue=0x7f0a002b;
  public static final int scene_clock_pink=0x7f0a002c;
  public static final int scene_mode_category_text=0x7f0a0027;
  public static final int scene_mode_common_blue=0x7f0a002e;
  public static final int scene_mode_green_text=0x7f0a0028;
  public static final int scene_mode_grey_text=0x7f0a0029;
  public static final int scene_mode_light_green_bg=0x7f0a0026;
  public static final int scene_setting_automatic=0x7f0a0030;
  public static final int scene_week_select_bg=0x7f0a002f;
  public static final int timeweather_bad_weather_red=0x7f0a0039;
  public static final int transparent_background_80=0x7f0a0038;
  public static final int w1_color=0x7f0a0035;
  public static final int w1a_color=0x7f0a0016;
  public static final int w1c_color=0x7f0a0017;
  public static final int w1d_color=0x7f0a0037;
  public static final int white_20=0x7f0a001a;
  public static final int white_30=0x7f0a001b;
  public static final int white_50=0x7f0a001c;
  public static final int white_70=0x7f0a001d;
  public static final int white_80=0x7f0a001e;
  public static final int white_90=0x7f0a001f;
  public static final int workspace_all_apps_and_delete_zone_text_color=0x7f0a000f;
  public static final int workspace_all_apps_and_delete_zone_text_shadow_color=0x7f0a0010;
  public static final int workspace_icon_text_color=0x7f0a0011;
}
