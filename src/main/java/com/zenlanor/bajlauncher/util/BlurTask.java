/*
 * Blurs a wallpaper bitmap and publishes the result through WallpaperBlurManager's shared static
 * fields, then clears its busy flags and notifies the callback. It runs on a new thread or inline,
 * depending on forceSync.
 */
package com.zenlanor.bajlauncher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

final class BlurTask
  implements Runnable
{
  private final Bitmap bitmap;
  private final BlurCallback callback;
  private final Context context;

  BlurTask(Bitmap bitmap, Context context, BlurCallback callback)
  {
    this.bitmap = bitmap;
    this.context = context;
    this.callback = callback;
  }

  // On an Error (such as running out of memory) the source is halved and the blur is retried.
  public final void run()
  {
    Bitmap source = this.bitmap;
    // The loop ends once a pass clears blurring, whether it succeeded or hit an Exception; an
    // Error skips that reset, so the loop repeats on the smaller bitmap.
    while (WallpaperBlurManager.blurring)
      try
      {
        try
        {
          Bitmap blurred = BitmapUtils.blur(source, 4);
          // The result is kept only when it is a different bitmap from a source that is still
          // valid.
          if ((source != null) && (!source.isRecycled()) && (source != blurred))
            WallpaperBlurManager.blurredWallpaper = blurred;
        }
        catch (Exception e)
        {
          Log.e(WallpaperBlurManager.tag, "blurWallpaper-->fast blur error", e);
        }
        WallpaperBlurManager.blurring = false;
        WallpaperBlurManager.forceSync = false;
        if (this.callback != null)
          this.callback.onBlurred();
      }
      catch (Error error)
      {
        int halfWidth = source.getWidth() / 2;
        source = BitmapUtils.scaleBitmap(source, halfWidth, source.getHeight() / 2, true);
      }
  }
}
