package com.zenlanor.bajlauncher;

/**
 * View id constants for this app. Each field is a public static final int with a constant
 * initializer, so the Java compiler copies the number into every class that reads it rather than
 * loading this field at run time. If a value here changes, every class that uses it has to be
 * rebuilt as well. Otherwise it keeps the old number, and calls such as findViewById return null
 * or a different view. The field names are the id names used in layouts and code, so renaming one
 * field leaves every reference to the old name unresolved.
 */
public final class R$id {
    /**
     * Each value follows the Android resource id layout: the top byte is the package, the next
     * byte is the resource type, and the low 16 bits are the entry number. For 0x7f08005f that
     * gives package 0x7f, type 0x08 and entry 0x005f, which is 95. Every field in this class
     * shares the 0x7f08 prefix, so only the low 16 bits tell two ids apart.
     */
    public static final int Index_content=0x7f08005f;
    /**
     * Fields are listed in plain character-code order, not by value. Index_content comes ahead of
     * all lowercase names because uppercase letters sort first. Entry numbers therefore jump
     * around from one line to the next, and a field's position in the listing carries no meaning.
     * Values must stay distinct from each other. If two names shared one number, a lookup by
     * either name would return whichever matching view the search reaches first.
     */
    public static final int active=0x7f0800ab;
    public static final int add_todolist_view=0x7f08007f;
    /**
     * Code and layouts refer to this id by its exact spelling. Changing the name here without
     * changing every reference leaves those references unresolved.
     */
    public static final int alarm_contianer=0x7f08004f;
    public static final int alarm_img=0x7f080050;
    public static final int alarm_time=0x7f080052;
    public static final int alarm_title=0x7f080051;
    public static final int anchored=0x7f080013;
    public static final int animation_buffer=0x7f080078;
    public static final int app=0x7f08006f;
    public static final int app0=0x7f080059;
    public static final int app1=0x7f08005a;
    public static final int app2=0x7f08005b;
    public static final int app3=0x7f08005c;
    public static final int app_icon=0x7f08006a;
    public static final int app_name=0x7f0800d1;
    public static final int app_percentage=0x7f0800d0;
    public static final int app_title=0x7f08006b;
    public static final int application_icon=0x7f080072;
    public static final int applist_asc=0x7f080063;
    public static final int applist_cling=0x7f0800fc;
    public static final int applist_desc=0x7f080061;
    public static final int applist_icon=0x7f080064;
    public static final int apps_customize_content=0x7f080073;
    /**
     * apps_customize_page_indicator and pageindicator_content are unrelated ids with different
     * values, 0x7f080077 and 0x7f08014c. A view found by one is not found by the other.
     */
    public static final int apps_customize_page_indicator=0x7f080077;
    public static final int apps_customize_pane=0x7f0800fe;
    public static final int apps_customize_pane_content=0x7f080076;
    public static final int artistalbum=0x7f080161;
    public static final int artistname_1=0x7f080125;
    public static final int artistname_2=0x7f080113;
    public static final int base=0x7f080015;
    public static final int battery=0x7f08007c;
    public static final int battery_circle=0x7f08007d;
    public static final int battery_detail=0x7f0800cd;
    public static final int battery_info=0x7f0800cc;
    public static final int battery_knob=0x7f0800cf;
    public static final int battery_level=0x7f08007e;
    public static final int bigicon=0x7f08005d;
    public static final int bigicon_line=0x7f08005e;
    public static final int bottom=0x7f080006;
    public static final int bottom_text=0x7f08001a;
    public static final int box_count=0x7f080005;
    public static final int btn1=0x7f080163;
    public static final int btn2=0x7f080168;
    public static final int btn_add_event=0x7f08008d;
    public static final int btn_allday=0x7f0801a9;
    public static final int btn_am=0x7f0801aa;
    public static final int btn_pm=0x7f0801ab;
    public static final int bubble_content=0x7f0800b4;
    public static final int button=0x7f080004;
    public static final int calendar_content=0x7f08008e;
    public static final int calendar_progresswheel=0x7f0801a8;
    public static final int catalog=0x7f08006e;
    public static final int center=0x7f080009;
    public static final int change_show_mode=0x7f080067;
    public static final int character_index=0x7f08006d;
    public static final int chart=0x7f0800c3;
    public static final int chart_parent=0x7f0800c2;
    /**
     * The mixed case in check_cOrf is significant: Java names are case-sensitive, so check_corf
     * would be a different, undefined name.
     */
    public static final int check_cOrf=0x7f080188;
    public static final int city_name=0x7f080184;
    public static final int citylist_progressbar=0x7f08018d;
    public static final int cityname=0x7f08019f;
    public static final int cling=0x7f080129;
    public static final int cling_dismiss=0x7f0800bb;
    public static final int cling_scrim=0x7f0800f6;
    public static final int clings_arrow=0x7f080065;
    public static final int clings_highlight=0x7f0801da;
    public static final int collapsed=0x7f080012;
    /**
     * The com_facebook_ ids carry the app's 0x7f package byte like every other entry. This is
     * because library resources are merged into the application package when it is built. Code
     * that refers to them by these names needs the names to stay exactly as they are.
     */
    public static final int com_facebook_body_frame=0x7f0800a1;
    public static final int com_facebook_button_xout=0x7f0800a3;
    public static final int com_facebook_login_activity_progress_bar=0x7f080091;
    public static final int com_facebook_picker_activity_circle=0x7f080090;
    public static final int com_facebook_picker_checkbox=0x7f080093;
    public static final int com_facebook_picker_checkbox_stub=0x7f080097;
    public static final int com_facebook_picker_divider=0x7f08009b;
    public static final int com_facebook_picker_done_button=0x7f08009a;
    public static final int com_facebook_picker_image=0x7f080094;
    public static final int com_facebook_picker_list_section_header=0x7f080098;
    public static final int com_facebook_picker_list_view=0x7f08008f;
    public static final int com_facebook_picker_profile_pic_stub=0x7f080095;
    public static final int com_facebook_picker_row_activity_circle=0x7f080092;
    public static final int com_facebook_picker_search_text=0x7f0800a0;
    public static final int com_facebook_picker_title=0x7f080096;
    public static final int com_facebook_picker_title_bar=0x7f08009d;
    public static final int com_facebook_picker_title_bar_stub=0x7f08009c;
    public static final int com_facebook_picker_top_bar=0x7f080099;
    public static final int com_facebook_search_bar_view=0x7f08009f;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0800a5;
    public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0800a4;
    public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0800a2;
    public static final int com_facebook_usersettingsfragment_login_button=0x7f0800a8;
    public static final int com_facebook_usersettingsfragment_logo_image=0x7f0800a6;
    public static final int com_facebook_usersettingsfragment_profile_name=0x7f0800a7;
    public static final int common_dialog_title_container=0x7f0801a0;
    /**
     * content and Index_content are separate ids, 0x7f0800ac and 0x7f08005f. Because names are
     * case-sensitive, similar-looking names never resolve to the same number.
     */
    public static final int content=0x7f0800ac;
    public static final int content_line=0x7f080060;
    public static final int country_lvcountry=0x7f080055;
    public static final int current_month_text_view=0x7f08008b;
    public static final int currentmonth=0x7f0800c4;
    public static final int currenttime_1=0x7f080123;
    public static final int currenttime_2=0x7f080116;
    public static final int custom_content_hint=0x7f0800b6;
    public static final int dashline=0x7f08006c;
    public static final int date=0x7f08019d;
    public static final int date_dialog=0x7f080174;
    public static final int date_top_container=0x7f080089;
    public static final int day_and_week=0x7f08008a;
    public static final int delete_target_text=0x7f0800af;
    public static final int desc=0x7f0800d6;
    public static final int desc_line=0x7f080062;
    public static final int desktop=0x7f0800ae;
    public static final int desktop_cling=0x7f0800fb;
    public static final int dialog=0x7f080056;
    /**
     * The digits in dialog_btn1, 5, 10, 15 and 30 are only part of each name. Because sorting is
     * by text, dialog_btn10 and dialog_btn15 are listed before dialog_btn5. The values follow no
     * numeric order either: dialog_btn5 is 0x7f0801ae while dialog_btn1 is 0x7f0801ba. The
     * dialog_btn_layout and dialog_txt families follow the same pattern.
     */
    public static final int dialog_btn1=0x7f0801ba;
    public static final int dialog_btn10=0x7f0801b1;
    public static final int dialog_btn15=0x7f0801b4;
    public static final int dialog_btn30=0x7f0801b7;
    public static final int dialog_btn5=0x7f0801ae;
    public static final int dialog_btn_layout1=0x7f0801b9;
    public static final int dialog_btn_layout10=0x7f0801b0;
    public static final int dialog_btn_layout15=0x7f0801b3;
    public static final int dialog_btn_layout30=0x7f0801b6;
    public static final int dialog_btn_layout5=0x7f0801ac;
    public static final int dialog_checkbox=0x7f0801ad;
    public static final int dialog_delete_view=0x7f0801a6;
    public static final int dialog_lineedittext=0x7f0801a7;
    public static final int dialog_refresh_view=0x7f0801a5;
    public static final int dialog_star=0x7f0801a2;
    public static final int dialog_txt1=0x7f0801bb;
    public static final int dialog_txt10=0x7f0801b2;
    public static final int dialog_txt15=0x7f0801b5;
    public static final int dialog_txt30=0x7f0801b8;
    public static final int dialog_txt5=0x7f0801af;
    public static final int dismiss_migration_workspace_cling_button=0x7f08010d;
    public static final int divider=0x7f0800a9;
    public static final int drag_layer=0x7f0800ef;
    public static final int drag_target_bar=0x7f0800bf;
    public static final int edit_theme=0x7f080080;
    public static final int edit_time=0x7f080081;
    public static final int edittext=0x7f080069;
    public static final int expanded=0x7f080011;
    public static final int fb_container=0x7f080018;
    public static final int fb_login_icon=0x7f0800ec;
    public static final int fb_login_text=0x7f0800ed;
    public static final int filter_edit=0x7f080053;
    /**
     * The first_, second_, third_ and fourth_ slot names come in several families: no suffix,
     * _dialog, _w and _wea. Each has its own value, for example first_top_dialog 0x7f08016b and
     * first_top_w 0x7f080176. Equal-looking slots in different families are never interchangeable
     * ids.
     */
    public static final int first_bottom=0x7f0801cf;
    public static final int first_bottom_dialog=0x7f08016c;
    public static final int first_bottom_w=0x7f080177;
    public static final int first_bottom_wea=0x7f0801c1;
    public static final int first_cling=0x7f0800b3;
    public static final int first_run_cling=0x7f0800f7;
    public static final int first_top=0x7f0801ce;
    public static final int first_top_dialog=0x7f08016b;
    public static final int first_top_w=0x7f080176;
    public static final int first_top_wea=0x7f0801c0;
    public static final int focused_hotseat_app_bubble=0x7f0801d7;
    public static final int focused_hotseat_app_description=0x7f0801d9;
    public static final int focused_hotseat_app_title=0x7f0801d8;
    public static final int folder_bubble=0x7f0800b8;
    public static final int folder_cling=0x7f0800fd;
    public static final int folder_cling_create_folder=0x7f0800ba;
    public static final int folder_cling_title=0x7f0800b9;
    public static final int folder_content=0x7f0801be;
    public static final int folder_icon_name=0x7f0800bd;
    public static final int folder_name=0x7f080150;
    public static final int fourth_bottom=0x7f0801d5;
    public static final int fourth_bottom_dialog=0x7f080173;
    public static final int fourth_bottom_w=0x7f08017e;
    public static final int fourth_bottom_wea=0x7f0801c8;
    public static final int fourth_top=0x7f0801d4;
    public static final int fourth_top_dialog=0x7f080172;
    public static final int fourth_top_w=0x7f08017d;
    public static final int fourth_top_wea=0x7f0801c7;
    public static final int future=0x7f080183;
    public static final int future_icon=0x7f080192;
    public static final int future_temperature=0x7f080193;
    public static final int future_week=0x7f080191;
    public static final int gp_container=0x7f080019;
    public static final int gprs_bar=0x7f0800c8;
    public static final int gprs_data=0x7f0800c1;
    public static final int gprs_detail=0x7f0800c9;
    public static final int gprs_knob=0x7f0800cb;
    public static final int gprs_list=0x7f0800ca;
    public static final int gridview=0x7f080087;
    public static final int hidden=0x7f080014;
    public static final int hideandshow_bar=0x7f08014e;
    public static final int hot_city_text=0x7f08018e;
    public static final int hotseat=0x7f0800f2;
    public static final int icon=0x7f080070;
    public static final int icon_list=0x7f080058;
    public static final int image_view=0x7f0800e0;
    public static final int important_city_list=0x7f08018f;
    public static final int inactive=0x7f0800aa;
    public static final int indicate_drop_target_bar=0x7f0800f4;
    public static final int info_clean_memory=0x7f0800d8;
    public static final int info_clean_storage=0x7f0800d9;
    public static final int info_cling=0x7f0800f9;
    public static final int info_common_logo=0x7f0800da;
    public static final int info_layout_user_login=0x7f0800ea;
    public static final int info_panel=0x7f0800c0;
    public static final int info_setting_panel_bluetooth=0x7f0800dd;
    public static final int info_setting_panel_bright=0x7f0800de;
    public static final int info_setting_panel_sound=0x7f0800df;
    public static final int info_setting_panel_wifi=0x7f0800dc;
    public static final int info_stub_panel=0x7f0800db;
    public static final int info_target_text=0x7f0800b0;
    public static final int info_user_logout=0x7f0800e4;
    public static final int info_user_share=0x7f0800e9;
    public static final int inline=0x7f080007;
    public static final int itemtext=0x7f08017f;
    public static final int join_facebook=0x7f080017;
    public static final int label=0x7f08014f;
    public static final int large=0x7f080002;
    public static final int launcher=0x7f0800ee;
    /**
     * launcher_cling_customize sits at entry 0x0066 while the other launcher_clings_ ids sit at
     * 0x00ff and 0x0100. Ids with a shared prefix are not grouped by value, so no code can step
     * through them by adding to a number.
     */
    public static final int launcher_cling_customize=0x7f080066;
    public static final int launcher_clings_content=0x7f080100;
    public static final int launcher_clings_icon=0x7f0800ff;
    public static final int layout=0x7f0800be;
    public static final int left=0x7f08000a;
    public static final int locate=0x7f08019e;
    public static final int login_layout=0x7f0800eb;
    /**
     * CamelCase names such as mainLayout, profilePanel and profilePicture follow the same rules as
     * the snake_case ids. Each name must match its references exactly, including case.
     */
    public static final int mainLayout=0x7f0800c7;
    public static final int market_button=0x7f080075;
    public static final int menu=0x7f0800f5;
    public static final int menu_option_comment=0x7f080104;
    public static final int menu_option_default=0x7f080105;
    public static final int menu_option_feedback=0x7f080106;
    public static final int menu_option_launcher=0x7f08010a;
    public static final int menu_option_scene=0x7f080109;
    public static final int menu_option_screen=0x7f080103;
    public static final int menu_option_system=0x7f08010b;
    public static final int menu_option_wallpaper=0x7f080108;
    public static final int menu_panel_first_row=0x7f080107;
    public static final int menu_panel_second_row=0x7f080102;
    public static final int migration_workspace_cling_bubble=0x7f08010c;
    public static final int month_and_year=0x7f080084;
    public static final int month_list_view=0x7f080082;
    public static final int music_above_panel=0x7f0801cb;
    public static final int music_below_panel=0x7f0801cc;
    public static final int music_blur_wallpaper=0x7f08011b;
    public static final int music_gesture=0x7f08012a;
    public static final int music_item_album=0x7f08015a;
    public static final int music_item_album_img=0x7f080159;
    public static final int music_item_artist=0x7f08015b;
    public static final int music_item_song_artist=0x7f08015e;
    public static final int music_item_song_count=0x7f08015c;
    public static final int music_item_song_duration=0x7f08015f;
    public static final int music_item_song_name=0x7f08015d;
    /**
     * Names ending in _1 and _2 are separate ids with separate values, here 0x7f080126 and
     * 0x7f080117. Each copy of a view can therefore be found on its own even when both sit in one
     * view hierarchy. The same holds for artistname, currenttime, pause, panel_info, panel_above,
     * panel_controll and trackname.
     */
    public static final int music_progress_1=0x7f080126;
    public static final int music_progress_2=0x7f080117;
    public static final int music_slide_up=0x7f0801ca;
    public static final int music_song_album=0x7f080110;
    public static final int music_top_bar=0x7f0801c9;
    public static final int music_top_switch=0x7f08010e;
    public static final int next=0x7f080120;
    public static final int normal=0x7f080001;
    public static final int note_cancel=0x7f080136;
    public static final int note_confirm=0x7f080135;
    public static final int note_content=0x7f08012b;
    public static final int note_content_add_btn=0x7f080130;
    public static final int note_content_view=0x7f08012f;
    public static final int note_date_top_container=0x7f08012c;
    public static final int note_day_and_week=0x7f08012d;
    public static final int note_dialog_delete=0x7f080133;
    public static final int note_dialog_edit_text=0x7f080134;
    public static final int note_dialog_reset=0x7f080131;
    public static final int note_item_container=0x7f08013f;
    public static final int note_item_content=0x7f080140;
    public static final int note_item_mark=0x7f08013e;
    public static final int note_item_mark_container=0x7f08013d;
    public static final int note_item_time=0x7f080141;
    public static final int note_list=0x7f080137;
    public static final int note_list_back_btn=0x7f08013a;
    public static final int note_list_date_top_container=0x7f080138;
    public static final int note_list_day_and_week=0x7f080139;
    public static final int note_switcher=0x7f08013c;
    public static final int note_to_list_btn=0x7f08012e;
    public static final int notelist_info_view=0x7f08013b;
    public static final int other=0x7f0800ad;
    public static final int overview_appwidget_container=0x7f080148;
    public static final int overview_cling=0x7f0800fa;
    public static final int overview_panel=0x7f0800f3;
    public static final int overview_screen_container=0x7f080142;
    public static final int overview_screen_item_delete=0x7f08014b;
    public static final int overview_screen_item_image=0x7f08014a;
    public static final int overview_tab_indicator=0x7f080143;
    public static final int overview_tab_left=0x7f080146;
    public static final int overview_tab_right=0x7f080147;
    public static final int overview_tab_wallpaper=0x7f080144;
    public static final int overview_tab_widget=0x7f080145;
    public static final int overview_wallpaper_container=0x7f080149;
    public static final int pageindicator_content=0x7f08014c;
    public static final int panel_above_1=0x7f080119;
    public static final int panel_above_2=0x7f08010f;
    public static final int panel_controll_1=0x7f08011c;
    public static final int panel_controll_2=0x7f080115;
    public static final int panel_info_1=0x7f080122;
    public static final int panel_info_2=0x7f080111;
    public static final int part_left=0x7f0800d2;
    public static final int part_right=0x7f0800d3;
    public static final int pause_1=0x7f08011f;
    public static final int pause_2=0x7f080114;
    public static final int picker_subtitle=0x7f08009e;
    public static final int play_mode=0x7f08011d;
    public static final int power_switch=0x7f0800d7;
    public static final int prev=0x7f08011e;
    public static final int preview_background=0x7f0800bc;
    public static final int profilePanel=0x7f0800e2;
    public static final int profilePicture=0x7f0800e3;
    public static final int provider=0x7f0800b2;
    public static final int provider_icon=0x7f0800b1;
    public static final int rank_listview=0x7f0800ce;
    public static final int refresh=0x7f08019b;
    public static final int region=0x7f080185;
    public static final int right=0x7f08000b;
    public static final int scene_conn_setting_del_btn=0x7f080153;
    public static final int scene_conn_setting_layout=0x7f080025;
    public static final int scene_conn_setting_mode_tv=0x7f080152;
    public static final int scene_conn_setting_ssid_tv=0x7f080151;
    public static final int scene_conn_work_icon=0x7f08001f;
    public static final int scene_conn_work_layout=0x7f08001e;
    public static final int scene_conn_work_mark=0x7f080021;
    public static final int scene_end_time_tv=0x7f080039;
    public static final int scene_mode_conn_setting=0x7f080024;
    public static final int scene_mode_drop_arrow=0x7f08001c;
    public static final int scene_mode_timer_analog_clock=0x7f080037;
    public static final int scene_mode_timer_setting=0x7f080022;
    public static final int scene_mode_wifi_ssid=0x7f080157;
    public static final int scene_mode_wireless_icon=0x7f080158;
    public static final int scene_setting_auto_iv=0x7f080030;
    public static final int scene_setting_auto_layout=0x7f08002f;
    public static final int scene_setting_container=0x7f080026;
    public static final int scene_setting_music_ic=0x7f08002a;
    public static final int scene_setting_music_iv=0x7f080028;
    public static final int scene_setting_music_layout=0x7f080027;
    public static final int scene_setting_music_tv=0x7f080029;
    public static final int scene_setting_sleep_ic=0x7f080036;
    public static final int scene_setting_sleep_iv=0x7f080034;
    public static final int scene_setting_sleep_layout=0x7f080033;
    public static final int scene_setting_work_ic_default=0x7f080032;
    public static final int scene_setting_work_ic_working=0x7f08002e;
    public static final int scene_setting_work_iv=0x7f08002c;
    public static final int scene_setting_work_layout=0x7f08002b;
    public static final int scene_setting_work_tv=0x7f08002d;
    public static final int scene_start_time_tv=0x7f080038;
    public static final int scene_switch=0x7f08011a;
    public static final int scene_timer_setting_day_week_tv=0x7f080155;
    public static final int scene_timer_setting_del_btn=0x7f080156;
    public static final int scene_timer_setting_layout=0x7f080023;
    public static final int scene_timer_setting_timestamp_tv=0x7f080154;
    public static final int scene_week_friday_layout=0x7f080049;
    public static final int scene_week_friday_line=0x7f08004b;
    public static final int scene_week_friday_tv=0x7f08004a;
    public static final int scene_week_monday_layout=0x7f08003d;
    public static final int scene_week_monday_line=0x7f08003f;
    public static final int scene_week_monday_tv=0x7f08003e;
    public static final int scene_week_saturday_layout=0x7f08004c;
    public static final int scene_week_saturday_line=0x7f08004e;
    public static final int scene_week_saturday_tv=0x7f08004d;
    public static final int scene_week_sunday_layout=0x7f08003a;
    public static final int scene_week_sunday_line=0x7f08003c;
    public static final int scene_week_sunday_tv=0x7f08003b;
    public static final int scene_week_thursday_layout=0x7f080046;
    public static final int scene_week_thursday_line=0x7f080048;
    public static final int scene_week_thursday_tv=0x7f080047;
    public static final int scene_week_tuesday_layout=0x7f080040;
    public static final int scene_week_tuesday_line=0x7f080042;
    public static final int scene_week_tuesday_tv=0x7f080041;
    public static final int scene_week_wednesday_layout=0x7f080043;
    public static final int scene_week_wednesday_line=0x7f080045;
    public static final int scene_week_wednesday_tv=0x7f080044;
    public static final int scene_widget_img=0x7f0801cd;
    public static final int scene_wifi_ssid_layout=0x7f08001d;
    public static final int scroll_view=0x7f0801bd;
    public static final int search_bar=0x7f080189;
    public static final int search_bar_hint=0x7f0800b5;
    public static final int search_button=0x7f08018b;
    public static final int search_icon=0x7f080068;
    /**
     * The secne_ prefix is part of the id name as used elsewhere and must be matched exactly. It
     * is a different name from the scene_ ids listed above.
     */
    public static final int secne_conn_work_tv=0x7f080020;
    public static final int secne_setting_auto_tv=0x7f080031;
    public static final int secne_setting_sleep_tv=0x7f080035;
    public static final int second_bottom=0x7f0801d1;
    public static final int second_bottom_dialog=0x7f08016e;
    public static final int second_bottom_w=0x7f080179;
    public static final int second_bottom_wea=0x7f0801c3;
    public static final int second_top=0x7f0801d0;
    public static final int second_top_dialog=0x7f08016d;
    public static final int second_top_w=0x7f080178;
    public static final int second_top_wea=0x7f0801c2;
    public static final int select_wifi_ssid=0x7f08001b;
    public static final int set_temperature=0x7f080187;
    public static final int setting=0x7f080186;
    public static final int setting_ic=0x7f080101;
    public static final int setting_time_container=0x7f08014d;
    public static final int shadow=0x7f080057;
    public static final int sidebar=0x7f080054;
    /**
     * Entry 0 of the id type: with 0x7f080000 the low 16 bits are all zero, making this the lowest
     * value in the class. The highest is clings_highlight at 0x7f0801da, entry 474. The class
     * holds 475 fields in all.
     */
    public static final int small=0x7f080000;
    public static final int standard=0x7f080003;
    public static final int start_experience=0x7f0800b7;
    public static final int switch_above_below=0x7f080121;
    public static final int switch_gprs=0x7f0800c6;
    public static final int tabcontent=0x7f080165;
    public static final int tabhost_text_bottom=0x7f080169;
    public static final int tabhost_text_top=0x7f080164;
    public static final int tabs_container=0x7f080074;
    /**
     * Ids starting with tag_ carry the same 0x7f package byte as the view ids. View.setTag(int,
     * Object) rejects any key whose top byte is below 0x02 with an IllegalArgumentException.
     * Values of this form pass that check, while a small hand-picked integer would not.
     */
    public static final int tag_info_music_cmd=0x7f08000f;
    public static final int tag_info_music_event=0x7f08000e;
    public static final int tag_info_user_login=0x7f080010;
    public static final int tag_screen_id=0x7f08000d;
    /**
     * tag_view_holder is entry 0x000c, among the lowest in the class, yet it shares the same
     * 0x7f08 prefix as every other field. Any of these values can be passed where the platform
     * expects an application resource id.
     */
    public static final int tag_view_holder=0x7f08000c;
    public static final int temperature=0x7f080196;
    public static final int temperature_high=0x7f080199;
    public static final int temperature_low=0x7f08019a;
    public static final int text_view=0x7f0800e1;
    public static final int third_bottom=0x7f0801d3;
    public static final int third_bottom_dialog=0x7f080171;
    public static final int third_bottom_w=0x7f08017c;
    public static final int third_bottom_wea=0x7f0801c6;
    public static final int third_top=0x7f0801d2;
    public static final int third_top_dialog=0x7f080170;
    public static final int third_top_w=0x7f08017b;
    public static final int third_top_wea=0x7f0801c5;
    public static final int time=0x7f0800d5;
    public static final int time_dialog=0x7f08016a;
    public static final int time_link=0x7f0801c4;
    public static final int time_link_dialog=0x7f08016f;
    public static final int time_link_w=0x7f08017a;
    public static final int time_panel=0x7f0800d4;
    public static final int time_w=0x7f080175;
    public static final int time_wea=0x7f0801bf;
    public static final int timelayout1=0x7f080195;
    public static final int timeview=0x7f080181;
    public static final int timeweather_citylist_autolistview=0x7f080190;
    public static final int timeweather_citylist_edittext_delete=0x7f08018c;
    public static final int timeweather_search_city_edittext=0x7f08018a;
    public static final int timeweather_widget=0x7f080194;
    public static final int tip_btn1_text=0x7f0801a3;
    public static final int tip_btn2_text=0x7f0801a4;
    public static final int tip_content=0x7f0801a1;
    public static final int title=0x7f080071;
    public static final int today=0x7f080182;
    public static final int today_gprs=0x7f0800c5;
    public static final int today_text_view=0x7f080085;
    public static final int todo_name_text=0x7f080132;
    public static final int todolist_info_view=0x7f08008c;
    public static final int todolist_item_text=0x7f0801bc;
    public static final int todolist_mark=0x7f080180;
    public static final int todolist_view=0x7f080088;
    public static final int toggle=0x7f080162;
    public static final int top=0x7f080008;
    public static final int topcontainer=0x7f080083;
    public static final int totaltime_2=0x7f080118;
    public static final int trackname=0x7f080160;
    public static final int trackname_1=0x7f080124;
    public static final int trackname_2=0x7f080112;
    public static final int tv_version=0x7f080016;
    public static final int user_email=0x7f0800e8;
    public static final int user_info=0x7f0800e6;
    public static final int user_login=0x7f0800e5;
    public static final int user_name=0x7f0800e7;
    public static final int view1=0x7f080166;
    public static final int view2=0x7f080167;
    public static final int view_album_list=0x7f080128;
    public static final int view_song_list=0x7f080127;
    public static final int wallpaper_container=0x7f0800f0;
    public static final int weather=0x7f080198;
    public static final int weatherdescription=0x7f080197;
    public static final int week=0x7f08019c;
    public static final int weeks=0x7f080086;
    public static final int widget_dims=0x7f08007b;
    public static final int widget_name=0x7f08007a;
    public static final int widget_preview=0x7f080079;
    public static final int workspace=0x7f0800f1;
    public static final int workspace_cling=0x7f0800f8;
    public static final int workspace_cling_bubble=0x7f0801d6;
}
