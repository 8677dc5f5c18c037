package com.zenlanor.bajlauncher;

/**
 * Each constant is an attribute resource ID used by layout XML and styleable arrays. Its value
 * must match the packaged resource table, so it cannot be changed here alone.
 */
public final class R$attr {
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
