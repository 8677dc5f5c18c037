package com.zenlanor.bajlauncher;

public final class R {
    public static final class dimen {
        public static final int about_clauncher_height=0x7f0900b2;
        public static final int about_clauncher_width=0x7f0900b1;
        public static final int about_copy_right_padiing_bottom=0x7f0900b4;
        public static final int about_logo_height_width=0x7f0900af;
        public static final int about_logo_magin_top=0x7f0900b0;
        public static final int about_normal_margin=0x7f0900b3;
        public static final int app_icon_size=0x7f090041;
        public static final int app_widget_preview_label_margin_left=0x7f09004d;
        public static final int app_widget_preview_label_margin_right=0x7f09004e;
        public static final int app_widget_preview_label_margin_top=0x7f09004c;
        public static final int app_widget_preview_padding_left=0x7f090049;
        public static final int app_widget_preview_padding_right=0x7f09004a;
        public static final int app_widget_preview_padding_top=0x7f09004b;
        public static final int apps_customize_page_indicator_height=0x7f090042;
        public static final int apps_customize_page_indicator_margin=0x7f090043;
        public static final int apps_customize_tab_bar_height=0x7f09003f;
        public static final int apps_customize_tab_bar_margin_top=0x7f090040;
        public static final int battery_circle_margin=0x7f0900df;
        public static final int battery_circle_shadow_offset=0x7f0900e0;
        public static final int calendar_cell_padding_top=0x7f090064;
        public static final int calendar_cell_vertical_spacing=0x7f090065;
        public static final int calendar_large_textsize=0x7f09006b;
        public static final int calendar_left_bar_padding_left=0x7f090071;
        public static final int calendar_left_bar_padding_top=0x7f090072;
        public static final int calendar_left_bar_text_padding_left=0x7f090073;
        public static final int calendar_middle_textsize=0x7f09006c;
        public static final int calendar_small_textsize=0x7f09006d;
        public static final int calendar_titlebar_height=0x7f09005f;
        public static final int calendar_titlebar_padding_left=0x7f090060;
        public static final int calendar_very_small_textsize=0x7f09006e;
        public static final int calendar_week_padding_bottom=0x7f090063;
        public static final int calendar_week_padding_left=0x7f090061;
        public static final int calendar_week_padding_top=0x7f090062;
        public static final int checkbox_margin_top=0x7f0900d3;
        public static final int checkbox_opinto_padding_top=0x7f0900da;
        public static final int checkbox_padding_left=0x7f0900d2;
        public static final int checkbox_padding_top=0x7f0900d4;
        public static final int clingPunchThroughGraphicCenterRadius=0x7f090030;
        public static final int cling_alt_text_size=0x7f090037;
        public static final int cling_alt_title_text_size=0x7f090036;
        public static final int cling_hint_text_size=0x7f090038;
        public static final int cling_text_block_offset_x=0x7f090032;
        public static final int cling_text_block_offset_y=0x7f090033;
        public static final int cling_text_size=0x7f090035;
        public static final int cling_title_text_size=0x7f090034;
        public static final int com_facebook_likeboxcountview_border_radius=0x7f090015;
        public static final int com_facebook_likeboxcountview_border_width=0x7f090016;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f090014;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f090013;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f090018;
        public static final int com_facebook_likeboxcountview_text_size=0x7f090017;
        public static final int com_facebook_likebutton_compound_drawable_padding=0x7f090011;
        public static final int com_facebook_likebutton_padding_bottom=0x7f090010;
        public static final int com_facebook_likebutton_padding_left=0x7f09000d;
        public static final int com_facebook_likebutton_padding_right=0x7f09000e;
        public static final int com_facebook_likebutton_padding_top=0x7f09000f;
        public static final int com_facebook_likebutton_text_size=0x7f090012;
        public static final int com_facebook_likeview_edge_padding=0x7f09000b;
        public static final int com_facebook_likeview_internal_padding=0x7f09000c;
        public static final int com_facebook_likeview_text_size=0x7f09000a;
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f090008;
        public static final int com_facebook_loginview_padding_bottom=0x7f090007;
        public static final int com_facebook_loginview_padding_left=0x7f090004;
        public static final int com_facebook_loginview_padding_right=0x7f090005;
        public static final int com_facebook_loginview_padding_top=0x7f090006;
        public static final int com_facebook_loginview_text_size=0x7f090009;
        public static final int com_facebook_picker_divider_width=0x7f090001;
        public static final int com_facebook_picker_place_image_size=0x7f090000;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f09001b;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09001a;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f090019;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f09001c;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f090003;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f090002;
        public static final int common_titlebar_height=0x7f0900a6;
        public static final int desktop_setting_category_height=0x7f0900a9;
        public static final int desktop_setting_category_padding_left=0x7f0900ae;
        public static final int desktop_setting_item_height=0x7f0900aa;
        public static final int desktop_setting_widget_padding_right=0x7f0900ad;
        public static final int desktop_settings_checkbox_height=0x7f0900ac;
        public static final int desktop_settings_checkbox_width=0x7f0900ab;
        public static final int dialog_divider_height_common=0x7f0900a7;
        public static final int dragViewOffsetX=0x7f090046;
        public static final int dragViewOffsetY=0x7f090047;
        public static final int dragViewScale=0x7f090048;
        public static final int drag_outline_padding=0x7f0900ea;
        public static final int drop_target_drag_padding=0x7f090044;
        public static final int dynamic_grid_all_apps_cell_padding=0x7f090022;
        public static final int dynamic_grid_edge_margin=0x7f09001d;
        public static final int dynamic_grid_icon_drawable_padding=0x7f090021;
        public static final int dynamic_grid_indicate_bar_height=0x7f09001f;
        public static final int dynamic_grid_overview_bar_item_width=0x7f090026;
        public static final int dynamic_grid_overview_bar_spacer_width=0x7f090027;
        public static final int dynamic_grid_overview_max_icon_zone_height=0x7f090025;
        public static final int dynamic_grid_overview_min_icon_zone_height=0x7f090024;
        public static final int dynamic_grid_page_indicator_height=0x7f090020;
        public static final int dynamic_grid_search_bar_max_width=0x7f09001e;
        public static final int dynamic_grid_workspace_page_spacing=0x7f090023;
        public static final int fb_container_padding_left=0x7f0900c9;
        public static final int fb_container_padding_top=0x7f0900c8;
        public static final int folderClingMarginTop=0x7f090031;
        public static final int folder_cell_height=0x7f0900db;
        public static final int folder_cell_width=0x7f0900de;
        public static final int folder_content_margin=0x7f0900f5;
        public static final int folder_content_padding_bottom=0x7f0900eb;
        public static final int folder_content_padding_top=0x7f0900d9;
        public static final int folder_margin_bottom=0x7f090055;
        public static final int folder_margin_top=0x7f090054;
        public static final int folder_name_padding=0x7f090053;
        public static final int folder_padding_scale=0x7f0900f4;
        public static final int folder_padding_scale_add=0x7f0900f6;
        public static final int folder_preview_padding=0x7f090052;
        public static final int folder_scrollview_margin_left=0x7f0900dc;
        public static final int folder_scrollview_margin_right=0x7f0900dd;
        public static final int font_size_12=0x7f090028;
        public static final int font_size_14=0x7f090029;
        public static final int font_size_16=0x7f09002a;
        public static final int font_size_18=0x7f09002b;
        public static final int font_size_20=0x7f09002c;
        public static final int font_size_24=0x7f09002d;
        public static final int gp_container_padding_top=0x7f0900cb;
        public static final int info_clean_all_bottom_margin=0x7f0900ba;
        public static final int info_clean_battery_base_height=0x7f0900c5;
        public static final int info_clean_memory_base_padding_left_right=0x7f0900bf;
        public static final int info_clean_memory_base_parent_height=0x7f0900be;
        public static final int info_clean_memory_base_parent_width=0x7f0900bd;
        public static final int info_clean_memory_radius=0x7f0900bb;
        public static final int info_clean_memory_top_margin=0x7f0900bc;
        public static final int info_clean_storage_left_margin=0x7f0900c0;
        public static final int info_clean_storage_radius=0x7f0900c1;
        public static final int info_clean_storage_top_margin=0x7f0900c2;
        public static final int info_clean_stroke_width=0x7f0900c3;
        public static final int info_clean_text_gap=0x7f0900b9;
        public static final int info_clean_text_margin_20=0x7f0900b7;
        public static final int info_clean_text_margin_24=0x7f0900b8;
        public static final int info_clean_text_margin_32=0x7f0900b6;
        public static final int info_common_bottom_margin=0x7f09009d;
        public static final int info_common_inner_left_right_padding=0x7f09009b;
        public static final int info_common_left_margin=0x7f090099;
        public static final int info_common_right_margin=0x7f09009a;
        public static final int info_common_symbol_height=0x7f09009f;
        public static final int info_common_symbol_width=0x7f09009e;
        public static final int info_common_top_margin=0x7f09009c;
        public static final int info_gprs_chart_height=0x7f0900c4;
        public static final int info_gprs_detail_height=0x7f0900a1;
        public static final int info_gprs_main_height=0x7f0900a0;
        public static final int join_padding_left=0x7f0900c6;
        public static final int join_padding_top=0x7f0900c7;
        public static final int list_choose_listtype=0x7f0900ec;
        public static final int list_content_icon_marginLeft=0x7f0900ed;
        public static final int list_dashline_margin_left_right=0x7f0900ee;
        public static final int mail_text_size=0x7f090098;
        public static final int menu_widget_padding_top=0x7f0900d1;
        public static final int menu_widget_size=0x7f0900d0;
        public static final int music_album_circle_width=0x7f0900e2;
        public static final int music_album_item_height=0x7f0900e3;
        public static final int music_album_item_margin=0x7f0900e5;
        public static final int music_circle_width=0x7f0900e1;
        public static final int music_song_item_height=0x7f0900e4;
        public static final int music_top1_height=0x7f0900e6;
        public static final int music_top2_height=0x7f0900e7;
        public static final int music_top_offset=0x7f0900e8;
        public static final int navigation_bar_height=0x7f0900a3;
        public static final int note_content_add_btn_height=0x7f09008e;
        public static final int note_content_container_padding_right=0x7f09008a;
        public static final int note_content_linespacingextra=0x7f09008b;
        public static final int note_content_margin_top=0x7f09008d;
        public static final int note_content_padding_bottom=0x7f09008f;
        public static final int note_content_padding_left=0x7f09008c;
        public static final int note_content_point_padding_left=0x7f090088;
        public static final int note_content_point_padding_top=0x7f090089;
        public static final int note_content_width=0x7f090086;
        public static final int note_dialog_edittext_margin_top=0x7f090097;
        public static final int note_dialog_edittext_padding_left=0x7f090095;
        public static final int note_dialog_edittext_text_size=0x7f090096;
        public static final int note_dialog_linespacingextra=0x7f090094;
        public static final int note_dialog_title_height=0x7f090091;
        public static final int note_dialog_title_margin_left=0x7f090092;
        public static final int note_dialog_title_text_size=0x7f090093;
        public static final int note_dialog_width=0x7f090090;
        public static final int note_item_content_padding_top=0x7f090081;
        public static final int note_item_padding_right=0x7f09007f;
        public static final int note_item_point_padding_left=0x7f090080;
        public static final int note_item_time_padding_right=0x7f090082;
        public static final int note_left_decorate_line_width=0x7f090087;
        public static final int note_list_dividerheight=0x7f090084;
        public static final int note_list_downarray_height=0x7f090085;
        public static final int note_list_padding_top=0x7f090083;
        public static final int scene_btn_height=0x7f0900e9;
        public static final int scroll_zone=0x7f090045;
        public static final int shortcut_preview_padding_left=0x7f09004f;
        public static final int shortcut_preview_padding_right=0x7f090050;
        public static final int shortcut_preview_padding_top=0x7f090051;
        public static final int shortcutmenu_height=0x7f0900a4;
        public static final int shortcutmenu_item_height=0x7f0900a5;
        public static final int spacing_size_10=0x7f09002f;
        public static final int spacing_size_5=0x7f09002e;
        public static final int status_bar_height=0x7f0900a2;
        public static final int tabcontent_padding_right=0x7f090066;
        public static final int tabhostlayer_frame_padding_bottom=0x7f09005e;
        public static final int tabhostlayer_frame_padding_top=0x7f09005d;
        public static final int tabhostlayer_margin_left=0x7f090056;
        public static final int tabhostlayer_padding_left=0x7f090057;
        public static final int tabhostlayer_switcher_height=0x7f09005c;
        public static final int tabhostlayer_switcher_img_margin=0x7f09005a;
        public static final int tabhostlayer_switcher_img_margin_top=0x7f09005b;
        public static final int tabhostlayer_switcher_img_width=0x7f090059;
        public static final int tabhostlayer_switcher_margin_top=0x7f090058;
        public static final int time_layer_date_margin_top=0x7f09007d;
        public static final int time_layer_digtal_height=0x7f090077;
        public static final int time_layer_digtal_padiing=0x7f090078;
        public static final int time_layer_digtal_padiing_w=0x7f090079;
        public static final int time_layer_digtal_width=0x7f090074;
        public static final int time_layer_digtal_width_l=0x7f090076;
        public static final int time_layer_digtal_width_w=0x7f090075;
        public static final int time_layer_padding_bottom=0x7f09007c;
        public static final int time_layer_padding_left=0x7f09007b;
        public static final int time_layer_small_padding=0x7f09007a;
        public static final int timeweather_cityname_textsize=0x7f0900f3;
        public static final int timeweather_future_margintop=0x7f0900f2;
        public static final int timeweather_time_textsize=0x7f0900f1;
        public static final int timeweather_today_height=0x7f0900f0;
        public static final int timeweather_today_margintop=0x7f0900ef;
        public static final int todolist_add_btn_padding_right=0x7f09006a;
        public static final int todolist_add_btn_width=0x7f090069;
        public static final int todolist_checkbox_layout_padding_top=0x7f0900d6;
        public static final int todolist_checkbox_padding_left=0x7f0900d7;
        public static final int todolist_checkbox_padding_top=0x7f0900d8;
        public static final int todolist_divider_height=0x7f090068;
        public static final int todolist_item_padding_left=0x7f09006f;
        public static final int todolist_item_padding_top=0x7f090070;
        public static final int todolist_padding_top=0x7f090067;
        public static final int todolist_title_height=0x7f0900d5;
        public static final int toolbar_button_horizontal_padding=0x7f09003c;
        public static final int toolbar_button_vertical_padding=0x7f09003b;
        public static final int toolbar_external_icon_height=0x7f09003e;
        public static final int toolbar_external_icon_width=0x7f09003d;
        public static final int url_padding_left=0x7f0900ca;
        public static final int user_folder_padding=0x7f0900cc;
        public static final int w1_dimen=0x7f0900a8;
        public static final int w1a_dimen=0x7f09007e;
        public static final int w1c_dimen=0x7f0900cf;
        public static final int w1d_dimen=0x7f0900b5;
        public static final int weather_time_widget_padding_left=0x7f0900ce;
        public static final int wheel_text_size=0x7f0900cd;
        public static final int workspace_max_gap=0x7f090039;
        public static final int workspace_overscroll_drawable_padding=0x7f09003a;
    }

