package com.zenlanor.bajlauncher;

/**
 * Fields are ordered by name, not by ID: sidebar_list holds the lowest value.
 */
public final class R$array {
  public static final int builtin_wallpapers=0x7f0d0001;
  public static final int sidebar_list=0x7f0d0000;
  public static final int weeklist=0x7f0d0002;
}
