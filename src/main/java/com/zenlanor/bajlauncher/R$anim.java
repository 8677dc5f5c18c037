package com.zenlanor.bajlauncher;

/**
 * These are resource IDs, not animations, and they must match the packaged resource table. Load
 * them through the platform, for example AnimationUtils.loadAnimation.
 */
public final class R$anim {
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
