package com.zenlanor.bajlauncher;

/**
 * Only IDs live here. The true or false value is read from resources at run time, for example with
 * getBoolean.
 */
public final class R$bool {
  public static final int allow_rotation=0x7f0f0003;
  public static final int config_largeHeap=0x7f0f0000;
  public static final int config_useCustomClings=0x7f0f0005;
  public static final int config_useDropTargetDownTransition=0x7f0f0004;
  public static final int debug_memory_enabled=0x7f0f0007;
  public static final int hotseat_transpose_layout_with_orientation=0x7f0f0006;
  public static final int is_large_tablet=0x7f0f0002;
  public static final int is_tablet=0x7f0f0001;
}
