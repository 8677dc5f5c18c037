package com.zenlanor.bajlauncher;

/**
 * Ids of layout resources, passed to LayoutInflater.inflate or setContentView. They run
 * consecutively in alphabetical name order from 2130968576, so each id is that base plus the
 * name's position. For example, applist is the tenth name, so its id is 2130968576 + 9 =
 * 2130968585. The values only hold against the resource table packed with this build, so never
 * store them in a database or preferences and never compare them across builds.
 */
public final class R$layout {
    public static final int about_desktop = 2130968576;
    public static final int activity_scene_conn_setting = 2130968577;
    public static final int activity_scene_display_setting = 2130968578;
    public static final int activity_scene_menu = 2130968579;
    public static final int activity_scene_timer_setting = 2130968580;
    public static final int add_list_item = 2130968581;
    public static final int alarm_activity = 2130968582;
    public static final int album_list_layout = 2130968583;
    public static final int application = 2130968584;
    public static final int applist = 2130968585;
    public static final int applist_asc_desc_item = 2130968586;
    public static final int applist_choose_listtype = 2130968587;
    public static final int applist_cling = 2130968588;
    public static final int applist_edittext = 2130968589;
    public static final int applist_index_bigicon_item = 2130968590;
    public static final int applist_index_bigicon_listitem = 2130968591;
    public static final int applist_index_content_listitem = 2130968592;
    public static final int apps_customize_application = 2130968593;
    public static final int apps_customize_pane = 2130968594;
    public static final int apps_customize_widget = 2130968595;
    public static final int appwidget_error = 2130968596;
    public static final int battery_part_left_circle = 2130968597;
    public static final int calendar_add_event_view = 2130968598;
    public static final int calendar_month_list_view = 2130968599;
    public static final int calendar_todo_list_view = 2130968600;
    public static final int calendar_view = 2130968601;
    /**
     * Names with the com_facebook_ prefix sit in the same alphabetical run as every other layout;
     * the prefix gives them no separate id range.
     */
    public static final int com_facebook_friendpickerfragment = 2130968602;
    public static final int com_facebook_login_activity_layout = 2130968603;
    public static final int com_facebook_picker_activity_circle_row = 2130968604;
    public static final int com_facebook_picker_checkbox = 2130968605;
    public static final int com_facebook_picker_image = 2130968606;
    public static final int com_facebook_picker_list_row = 2130968607;
    public static final int com_facebook_picker_list_section_header = 2130968608;
    public static final int com_facebook_picker_search_box = 2130968609;
    public static final int com_facebook_picker_title_bar = 2130968610;
    public static final int com_facebook_picker_title_bar_stub = 2130968611;
    public static final int com_facebook_placepickerfragment = 2130968612;
    public static final int com_facebook_placepickerfragment_list_row = 2130968613;
    public static final int com_facebook_search_bar_layout = 2130968614;
    public static final int com_facebook_tooltip_bubble = 2130968615;
    public static final int com_facebook_usersettingsfragment = 2130968616;
    public static final int common_setting_title_bar = 2130968617;
    public static final int custom_content_page_indicator_marker = 2130968618;
    public static final int desktop_clings = 2130968619;
    public static final int desktop_setting_arrow = 2130968620;
    public static final int desktop_setting_layout = 2130968621;
    public static final int desktop_setting_list = 2130968622;
    public static final int drop_target_bar = 2130968623;
    public static final int external_widget_drop_list_item = 2130968624;
    public static final int first_run_cling = 2130968625;
    public static final int first_run_cling_new = 2130968626;
    public static final int folder_cling = 2130968627;
    public static final int folder_icon = 2130968628;
    public static final int hotseat = 2130968629;
    public static final int indicate_drop_target_bar = 2130968630;
    public static final int info_cling = 2130968631;
    public static final int info_customize_pane = 2130968632;
    public static final int info_gprs_app_item = 2130968633;
    public static final int info_gprs_bar = 2130968634;
    public static final int info_gprs_detail_list = 2130968635;
    public static final int info_gprs_main = 2130968636;
    public static final int info_layout_battery = 2130968637;
    public static final int info_layout_battery_listview_item = 2130968638;
    public static final int info_layout_battery_one = 2130968639;
    public static final int info_layout_clean = 2130968640;
    public static final int info_layout_common_panel = 2130968641;
    public static final int info_layout_settings = 2130968642;
    public static final int info_layout_sub_settings = 2130968643;
    public static final int info_layout_user = 2130968644;
    public static final int info_layout_user_login = 2130968645;
    /**
     * launcher is offset 70 from the base: 2130968576 + 70 = 2130968646.
     */
    public static final int launcher = 2130968646;
    public static final int launcher_clings_customize = 2130968647;
    public static final int market_button = 2130968648;
    public static final int menu_panel = 2130968649;
    public static final int migration_cling = 2130968650;
    public static final int migration_workspace_cling = 2130968651;
    public static final int music_above_layer = 2130968652;
    public static final int music_below_layer = 2130968653;
    public static final int music_cling = 2130968654;
    public static final int note_content_view = 2130968655;
    public static final int note_dialog = 2130968656;
    public static final int note_dialog_confirm = 2130968657;
    public static final int note_list_view = 2130968658;
    public static final int note_switch_view = 2130968659;
    public static final int notelist_item = 2130968660;
    public static final int overview_clings = 2130968661;
    public static final int overview_panel = 2130968662;
    public static final int overview_screen_item = 2130968663;
    public static final int overview_wallpaper_item = 2130968664;
    public static final int page_indicator = 2130968665;
    public static final int page_indicator_marker = 2130968666;
    public static final int pop_host_view = 2130968667;
    /**
     * preference2, preference3 and preference4 are separate layouts with consecutive ids, and
     * there is no preference1 entry. Code that builds these names by counting from 1 finds nothing
     * for the first one.
     */
    public static final int preference2 = 2130968668;
    public static final int preference3 = 2130968669;
    public static final int preference4 = 2130968670;
    public static final int preference_category = 2130968671;
    public static final int preference_checkbox = 2130968672;
    public static final int rating_bar_layout = 2130968673;
    public static final int rename_folder = 2130968674;
    public static final int scene_display_conn_item = 2130968675;
    public static final int scene_display_timer_item = 2130968676;
    public static final int scene_mode_wifi_item = 2130968677;
    public static final int scene_music_album_item = 2130968678;
    public static final int scene_music_song_item = 2130968679;
    public static final int search_drop_target_bar = 2130968680;
    public static final int song_list_layout = 2130968681;
    public static final int statusbar = 2130968682;
    public static final int tab_widget_indicator = 2130968683;
    public static final int tabhost_widget = 2130968684;
    public static final int time_dialog = 2130968685;
    public static final int time_widget_of_weather = 2130968686;
    public static final int timecell = 2130968687;
    public static final int timeweather = 2130968688;
    public static final int timeweather_city_autocomplete_item = 2130968689;
    public static final int timeweather_citylist = 2130968690;
    public static final int timeweather_citylist_city_item = 2130968691;
    public static final int timeweather_future_item = 2130968692;
    public static final int timeweather_skin_4x2_old = 2130968693;
    public static final int timeweather_skin_4x2_old_front = 2130968694;
    public static final int timeweather_skin_4x2_old_front_time = 2130968695;
    public static final int timeweather_today = 2130968696;
    public static final int timeweather_today_left = 2130968697;
    public static final int timeweather_today_right = 2130968698;
    public static final int tip_dialog_content = 2130968699;
    public static final int todolist_dialog = 2130968700;
    public static final int todolist_item = 2130968701;
    public static final int user_folder = 2130968702;
    public static final int wallpaper_application = 2130968703;
    public static final int weather_widget_time_layer = 2130968704;
    public static final int widget_mail_layer = 2130968705;
    public static final int widget_menu_layer = 2130968706;
    public static final int widget_music_layer = 2130968707;
    public static final int widget_scene_layer = 2130968708;
    public static final int widget_time_layer = 2130968709;
    public static final int widget_user_layer = 2130968710;
    public static final int workspace_cling = 2130968711;
    public static final int workspace_clings = 2130968712;
    /**
     * workspace_screen has the last id, 2130968713, which is 137 past the base, so the table holds
     * 138 layouts. An id outside 2130968576..2130968713 is not one of these layouts.
     */
    public static final int workspace_screen = 2130968713;
}