    /**
     * These are resource IDs, not animations, and they must match the packaged resource table. Load
     * them through the platform, for example AnimationUtils.loadAnimation.
     */
    public static final class anim {
      public static final int dialog_enter_anim=0x7f050000;
      public static final int dialog_exit_anim=0x7f050001;
      public static final int fade_in_fast=0x7f050002;
      public static final int fade_out_fast=0x7f050003;
      public static final int slide_down_hide=0x7f050004;
      public static final int slide_down_show=0x7f050005;
      public static final int slide_up_hide=0x7f050006;
      public static final int slide_up_show=0x7f050007;
      public static final int timeweather_refresh_scale=0x7f050008;
      public static final int timeweather_search_progress=0x7f050009;
    }

    /**
     * Fields are ordered by name, not by ID: sidebar_list holds the lowest value.
     */
    public static final class array {
      public static final int builtin_wallpapers=0x7f0d0001;
      public static final int sidebar_list=0x7f0d0000;
      public static final int weeklist=0x7f0d0002;
    }

    /**
     * Each constant is an attribute resource ID used by layout XML and styleable arrays. Its value
     * must match the packaged resource table, so it cannot be changed here alone.
     */
    public static final class attr {
      /**
       * Fields are sorted by name, not by ID: anchorPoint holds 0x7f010062 while show_pictures holds
       * 0x7f010000.
       */
      public static final int anchorPoint=0x7f010062;
      public static final int auxiliary_view_position=0x7f010015;
      public static final int barColor=0x7f010050;
      public static final int barLength=0x7f010058;
      public static final int barWidth=0x7f010057;
      /**
       * Each X and Y counterpart is a separate attribute with its own ID, here 0x7f01001b and
       * 0x7f01001c. Reading one never supplies the other.
       */
      public static final int cellCountX=0x7f01001b;
      public static final int cellCountY=0x7f01001c;
      public static final int cellHeight=0x7f01001e;
      public static final int cellWidth=0x7f01001d;
      public static final int checkLaunch=0x7f010040;
      public static final int circleColor=0x7f010056;
      public static final int className=0x7f010034;
      public static final int clingFocusedX=0x7f010032;
      public static final int clingFocusedY=0x7f010033;
      public static final int confirm_logout=0x7f01000c;
      public static final int container=0x7f010036;
      public static final int countX=0x7f01004b;
      public static final int countY=0x7f01004c;
      public static final int defaultScreen=0x7f01001a;
      public static final int delayMillis=0x7f010055;
      public static final int displayable=0x7f010048;
      public static final int done_button_background=0x7f010006;
      public static final int done_button_text=0x7f010004;
      public static final int dragView=0x7f010060;
      public static final int drawIdentifier=0x7f010018;
      public static final int extra_fields=0x7f010001;
      public static final int fadeColor=0x7f01005e;
      public static final int fetch_user_info=0x7f01000d;
      public static final int flingVelocity=0x7f01005f;
      public static final int foreground_color=0x7f010012;
      public static final int headIcon=0x7f01004e;
      public static final int heightGap=0x7f010020;
      public static final int horizontal_alignment=0x7f010016;
      public static final int icon=0x7f01003c;
      public static final int initialState=0x7f010063;
      public static final int isLast=0x7f01004d;
      public static final int is_cropped=0x7f010011;
      public static final int key=0x7f010043;
      public static final int keycode=0x7f01003f;
      public static final int lineColor=0x7f01004f;
      public static final int login_text=0x7f01000e;
      public static final int logout_text=0x7f01000f;
      public static final int maxAppCellCountX=0x7f01002e;
      public static final int maxAppCellCountY=0x7f01002f;
      public static final int maxGap=0x7f010021;
      public static final int multi_select=0x7f010007;
      public static final int object_id=0x7f010013;
      public static final int overlay=0x7f010061;
      public static final int packageName=0x7f010035;
      public static final int pageIndicator=0x7f01002d;
      public static final int pageLayoutHeightGap=0x7f010028;
      public static final int pageLayoutPaddingBottom=0x7f01002a;
      public static final int pageLayoutPaddingLeft=0x7f01002b;
      public static final int pageLayoutPaddingRight=0x7f01002c;
      public static final int pageLayoutPaddingTop=0x7f010029;
      public static final int pageLayoutWidthGap=0x7f010027;
      public static final int panelHeight=0x7f01005b;
      public static final int paralaxOffset=0x7f01005d;
      public static final int preset_size=0x7f010010;
      public static final int radius_in_meters=0x7f010008;
      public static final int rank=0x7f010046;
      public static final int results_limit=0x7f010009;
      public static final int rimColor=0x7f010051;
      public static final int rimWidth=0x7f010053;
      public static final int scene=0x7f010041;
      public static final int screen=0x7f010037;
      public static final int search_text=0x7f01000a;
      public static final int shadowHeight=0x7f01005c;
      /**
       * The 100 fields cover 0x7f010000 through 0x7f010063, one ID each with no value repeated.
       */
      public static final int show_pictures=0x7f010000;
      public static final int show_search_box=0x7f01000b;
      public static final int show_title_bar=0x7f010002;
      public static final int stylevalue=0x7f010047;
      public static final int sourceImageViewId=0x7f010025;
      public static final int sourceViewId=0x7f010017;
      public static final int spanX=0x7f01003a;
      public static final int spanY=0x7f01003b;
      public static final int spinSpeed=0x7f010054;
      public static final int stateHotwordOn=0x7f010026;
      public static final int strokeColor=0x7f010022;
      public static final int strokeTextColor=0x7f010023;
      public static final int strokeWidth=0x7f010024;
      public static final int style=0x7f010014;
      public static final int text=0x7f010052;
      public static final int textColor=0x7f01005a;
      public static final int textSize=0x7f010059;
      public static final int title=0x7f01003d;
      public static final int title_bar_background=0x7f010005;
      public static final int title_text=0x7f010003;
      public static final int uri=0x7f01003e;
      public static final int useUri=0x7f010042;
      public static final int value=0x7f010044;
      public static final int widgetCellHeightGap=0x7f010031;
      public static final int widgetCellWidthGap=0x7f010030;
      public static final int widgetCountX=0x7f010049;
      public static final int widgetCountY=0x7f01004a;
      public static final int widthGap=0x7f01001f;
      public static final int windowSize=0x7f010019;
      public static final int workspace=0x7f010045;
      /**
       * Field names mirror the attribute names used in XML, so short names such as x and y stay
       * exactly as declared.
       */
      public static final int x=0x7f010038;
      public static final int y=0x7f010039;
    }

