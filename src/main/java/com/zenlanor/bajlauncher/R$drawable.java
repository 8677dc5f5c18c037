package com.zenlanor.bajlauncher;

/**
 * Each field holds the integer ID of one drawable resource. Code passes the ID, not a file name,
 * to calls such as Resources.getDrawable or setImageResource. Every value must match the resource
 * table packaged with the app. The class is final, and every member is a static constant, so
 * nothing here is meant to be created or extended.
 */
public final class R$drawable {
    /**
     * Android resource IDs pack three parts into one int as 0xPPTTEEEE: package byte, type byte,
     * entry index. 2130837504 is 0x7f020000, which is package 0x7f, type 0x02 and entry 0. Each
     * next field adds one to the entry part. The top byte 0x7f keeps every value below 2^31, so
     * the ints stay positive. These are static final int fields set from literals, so Java copies
     * each value into every class that reads it when that class is compiled. Changing a number
     * here has no effect on classes that were not recompiled against it.
     */
    public static final int about_facebook = 2130837504;
    public static final int about_gmail = 2130837505;
    public static final int alarmstyle = 2130837506;
    public static final int album_img_default = 2130837507;
    public static final int albumart_mp_unknown = 2130837508;
    public static final int analog_clock_blue_bubble = 2130837509;
    public static final int analog_clock_pointer = 2130837510;
    public static final int analog_clock_red_bubble = 2130837511;
    public static final int applist_bg_edittext = 2130837512;
    public static final int applist_bg_index_texthint = 2130837513;
    public static final int applist_change_listtype_selector = 2130837514;
    public static final int applist_dashline = 2130837515;
    public static final int applist_edittext_delete = 2130837516;
    public static final int applist_ic_change_listtype = 2130837517;
    public static final int applist_ic_change_listtype_press = 2130837518;
    public static final int applist_ic_search = 2130837519;
    public static final int applist_popwindow_bg = 2130837520;
    public static final int applist_popwindow_trangle = 2130837521;
    public static final int applist_scrollbar_shadow = 2130837522;
    public static final int apps_customize_bg = 2130837523;
    public static final int array_to_another_view = 2130837524;
    public static final int bg_appwidget_error = 2130837525;
    public static final int bg_cling5 = 2130837526;
    public static final int bg_first_run_cling = 2130837527;
    public static final int border_background = 2130837528;
    public static final int btn_first_run_cling = 2130837529;
    public static final int btn_first_run_cling_press = 2130837530;
    public static final int btn_first_run_cling_selector = 2130837531;
    public static final int buttonstyleblue = 2130837532;
    public static final int buttonstylewhite = 2130837533;
    public static final int calendar_bg1 = 2130837534;
    public static final int calendar_clock_view = 2130837535;
    public static final int calendar_mark = 2130837536;
    public static final int calendar_mark_highlight = 2130837537;
    public static final int checkbox_style = 2130837538;
    public static final int circle_bg = 2130837539;
    public static final int cling = 2130837540;
    public static final int cling_arrow_down = 2130837541;
    public static final int cling_arrow_end = 2130837542;
    public static final int cling_arrow_left = 2130837543;
    public static final int cling_arrow_right = 2130837544;
    public static final int cling_arrow_start = 2130837545;
    public static final int cling_arrow_up = 2130837546;
    public static final int cling_button = 2130837547;
    public static final int cling_button_bg = 2130837548;
    public static final int cling_button_pressed = 2130837549;
    /**
     * Names in this group join two dotted names with underscores. If any code builds such a name
     * as a string and resolves it through Resources.getIdentifier, that lookup bypasses these
     * fields. Renaming or removing a drawable would then show up only at runtime, where
     * getIdentifier returns 0, not as a compile error. The same holds for any other name in this
     * file that is looked up by string.
     */
    public static final int com_android_calendar_com_android_calendar_allinoneactivity = 2130837550;
    public static final int com_android_contacts_com_android_contacts_activities_dialtactsactivity = 2130837551;
    public static final int com_android_deskclock_com_android_deskclock_deskclock = 2130837552;
    public static final int com_android_email_com_android_email_activity_welcome = 2130837553;
    public static final int com_android_gallery3d_com_android_gallery3d_app_gallery = 2130837554;
    public static final int com_android_mms_com_android_mms_ui_conversationlist = 2130837555;
    public static final int com_android_music_com_android_music_musicbrowseractivity = 2130837556;
    public static final int com_android_music_com_android_music_videobrowseractivity = 2130837557;
    public static final int com_android_settings_com_android_settings_settings = 2130837558;
    /**
     * The com_facebook_ entries run without a gap from 0x7f020037 to 0x7f02006a. They sit among
     * the app's own drawables in plain name order, because every drawable shares this one type and
     * numbering. They are referenced by the same int IDs as everything else in the file.
     */
    public static final int com_facebook_button_blue = 2130837559;
    public static final int com_facebook_button_blue_focused = 2130837560;
    public static final int com_facebook_button_blue_normal = 2130837561;
    public static final int com_facebook_button_blue_pressed = 2130837562;
    public static final int com_facebook_button_check = 2130837563;
    public static final int com_facebook_button_check_off = 2130837564;
    public static final int com_facebook_button_check_on = 2130837565;
    public static final int com_facebook_button_grey_focused = 2130837566;
    public static final int com_facebook_button_grey_normal = 2130837567;
    public static final int com_facebook_button_grey_pressed = 2130837568;
    public static final int com_facebook_button_like = 2130837569;
    public static final int com_facebook_button_like_background = 2130837570;
    public static final int com_facebook_button_like_background_selected = 2130837571;
    public static final int com_facebook_button_like_icon = 2130837572;
    public static final int com_facebook_button_like_icon_selected = 2130837573;
    public static final int com_facebook_button_like_pressed = 2130837574;
    public static final int com_facebook_button_like_selected = 2130837575;
    public static final int com_facebook_close = 2130837576;
    public static final int com_facebook_inverse_icon = 2130837577;
    public static final int com_facebook_katana = 2130837578;
    public static final int com_facebook_list_divider = 2130837579;
    public static final int com_facebook_list_section_header_background = 2130837580;
    public static final int com_facebook_loginbutton_silver = 2130837581;
    public static final int com_facebook_logo = 2130837582;
    public static final int com_facebook_picker_item_background = 2130837583;
    public static final int com_facebook_picker_list_focused = 2130837584;
    public static final int com_facebook_picker_list_longpressed = 2130837585;
    public static final int com_facebook_picker_list_pressed = 2130837586;
    public static final int com_facebook_picker_list_selector = 2130837587;
    public static final int com_facebook_picker_list_selector_background_transition = 2130837588;
    public static final int com_facebook_picker_list_selector_disabled = 2130837589;
    public static final int com_facebook_picker_magnifier = 2130837590;
    public static final int com_facebook_picker_top_button = 2130837591;
    public static final int com_facebook_place_default_icon = 2130837592;
    public static final int com_facebook_profile_default_icon = 2130837593;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837594;
    public static final int com_facebook_profile_picture_blank_square = 2130837595;
    public static final int com_facebook_tooltip_black_background = 2130837596;
    public static final int com_facebook_tooltip_black_bottomnub = 2130837597;
    public static final int com_facebook_tooltip_black_topnub = 2130837598;
    public static final int com_facebook_tooltip_black_xout = 2130837599;
    public static final int com_facebook_tooltip_blue_background = 2130837600;
    public static final int com_facebook_tooltip_blue_bottomnub = 2130837601;
    public static final int com_facebook_tooltip_blue_topnub = 2130837602;
    public static final int com_facebook_tooltip_blue_xout = 2130837603;
    public static final int com_facebook_top_background = 2130837604;
    public static final int com_facebook_top_button = 2130837605;
    public static final int com_facebook_usersettingsfragment_background_gradient = 2130837606;
    public static final int current_day_bg = 2130837607;
    public static final int custom_content_page = 2130837608;
    public static final int decorate_black_point = 2130837609;
    public static final int decorate_yellow_point = 2130837610;
    public static final int default_widget_preview_holo = 2130837611;
    public static final int desktop_music_icon = 2130837612;
    public static final int desktop_setting_arrow = 2130837613;
    public static final int desktop_setting_item_bg = 2130837614;
    public static final int desktop_working_icon = 2130837615;
    public static final int dialog_checkbox_checked = 2130837616;
    public static final int dialog_checkbox_normal = 2130837617;
    public static final int dialog_delete = 2130837618;
    public static final int dialog_move_circle = 2130837619;
    public static final int dialog_refresh = 2130837620;
    public static final int dialog_time_graduation_h = 2130837621;
    public static final int dialog_time_graduation_v = 2130837622;
    public static final int drop_down_arrow = 2130837623;
    public static final int fb_login_icon = 2130837624;
    public static final int first_run_cling_content = 2130837625;
    public static final int focusable_view_bg = 2130837626;
    public static final int focused_bg = 2130837627;
    public static final int home_press = 2130837628;
    public static final int hotseat_bg = 2130837629;
    public static final int hotseat_bg_panel = 2130837630;
    public static final int hotseat_scrubber_holo = 2130837631;
    public static final int hotseat_track_holo = 2130837632;
    public static final int ic_about_desktop_logo = 2130837633;
    public static final int ic_about_desktop_title = 2130837634;
    public static final int ic_app_all = 2130837635;
    public static final int ic_app_browser = 2130837636;
    public static final int ic_app_calculator = 2130837637;
    public static final int ic_app_camera = 2130837638;
    public static final int ic_app_contacts = 2130837639;
    public static final int ic_app_dial = 2130837640;
    public static final int ic_app_download = 2130837641;
    public static final int ic_app_mms = 2130837642;
    public static final int ic_applist_asc = 2130837643;
    public static final int ic_applist_bigicon = 2130837644;
    public static final int ic_applist_content = 2130837645;
    public static final int ic_applist_desc = 2130837646;
    public static final int ic_desktop_setting_return = 2130837647;
    public static final int ic_gprs = 2130837648;
    public static final int ic_gprs_off = 2130837649;
    public static final int ic_gprs_on = 2130837650;
    public static final int ic_home_all_apps_holo_dark = 2130837651;
    public static final int ic_home_search_normal_holo = 2130837652;
    public static final int ic_home_voice_search_holo = 2130837653;
    public static final int ic_launcher_clear_active_holo = 2130837654;
    public static final int ic_launcher_clear_normal_holo = 2130837655;
    public static final int ic_launcher_info_active_holo = 2130837656;
    public static final int ic_launcher_info_normal_holo = 2130837657;
    public static final int ic_launcher_market_holo = 2130837658;
    public static final int ic_launcher_trashcan_active_holo = 2130837659;
    public static final int ic_launcher_trashcan_normal_holo = 2130837660;
    public static final int ic_menu_option_comment = 2130837661;
    public static final int ic_menu_option_default = 2130837662;
    public static final int ic_menu_option_feedback = 2130837663;
    public static final int ic_menu_option_launcher = 2130837664;
    public static final int ic_menu_option_scene = 2130837665;
    public static final int ic_menu_option_screen = 2130837666;
    public static final int ic_menu_option_system = 2130837667;
    public static final int ic_menu_option_wallpaper = 2130837668;
    public static final int ic_mp_repeat_all_btn = 2130837669;
    public static final int ic_mp_repeat_once_btn = 2130837670;
    public static final int ic_mp_shuffle_off_btn = 2130837671;
    public static final int ic_mp_shuffle_on_btn = 2130837672;
    public static final int ic_mp_shuffle_on_btn_off = 2130837673;
    public static final int ic_music_pause_1 = 2130837674;
    public static final int ic_music_pause_2 = 2130837675;
    public static final int ic_music_pause_normal = 2130837676;
    public static final int ic_music_pause_normal_2 = 2130837677;
    public static final int ic_music_pause_pressed = 2130837678;
    public static final int ic_music_pause_pressed_2 = 2130837679;
    public static final int ic_music_play_1 = 2130837680;
    public static final int ic_music_play_2 = 2130837681;
    public static final int ic_music_play_normal = 2130837682;
    public static final int ic_music_play_normal_2 = 2130837683;
    public static final int ic_music_play_pressed = 2130837684;
    public static final int ic_music_play_pressed_2 = 2130837685;
    public static final int ic_pageindicator_active_allapps = 2130837686;
    public static final int ic_pageindicator_active_desktop = 2130837687;
    public static final int ic_pageindicator_active_info = 2130837688;
    public static final int ic_pageindicator_active_scene = 2130837689;
    public static final int ic_pageindicator_add = 2130837690;
    public static final int ic_pageindicator_current = 2130837691;
    public static final int ic_pageindicator_default = 2130837692;
    public static final int ic_pageindicator_inactive_info = 2130837693;
    public static final int ic_pageindicator_inactive_scene = 2130837694;
    public static final int ic_scene_switch = 2130837695;
    public static final int ic_scene_switch_normal = 2130837696;
    public static final int ic_scene_switch_pressed = 2130837697;
    public static final int ic_setting = 2130837698;
    public static final int ic_setting_icn = 2130837699;
    public static final int ic_setting_pressed = 2130837700;
    public static final int ic_settings_display = 2130837701;
    public static final int ic_shortcut_phone_sleeping_scene = 2130837702;
    public static final int ic_shortcut_phone_working_scene = 2130837703;
    public static final int ic_wallpaper = 2130837704;
    public static final int ic_wallpaper_pressed = 2130837705;
    public static final int ic_widget = 2130837706;
    public static final int ic_widget_pressed = 2130837707;
    public static final int indicate_drop_bar_background = 2130837708;
    public static final int info_battery_icon = 2130837709;
    public static final int info_battery_inside = 2130837710;
    public static final int info_battery_outside = 2130837711;
    public static final int info_battery_power_close = 2130837712;
    public static final int info_battery_power_open = 2130837713;
    public static final int info_battery_power_selector = 2130837714;
    public static final int info_bluetooth_close = 2130837715;
    public static final int info_bluetooth_open = 2130837716;
    public static final int info_clean_icon = 2130837717;
    public static final int info_common_background = 2130837718;
    public static final int info_gprs_knob_down = 2130837719;
    public static final int info_gprs_knob_up = 2130837720;
    public static final int info_gprs_switch_image_list = 2130837721;
    public static final int info_knob = 2130837722;
    public static final int info_settings_bright_100 = 2130837723;
    public static final int info_settings_bright_25 = 2130837724;
    public static final int info_settings_bright_50 = 2130837725;
    public static final int info_settings_bright_75 = 2130837726;
    public static final int info_settings_bright_a = 2130837727;
    public static final int info_settings_logo = 2130837728;
    public static final int info_settings_ring_close = 2130837729;
    public static final int info_settings_ring_open = 2130837730;
    public static final int info_settings_wifi_close = 2130837731;
    public static final int info_settings_wifi_open = 2130837732;
    public static final int info_target_selector = 2130837733;
    public static final int info_user_fb_logout = 2130837734;
    public static final int info_user_fb_share = 2130837735;
    public static final int info_user_fb_share_normal = 2130837736;
    public static final int info_user_fb_share_pressed = 2130837737;
    /**
     * These three names follow the same underscore pattern as the com_android_ group above. They
     * break the visual grouping only because they sort by name, and their IDs continue the
     * sequence: 0x7f0200ea, 0x7f0200eb, 0x7f0200ec.
     */
    public static final int jp_gocro_smartnews_android = 2130837738;
    public static final int jp_naver_line_android = 2130837739;
    public static final int kik_android = 2130837740;
    public static final int launcher_clings_arrow_applist = 2130837741;
    public static final int launcher_clings_arrow_workspace = 2130837742;
    public static final int launcher_clings_content_1 = 2130837743;
    public static final int launcher_clings_content_2 = 2130837744;
    public static final int launcher_clings_content_3 = 2130837745;
    public static final int launcher_clings_content_4 = 2130837746;
    public static final int launcher_clings_content_music = 2130837747;
    public static final int launcher_clings_content_overview = 2130837748;
    public static final int launcher_clings_desktop_gesture = 2130837749;
    public static final int launcher_clings_highlight_applist = 2130837750;
    public static final int launcher_clings_highlight_workspace = 2130837751;
    public static final int launcher_clings_icon = 2130837752;
    public static final int launcher_clings_icon_bg = 2130837753;
    public static final int launcher_clings_setting_icon = 2130837754;
    public static final int launcherclings_music_gesture = 2130837755;
    public static final int mail_icon = 2130837756;
    public static final int music_album = 2130837757;
    public static final int music_album_normal = 2130837758;
    public static final int music_album_pressed = 2130837759;
    public static final int music_blur_close = 2130837760;
    public static final int music_blur_open = 2130837761;
    public static final int music_circle_btn = 2130837762;
    public static final int music_default = 2130837763;
    public static final int music_icon_grey = 2130837764;
    public static final int music_list_selector = 2130837765;
    public static final int music_next_btn = 2130837766;
    public static final int music_next_btn_normal = 2130837767;
    public static final int music_next_btn_pressed = 2130837768;
    public static final int music_pre_btn = 2130837769;
    public static final int music_pre_btn_normal = 2130837770;
    public static final int music_pre_btn_pressed = 2130837771;
    public static final int music_seek_thumb = 2130837772;
    public static final int music_song = 2130837773;
    public static final int music_song_normal = 2130837774;
    public static final int music_song_pressed = 2130837775;
    public static final int note_list_back_btn = 2130837776;
    public static final int note_list_btn = 2130837777;
    public static final int overscroll_glow_left = 2130837778;
    public static final int overscroll_glow_right = 2130837779;
    public static final int overview_screen_add = 2130837780;
    public static final int overview_screen_background = 2130837781;
    public static final int overview_screen_delete = 2130837782;
    public static final int overview_tab_background = 2130837783;
    public static final int overview_tab_content_left = 2130837784;
    public static final int overview_tab_content_right = 2130837785;
    public static final int overview_tab_indicator_background_layer = 2130837786;
    public static final int overview_tab_indicator_background_selector = 2130837787;
    public static final int overview_widget_background = 2130837788;
    public static final int page_hover_left_holo = 2130837789;
    public static final int page_hover_right_holo = 2130837790;
    public static final int paged_view_indicator = 2130837791;
    public static final int portal_container_holo = 2130837792;
    public static final int portal_ring_inner_holo = 2130837793;
    public static final int portal_ring_inner_holo1 = 2130837794;
    public static final int portal_ring_inner_nolip_holo = 2130837795;
    public static final int portal_ring_outer_holo = 2130837796;
    public static final int portal_ring_rest = 2130837797;
    public static final int preference_checkbox = 2130837798;
    public static final int preference_checkbox_off = 2130837799;
    public static final int preference_checkbox_off_disable = 2130837800;
    public static final int preference_checkbox_on = 2130837801;
    public static final int preference_checkbox_on_disable = 2130837802;
    public static final int progressbar_mini = 2130837803;
    public static final int radiusbutton_selector = 2130837804;
    public static final int remindertime_selected = 2130837805;
    public static final int remindertime_unselected = 2130837806;
    public static final int remove_target_selector = 2130837807;
    public static final int ring_icon = 2130837808;
    public static final int scenario_selection_bg = 2130837809;
    public static final int scene_conn_content_work_default = 2130837810;
    public static final int scene_conn_content_work_select = 2130837811;
    public static final int scene_conn_green_default_bg = 2130837812;
    public static final int scene_conn_grey_default_bg = 2130837813;
    public static final int scene_conn_sleep_icon_grey = 2130837814;
    public static final int scene_conn_unknown_icon_grey = 2130837815;
    public static final int scene_conn_white_default_bg = 2130837816;
    public static final int scene_conn_work_icon_green = 2130837817;
    public static final int scene_conn_work_icon_white = 2130837818;
    public static final int scene_mode_add_btn = 2130837819;
    public static final int scene_mode_del_btn = 2130837820;
    public static final int scene_mode_del_btn_normal = 2130837821;
    public static final int scene_mode_del_btn_press = 2130837822;
    public static final int scene_mode_music_icon = 2130837823;
    public static final int scene_mode_sleep_icon = 2130837824;
    public static final int scene_mode_tick_icon = 2130837825;
    public static final int scene_mode_work_icon = 2130837826;
    public static final int scene_setting_auto_default_bg = 2130837827;
    public static final int scene_setting_auto_default_icon = 2130837828;
    public static final int scene_setting_auto_default_iv = 2130837829;
    public static final int scene_setting_auto_select_bg = 2130837830;
    public static final int scene_setting_auto_select_icon = 2130837831;
    public static final int scene_setting_auto_select_iv = 2130837832;
    public static final int scene_setting_green_default_bg = 2130837833;
    public static final int scene_setting_green_select_bg = 2130837834;
    public static final int scene_setting_grey_bg = 2130837835;
    public static final int scene_setting_music_iv = 2130837836;
    public static final int scene_setting_pink_default_bg = 2130837837;
    public static final int scene_setting_pink_default_iv = 2130837838;
    public static final int scene_setting_pink_select_bg = 2130837839;
    public static final int scene_setting_pink_select_iv = 2130837840;
    public static final int scene_setting_sleep_iv = 2130837841;
    public static final int scene_setting_tick_icon = 2130837842;
    public static final int scene_setting_weather_default_iv = 2130837843;
    public static final int scene_setting_weather_select_iv = 2130837844;
    public static final int scene_setting_work_default_iv = 2130837845;
    public static final int scene_setting_work_select_iv = 2130837846;
    public static final int scene_widget_icon = 2130837847;
    public static final int screenpanel = 2130837848;
    public static final int screenpanel_hover = 2130837849;
    public static final int scrollbar_handle_holo_dark = 2130837850;
    public static final int search_bg_panel = 2130837851;
    public static final int search_frame = 2130837852;
    public static final int seek_thumb = 2130837853;
    public static final int seekbar_change = 2130837854;
    public static final int setting_button = 2130837855;
    public static final int setting_main_about = 2130837856;
    public static final int setting_main_advance = 2130837857;
    public static final int setting_main_apperence = 2130837858;
    public static final int setting_main_default_home = 2130837859;
    public static final int setting_main_feedback = 2130837860;
    public static final int setting_main_lock = 2130837861;
    public static final int setting_main_update = 2130837862;
    public static final int setting_progressbar_mini = 2130837863;
    public static final int slideup_above_shadow = 2130837864;
    public static final int slideup_below_shadow = 2130837865;
    public static final int stat_notify_musicplayer = 2130837866;
    public static final int switch_progressbar_drawable_fill = 2130837867;
    public static final int tab_selected_focused_holo = 2130837868;
    public static final int tab_selected_holo = 2130837869;
    public static final int tab_selected_pressed_focused_holo = 2130837870;
    public static final int tab_selected_pressed_holo = 2130837871;
    public static final int tab_unselected_focused_holo = 2130837872;
    public static final int tab_unselected_holo = 2130837873;
    public static final int tab_unselected_pressed_focused_holo = 2130837874;
    public static final int tab_unselected_pressed_holo = 2130837875;
    public static final int tab_widget_indicator_selector = 2130837876;
    /**
     * Each digit name has a twin ending in _l, and the two IDs are always adjacent. For example,
     * time_num_eight is 0x7f020175 and time_num_eight_l is 0x7f020176. Code that picks a digit by
     * name must pick between the two forms by name as well; adding one to an ID only gives the
     * twin because of the current sort order.
     */
    public static final int time_num_eight = 2130837877;
    public static final int time_num_eight_l = 2130837878;
    public static final int time_num_five = 2130837879;
    public static final int time_num_five_l = 2130837880;
    public static final int time_num_four = 2130837881;
    public static final int time_num_four_l = 2130837882;
    public static final int time_num_link = 2130837883;
    public static final int time_num_link_l = 2130837884;
    public static final int time_num_link_left = 2130837885;
    public static final int time_num_link_right = 2130837886;
    public static final int time_num_nine = 2130837887;
    public static final int time_num_nine_l = 2130837888;
    public static final int time_num_one = 2130837889;
    public static final int time_num_one_l = 2130837890;
    public static final int time_num_seven = 2130837891;
    public static final int time_num_seven_l = 2130837892;
    public static final int time_num_six = 2130837893;
    public static final int time_num_six_l = 2130837894;
    public static final int time_num_three = 2130837895;
    public static final int time_num_three_l = 2130837896;
    public static final int time_num_two = 2130837897;
    public static final int time_num_two_l = 2130837898;
    public static final int time_num_zero = 2130837899;
    public static final int time_num_zero_l = 2130837900;
    /**
     * timewather_refresh and the timeweather_ names that follow are separate fields with different
     * spellings. They sort apart, and a lookup by either spelling finds only that one field.
     */
    public static final int timewather_refresh = 2130837901;
    public static final int timeweather_bg = 2130837902;
    public static final int timeweather_change_cf_c = 2130837903;
    public static final int timeweather_change_cf_f = 2130837904;
    public static final int timeweather_citylist_delete = 2130837905;
    public static final int timeweather_ic_high = 2130837906;
    public static final int timeweather_ic_locate = 2130837907;
    public static final int timeweather_ic_low = 2130837908;
    public static final int timeweather_search_city = 2130837909;
    public static final int timeweather_search_progress = 2130837910;
    public static final int timeweather_weizhi = 2130837911;
    public static final int timeweather_weizhi_s = 2130837912;
    public static final int tip_dialog_background = 2130837913;
    public static final int todolist_add_button = 2130837914;
    public static final int todolist_add_button_highlight = 2130837915;
    public static final int todolist_down_button = 2130837916;
    public static final int todolist_item_bg_highlight = 2130837917;
    public static final int uninstall_target_selector = 2130837918;
    public static final int wallpaper_blue = 2130837919;
    public static final int wallpaper_button = 2130837920;
    public static final int wallpaper_green = 2130837921;
    public static final int wallpaper_grey = 2130837922;
    public static final int wallpaper_pink = 2130837923;
    /**
     * Most weather_ names pair with an _s twin one entry later. Two do not: weather_hanleng has no
     * weather_hanleng_s, and the next field is weather_lanleng_s. Any code that derives the _s
     * form from a base name will not find a hanleng twin in this table.
     */
    public static final int weather_bingbao = 2130837924;
    public static final int weather_bingbao_s = 2130837925;
    public static final int weather_dafeng = 2130837926;
    public static final int weather_dafeng_s = 2130837927;
    public static final int weather_duoyun = 2130837928;
    public static final int weather_duoyun_s = 2130837929;
    public static final int weather_feng = 2130837930;
    public static final int weather_feng_s = 2130837931;
    public static final int weather_hanleng = 2130837932;
    public static final int weather_huichen = 2130837933;
    public static final int weather_huichen_s = 2130837934;
    public static final int weather_lanleng_s = 2130837935;
    public static final int weather_leizhenyu = 2130837936;
    public static final int weather_leizhenyu_s = 2130837937;
    public static final int weather_qing_baitian = 2130837938;
    public static final int weather_qing_baitian_s = 2130837939;
    public static final int weather_qing_yejian = 2130837940;
    public static final int weather_qing_yejian_s = 2130837941;
    public static final int weather_wu = 2130837942;
    public static final int weather_wu_s = 2130837943;
    public static final int weather_xue = 2130837944;
    public static final int weather_xue_s = 2130837945;
    public static final int weather_yanre = 2130837946;
    public static final int weather_yanre_s = 2130837947;
    public static final int weather_yu = 2130837948;
    public static final int weather_yu_s = 2130837949;
    public static final int weather_yujiaxue = 2130837950;
    public static final int weather_yujiaxue_s = 2130837951;
    public static final int weather_zhenyu = 2130837952;
    public static final int weather_zhenyu_s = 2130837953;
    public static final int weeks_bg = 2130837954;
    public static final int widget_button = 2130837955;
    public static final int widget_calendar_selected = 2130837956;
    public static final int widget_calendar_unselected = 2130837957;
    public static final int widget_container_holo = 2130837958;
    public static final int widget_decorate_rec = 2130837959;
    public static final int widget_diamond = 2130837960;
    public static final int widget_note_selected = 2130837961;
    public static final int widget_note_unselected = 2130837962;
    public static final int widget_resize_frame_holo = 2130837963;
    public static final int widget_resize_handle_bottom = 2130837964;
    public static final int widget_resize_handle_left = 2130837965;
    public static final int widget_resize_handle_right = 2130837966;
    public static final int widget_resize_handle_top = 2130837967;
    public static final int widget_tile = 2130837968;
    public static final int wireless_locked = 2130837969;
    public static final int wireless_unlock = 2130837970;
    public static final int workspace_bg = 2130837971;
    public static final int zoom_current_screen_bg = 2130837972;
    public static final int zoom_home_background = 2130837973;
    public static final int zoom_home_current = 2130837974;
    public static final int zoom_home_current_background = 2130837975;
    public static final int zoom_home_icon = 2130837976;
    public static final int zoom_home_nor = 2130837977;
    public static final int zoom_home_normal_background = 2130837978;
    public static final int zoom_item_background = 2130837979;
    public static final int zoom_screen_delete = 2130837980;
    public static final int zoom_screen_delete_normal = 2130837981;
    public static final int zoom_screen_delete_pressed = 2130837982;
    /**
     * This is the only field out of name order. Its ID, 0x7f0201df (entry 479), is the last in the
     * table, after zoom_screen_delete_pressed at entry 478, even though its name sorts among the
     * com_facebook_ entries. Its number comes from its position, not its name, so it must not be
     * treated as part of the 0x7f020037–0x7f02006a run. Any code that walks the com_facebook_ IDs
     * as a contiguous range would miss it.
     */
    public static final int com_facebook_picker_default_separator_color = 2130837983;
}
