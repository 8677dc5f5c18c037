/*
 * Overrides the app's display metrics so that dp sizes scale with the shorter screen side. The
 * first initialize call captures the real metrics, derives scaled ones and writes them into the
 * context's Resources; later calls just write them again. getInstance throws until initialize has
 * run, and restoreOriginalMetrics puts the captured real values back.
 */
package com.zenlanor.bajlauncher.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityManager
{
  private static DensityManager instance;
  private Context context;
  /**
   * Snapshot taken once at construction; later changes to the real metrics are not picked up.
   */
  private DisplayMetrics originalMetrics = new DisplayMetrics();
  private DisplayMetrics scaledMetrics = new DisplayMetrics();
  private int designWidth = 360;

  // Scales the density so that the shorter screen side spans designWidth dp.
  private DensityManager(Context context)
  {
    this.context = context;
    this.originalMetrics.setTo(context.getResources().getDisplayMetrics());
    this.scaledMetrics.setTo(this.originalMetrics);
    int shortSide;
    if (this.originalMetrics.widthPixels > this.originalMetrics.heightPixels)
      shortSide = this.originalMetrics.heightPixels;
    else
      shortSide = this.originalMetrics.widthPixels;
    // Integer division truncates: a short side of 1000 gives 1000 * 160 / 360 = 444, while density
    // is 2.777.
    int dpi = shortSide * DisplayMetrics.DENSITY_DEFAULT / this.designWidth;
    // For example, 1080x1920 pixels gives shortSide 1080, density 1080 / 360 = 3.0 and densityDpi
    // 3.0 * 160 = 480. A fontScale of 1.15 gives scaledDensity 3.45.
    this.scaledMetrics.density = ((float)shortSide / this.designWidth);
    this.scaledMetrics.densityDpi = dpi;
    // fontScale is read once here, so a later font size change is not reflected.
    this.scaledMetrics.scaledDensity = (this.scaledMetrics.density * this.context.getResources().getConfiguration().fontScale);
    this.scaledMetrics.xdpi = dpi;
    this.scaledMetrics.ydpi = dpi;
    applyScaledMetrics();
  }

  public static DensityManager getInstance()
  {
    if (instance == null)
      throw new IllegalStateException("should call initialize firstly");
    return instance;
  }

  public static void initialize(Context context)
  {
    if (instance == null)
      instance = new DensityManager(context);
    else
      instance.applyScaledMetrics();
  }

  public final void applyScaledMetrics()
  {
    // setTo copies every field into the live DisplayMetrics held by Resources.
    this.context.getResources().getDisplayMetrics().setTo(this.scaledMetrics);
  }

  public final void restoreOriginalMetrics()
  {
    this.context.getResources().getDisplayMetrics().setTo(this.originalMetrics);
  }
}