    /**
     * Only IDs live here. The true or false value is read from resources at run time, for example with
     * getBoolean.
     */
    public static final class bool {
      public static final int allow_rotation=0x7f0f0003;
      public static final int config_largeHeap=0x7f0f0000;
      public static final int config_useCustomClings=0x7f0f0005;
      public static final int config_useDropTargetDownTransition=0x7f0f0004;
      public static final int debug_memory_enabled=0x7f0f0007;
      public static final int hotseat_transpose_layout_with_orientation=0x7f0f0006;
      public static final int is_large_tablet=0x7f0f0002;
      public static final int is_tablet=0x7f0f0001;
    }

    /**
     * These are color resource IDs, not ARGB values. Passing one straight to a paint or view method
     * that expects a color draws whatever 0x7f0a0025 means as ARGB, not black_20. Resolve the ID with
     * getColor first.
     */
    public static final class color {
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
      public static final int launcher_bg_color=0x7f0a003c;
      public static final int battery_bg_grey_color=0x7f0a0340;
    }

    /**
     * Each field holds the integer ID of one drawable resource. Code passes the ID, not a file name,
     * to calls such as Resources.getDrawable or setImageResource. Every value must match the resource
     * table packaged with the app. The class is final, and every member is a static constant, so
     * nothing here is meant to be created or extended.
     */
    public static final class drawable {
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
        public static final int xh_ok_selector = 0x7f020340;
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
        /** The plain background of a to-do row (tabhost). */
        public static final int todo_row_bkg = 2130838272;
    }

