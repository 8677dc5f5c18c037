/*
 * Caches a blurred copy of the current static wallpaper, or a downsampled default wallpaper, and
 * wraps it in a drawable through BitmapUtils.createSliceDrawable. BlurTask does the blurring,
 * filling blurredWallpaper and clearing the blurring and forceSync flags these methods check;
 * those fields are package-visible statics shared with it. A getWallpaperDrawable call that starts
 * a background blur can return null until the blur finishes.
 */
package com.zenlanor.bajlauncher.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.R;

import common.CommonUtils;

public final class WallpaperBlurManager
{
  /**
   * Shared with BlurTask; recycled whenever the wallpaper needs a refresh or the default
   * background is used.
   */
  static Bitmap blurredWallpaper;
  static String tag = "WallPaperBlurManager";
  /**
   * Decoded once and kept for later calls; recycleBlurredBitmap does not touch it.
   */
  private static Bitmap sampledWallpaper;
  static boolean blurring = false;
  static boolean forceSync = false;

  public static Bitmap getBlurredBitmap()
  {
    return blurredWallpaper;
  }

  public static Drawable getWallpaperDrawable(Context context)
  {
    Drawable drawable = null;
    if (context != null)
    {
      if (LauncherAppState.getInstance().needsWallpaperRefresh())
        recycleBlurredBitmap();
      if (CommonUtils.useDefaultWallpaperBackground(context))
      {
        recycleBlurredBitmap();
        if (sampledWallpaper == null)
        {
          BitmapFactory.Options options = new BitmapFactory.Options();
          // inSampleSize 4 decodes at a quarter of each side, so about one sixteenth of the
          // pixels.
          options.inSampleSize = 4;
          sampledWallpaper = BitmapFactory.decodeResource(context.getResources(), R.drawable.wallpaper_green, options);
        }
        drawable = BitmapUtils.createSliceDrawable(context, sampledWallpaper, false);
      }
      else
      {
        if (blurredWallpaper == null)
          blurCurrentWallpaper(context, null);
        if (blurredWallpaper != null)
          drawable = BitmapUtils.createSliceDrawable(context, blurredWallpaper, false);
      }
    }
    return drawable;
  }

  public static void blurCurrentWallpaper(Context context, BlurCallback callback)
  {
    Bitmap wallpaper = null;
    WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
    // Only static wallpapers are blurred, since getWallpaperInfo is non-null for live wallpapers;
    // a cached or running blur is not started again.
    if ((wallpaperManager != null) && (blurredWallpaper == null) && (!blurring) && (wallpaperManager.getWallpaperInfo() == null))
    {
      // Drops the manager's cached copy so getDrawable loads the current wallpaper.
      wallpaperManager.forgetLoadedWallpaper();
      Drawable drawable;
      try
      {
        drawable = wallpaperManager.getDrawable();
      }
      catch (OutOfMemoryError e)
      {
        Log.w(tag, "No memory load current wallpaper", e);
        drawable = null;
      }
      catch (Exception e)
      {
        Log.w(tag, "WallpaperManager gave us null drawable!", e);
        drawable = null;
      }
      if ((drawable instanceof BitmapDrawable))
        wallpaper = ((BitmapDrawable)drawable).getBitmap();
      if ((wallpaper != null) && (!wallpaper.isRecycled()))
      {
        // Set before the task starts so other callers see a blur in progress and BlurTask's loop
        // runs.
        blurring = true;
        BlurTask blurTask = new BlurTask(wallpaper, context, callback);
        // When forceSync is set, the blur runs on the calling thread, which blocks until it
        // finishes.
        if (!forceSync)
          new Thread(blurTask).start();
        else
          blurTask.run();
      }
    }
  }

  public static void recycleBlurredBitmap()
  {
    if (blurredWallpaper != null)
    {
      // Recycling frees the pixels at once; any drawable already built from this bitmap refers to
      // a recycled bitmap afterwards.
      blurredWallpaper.recycle();
      blurredWallpaper = null;
    }
  }
}
