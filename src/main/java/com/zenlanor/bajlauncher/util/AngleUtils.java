package com.zenlanor.bajlauncher.util;

import android.graphics.BitmapFactory;
import android.net.Uri;

public final class AngleUtils
{
  static
  {
    Uri.parse("content://media/external/audio/albumart");
    new BitmapFactory.Options();
  }

  /**
   * Fraction of total as degrees: 25 of 100 gives 90. A total of 0 yields infinity or NaN,
   * following double division.
   */
  public static double angle(double value, double total)
  {
    return 360.0D * (value / total);
  }
}