    /**
     * View id constants for this app. Each field is a public static final int with a constant
     * initializer, so the Java compiler copies the number into every class that reads it rather than
     * loading this field at run time. If a value here changes, every class that uses it has to be
     * rebuilt as well. Otherwise it keeps the old number, and calls such as findViewById return null
     * or a different view. The field names are the id names used in layouts and code, so renaming one
     * field leaves every reference to the old name unresolved.
     */
    public static final class id {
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
        public static final int act_bar_close_button=0x7f080380;
        public static final int timeweather_search_layout=0x7f0802c0;
        public static final int timewidget_root=0x7f080400;
        public static final int content_top=0x7f080440;
        public static final int gprs_detail_button=0x7f080441;
    }

    /**
     * Each constant is a resource id, not the configured number; read the value with
     * Resources.getInteger(id). The ids run from 2131623936 to 2131623971 but are not in name order,
     * so a constant's place in this list says nothing about its id.
     */
    public static final class integer {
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

    /**
     * Ids of layout resources, passed to LayoutInflater.inflate or setContentView. They run
     * consecutively in alphabetical name order from 2130968576, so each id is that base plus the
     * name's position. For example, applist is the tenth name, so its id is 2130968576 + 9 =
     * 2130968585. The values only hold against the resource table packed with this build, so never
     * store them in a database or preferences and never compare them across builds.
     */
    public static final class layout {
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

