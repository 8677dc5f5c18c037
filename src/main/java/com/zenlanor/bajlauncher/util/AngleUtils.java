/*
 * Scales a value's fraction of a total to degrees: 1 of 4 gives 90.
 */
package com.zenlanor.bajlauncher.util;

public final class AngleUtils
{
  public static double angle(double value, double total)
  {
    return 360.0D * (value / total);
  }
}