    /**
     * Ids of mipmap icons: five entries, from 2130903040 to 2130903044.
     */
    public static final class mipmap {
        public static final int ic_about_desktop_logo = 2130903040;
        public static final int ic_launcher_application = 2130903041;
        public static final int ic_launcher_home = 2130903042;
        public static final int ic_launcher_wallpaper = 2130903043;
        public static final int on_boarding_welcome = 2130903044;
    }

    /**
     * Plural ids; resolve them with getQuantityString(id, count), which picks the form for count.
     */
    public static final class plurals {
        public static final int NNNtracksdeleted = 2131755008;
        public static final int NNNtrackstoplaylist = 2131755009;
        public static final int Nsongs = 2131755010;
        public static final int Nsongscomp = 2131755011;
    }

    /**
     * Raw resource id; read its bytes through the stream that Resources.openRawResource returns.
     */
    public static final class raw {
        public static final int timeweather_citywoeidlist = 2131165184;
    }

    /**
     * Ids of styles and themes, used with setTheme, a style attribute or as defStyleRes. The 39 ids
     * run from 2131492864 to 2131492902 but are not in name order, and the com_facebook_ styles hold
     * the two lowest.
     */
    public static final class string {
        public static final int about=0x7f0b0000;
        public static final int activity_not_found=0x7f0b0046;
        public static final int april=0x7f0b0001;
        public static final int august=0x7f0b0002;
        public static final int battery_charging=0x7f0b0003;
        public static final int battery_close_message=0x7f0b0004;
        public static final int battery_time_left=0x7f0b0005;
        public static final int cancel=0x7f0b0131;
        public static final int cannot_switch_gprs=0x7f0b0006;
        public static final int check_the_network=0x7f0b0119;
        public static final int clock_date=0x7f0b0007;
        public static final int confirm=0x7f0b012d;
        public static final int data_consumption_today_empty=0x7f0b0008;
        public static final int december=0x7f0b0009;
        public static final int default_desktop_settings=0x7f0b000a;
        public static final int delete_target_shortcut=0x7f0b000b;
        public static final int delete_scene_message=0x7f0b0132;
        public static final int delete_target_uninstall=0x7f0b000c;
        public static final int end=0x7f0b000d;
        public static final int february=0x7f0b000e;
        public static final int folder_name=0x7f0b013b;
        public static final int Friday=0x7f0b000f;
        public static final int friday=0x7f0b0010;
        public static final int gprs_page_title=0x7f0b0011;
        public static final int info_battery_title=0x7f0b0012;
        public static final int info_clean_memory_detail=0x7f0b010d;
        public static final int info_clean_memory_loading=0x7f0b010c;
        public static final int info_clean_memory_title=0x7f0b010b;
        public static final int info_clean_no_storage_settings=0x7f0b0107;
        public static final int info_clean_storage_audio=0x7f0b0110;
        public static final int info_clean_storage_detail=0x7f0b010f;
        public static final int info_clean_storage_image=0x7f0b0112;
        public static final int info_clean_storage_other=0x7f0b0113;
        public static final int info_clean_storage_title=0x7f0b010e;
        public static final int info_clean_storage_video=0x7f0b0111;
        public static final int info_clean_title=0x7f0b0108;
        public static final int info_fb_ok=0x7f0b0013;
        public static final int info_fb_share_caption=0x7f0b0014;
        public static final int info_fb_share_fail_title=0x7f0b0015;
        public static final int info_fb_share_success_hi=0x7f0b0016;
        public static final int info_fb_share_success_msg=0x7f0b0017;
        public static final int info_fb_share_success_title=0x7f0b0018;
        public static final int january=0x7f0b0019;
        public static final int july=0x7f0b001a;
        public static final int june=0x7f0b001b;
        public static final int march=0x7f0b001c;
        public static final int may=0x7f0b001d;
        public static final int memory_optimized=0x7f0b001e;
        public static final int memory_released_unknown=0x7f0b001f;
        public static final int mode_setting_conn_title=0x7f0b0020;
        public static final int Monday=0x7f0b0021;
        public static final int monday=0x7f0b0022;
        public static final int money_month_April=0x7f0b0023;
        public static final int money_month_August=0x7f0b0024;
        public static final int money_month_December=0x7f0b0025;
        public static final int money_month_February=0x7f0b0026;
        public static final int money_month_January=0x7f0b0027;
        public static final int money_month_July=0x7f0b0028;
        public static final int money_month_June=0x7f0b0029;
        public static final int money_month_March=0x7f0b002a;
        public static final int money_month_May=0x7f0b002b;
        public static final int money_month_November=0x7f0b002c;
        public static final int money_month_October=0x7f0b002d;
        public static final int money_month_September=0x7f0b002e;
        public static final int music_all_songs=0x7f0b0340;
        public static final int no_find_city=0x7f0b002f;
        public static final int november=0x7f0b0030;
        public static final int october=0x7f0b0031;
        public static final int ok=0x7f0b0032;
        public static final int page_title_quicksettings=0x7f0b0033;
        public static final int reset_default_value=0x7f0b0034;
        public static final int Saturday=0x7f0b0035;
        public static final int saturday=0x7f0b0036;
        public static final int september=0x7f0b0037;
        public static final int start=0x7f0b0038;
        public static final int Sunday=0x7f0b0039;
        public static final int sunday=0x7f0b003a;
        public static final int sys_busy=0x7f0b003b;
        public static final int Thursday=0x7f0b003c;
        public static final int thursday=0x7f0b003d;
        public static final int toggle_bluetooth=0x7f0b003e;
        public static final int toggle_brightness=0x7f0b003f;
        public static final int toggle_sound=0x7f0b0040;
        public static final int toggle_wifi=0x7f0b0041;
        public static final int Tuesday=0x7f0b0042;
        public static final int tuesday=0x7f0b0043;
        public static final int Wednesday=0x7f0b0044;
        public static final int wednesday=0x7f0b0045;
        public static final int weather_sunday=0x7f0b01bf;
        public static final int weather_saturday=0x7f0b01c0;
        public static final int weather_friday=0x7f0b01c1;
        public static final int weather_thursday=0x7f0b01c2;
        public static final int weather_wednesday=0x7f0b01c3;
        public static final int weather_tuesday=0x7f0b01c4;
        public static final int weather_monday=0x7f0b01c5;
        public static final int weather_storm=0x7f0b01c6;
        public static final int weather_thunderstorm=0x7f0b01c7;
        public static final int weather_drizzle=0x7f0b01c8;
        public static final int weather_showers=0x7f0b01c9;
        public static final int weather_snow=0x7f0b01ca;
        public static final int weather_hail=0x7f0b01cb;
        public static final int weather_sleet=0x7f0b01cc;
        public static final int weather_dust=0x7f0b01cd;
        public static final int weather_fog=0x7f0b01ce;
        public static final int weather_windy=0x7f0b01cf;
        public static final int weather_cold=0x7f0b01d0;
        public static final int weather_cloudy=0x7f0b01d1;
        public static final int weather_hot=0x7f0b01d2;
        public static final int weather_not_available=0x7f0b01d3;
        public static final int weather_clear_night=0x7f0b01d4;
        public static final int weather_sunny=0x7f0b01d5;
        public static final int timeweather_refresh=0x7f0b02c0;
        public static final int timeweather_fahrenheit=0x7f0b02c1;
        public static final int weather_server=0x7f0b02c2;
        public static final int uninstall_system_app_text=0x7f0b0240;
        public static final int info_fb_install=0x7f0b0480;
        public static final int info_fb_login=0x7f0b0481;
        public static final int applist_mode_icons=0x7f0b03c0;
        public static final int applist_mode_list=0x7f0b03c1;
        public static final int applist_mode_newest=0x7f0b03c2;
        public static final int applist_mode_oldest=0x7f0b03c3;
        public static final int applist_search_hint=0x7f0b03c4;
        public static final int widget_dims_format=0x7f0b0400;
        public static final int overview_widgets=0x7f0b0401;
        public static final int gprs_detail_button=0x7f0b0440;
    }

    public static final class style {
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

    /**
     * The int constants are positions, not ids. Pass one of the int[] attribute arrays to
     * obtainStyledAttributes, then read the returned TypedArray at the constant with the matching
     * prefix. The position of an id in its array is the only link between them, so inserting or
     * reordering an id shifts every index after it.
     */
    public static final class styleable {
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
        public static final int[] AppWidgetPager;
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
            AppWidgetPager = new int[]{0x7f010049, 0x7f01004a};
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

    public static final class xml {
        public static final int default_favorites = 2131099648;
        public static final int default_screens = 2131099649;
        public static final int desktop_screen = 2131099650;
        public static final int mostuse = 2131099651;
        public static final int preferences_ds = 2131099652;
        public static final int scene_screen = 2131099653;
    }
}
