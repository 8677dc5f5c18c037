/*
 * Static bitmap helpers. They blur a copied bitmap by sliding a weighted window along rows and
 * then columns, capture a view into a new bitmap through one shared canvas, and crop a
 * wallpaper-sized bitmap to a screen-sized slice chosen by the workspace's current page. They also
 * round corners, scale, and draw a drawable into a bitmap. The methods do not call one another;
 * the only shared state is the static scratchCanvas and its 1x1 fallbackBitmap, both used only by
 * captureView. Failures in blur and captureView become a null result, while scaleBitmap returns
 * its input when scaling throws an Error.
 */
package com.zenlanor.bajlauncher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import device.DeviceScreen;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.PhotoDrawable;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.Workspace;

public final class BitmapUtils
{
  /**
   * A 1x1 bitmap that captureView attaches to scratchCanvas when detaching with null throws.
   */
  private static Bitmap fallbackBitmap;
  private static Canvas scratchCanvas = new Canvas();

  static
  {
    fallbackBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
  }

  /**
   * Returns a blurred copy and leaves the input untouched. Each output channel is a weighted mean
   * over 2*radius+1 neighbours, with weights rising linearly to the centre: radius 2 gives weights
   * 1,2,3,2,1. Returns null when the copy fails, when radius is 0 or less, or when the pass throws
   * an Exception.
   */
  public static Bitmap blur(Bitmap bitmap, int radius)
  {
    Bitmap copy;
    try
    {
      // The copy must be mutable because setPixels writes the result into it at the end.
      copy = bitmap.copy(bitmap.getConfig(), true);
    }
    catch (Error error)
    {
      copy = null;
    }
    catch (Exception exception)
    {
      copy = null;
    }
    if (copy != null)
    {
      // A radius of 0 or less yields null rather than the copy.
      if (radius <= 0)
      {
        bitmap = null;
      }
      else
      {
        try
        {
          int width = copy.getWidth();
          int height = copy.getHeight();
          int[] pixels = new int[width * height];
          copy.getPixels(pixels, 0, width, 0, 0, width, height);
          int maxX = width - 1;
          int maxY = height - 1;
          int pixelCount = width * height;
          int kernelSize = radius + radius + 1;
          int[] reds = new int[pixelCount];
          int[] greens = new int[pixelCount];
          int[] blues = new int[pixelCount];
          int[] edgeIndex = new int[Math.max(width, height)];
          // halfKernel equals radius+1, so weightSum is (radius+1)^2, the total of the triangular
          // weights; for radius 2 that is 9 = 1+2+3+2+1.
          int halfKernel = kernelSize + 1 >> 1;
          int weightSum = halfKernel * halfKernel;
          // Lookup table dividing a weighted sum by the total weight
          int[] divideTable = new int[weightSum * 256];
          // The largest weighted sum is 255*weightSum, which is below weightSum*256, so every
          // lookup stays in range; with weightSum 9, a sum of 900 maps to 100.
          for (int index = 0; index < weightSum * 256; index++)
            divideTable[index] = index / weightSum;
          // Ring buffer of kernelSize RGB triples holding the pixels currently in the window;
          // stackPointer marks the centre slot.
          int[][] stack = new int[kernelSize][3];
          int centerWeight = radius + 1;
          int rowOffset = 0;
          int pixelIndex = 0;

          // Horizontal pass into the channel arrays
          for (int y = 0; y < height; y++)
          {
            // sum is the weighted total, inSum totals the pixels right of the centre, and outSum
            // totals the centre and the pixels left of it.
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            for (int offset = -radius; offset <= radius; offset++)
            {
              // pixelIndex is still at the row start here; offsets are clamped to 0..maxX, so the
              // edge pixel is repeated past the border.
              int pixel = pixels[Math.min(maxX, Math.max(offset, 0)) + pixelIndex];
              int[] entry = stack[offset + radius];
              entry[0] = pixel >> 16 & 0xFF;
              entry[1] = pixel >> 8 & 0xFF;
              entry[2] = pixel & 0xFF;
              int weight = centerWeight - Math.abs(offset);
              redSum += entry[0] * weight;
              greenSum += entry[1] * weight;
              blueSum += entry[2] * weight;
              if (offset > 0)
              {
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
              }
              else
              {
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
              }
            }
            int stackPointer = radius;
            // Each step writes the current mean, then slides one pixel. It subtracts outSum to
            // drop one weight level from the left half, replaces the oldest triple with the pixel
            // at x+radius+1 (clamped to maxX), adds that pixel to inSum and sum, and moves the new
            // centre from the in side to the out side.
            for (int x = 0; x < width; x++)
            {
              reds[pixelIndex] = divideTable[redSum];
              greens[pixelIndex] = divideTable[greenSum];
              blues[pixelIndex] = divideTable[blueSum];
              redSum -= redOutSum;
              greenSum -= greenOutSum;
              blueSum -= blueOutSum;
              // The slot radius positions behind the centre holds the pixel now leaving the
              // window.
              int[] entry = stack[(stackPointer - radius + kernelSize) % kernelSize];
              redOutSum -= entry[0];
              greenOutSum -= entry[1];
              blueOutSum -= entry[2];
              // The entering column depends only on x, so it is computed in the first row and
              // reused for every later row.
              if (y == 0)
                edgeIndex[x] = Math.min(x + radius + 1, maxX);
              int pixel = pixels[edgeIndex[x] + rowOffset];
              entry[0] = pixel >> 16 & 0xFF;
              entry[1] = pixel >> 8 & 0xFF;
              entry[2] = pixel & 0xFF;
              redInSum += entry[0];
              greenInSum += entry[1];
              blueInSum += entry[2];
              redSum += redInSum;
              greenSum += greenInSum;
              blueSum += blueInSum;
              stackPointer = (stackPointer + 1) % kernelSize;
              entry = stack[stackPointer];
              redOutSum += entry[0];
              greenOutSum += entry[1];
              blueOutSum += entry[2];
              redInSum -= entry[0];
              greenInSum -= entry[1];
              blueInSum -= entry[2];
              pixelIndex++;
            }
            rowOffset += width;
          }

          // Vertical pass back into the pixels
          for (int x = 0; x < width; x++)
          {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            // rowStart begins radius rows above the image; Math.max maps those rows to row 0, and
            // it stops growing once offset reaches maxY, so rows past the bottom repeat the last
            // row.
            int rowStart = -radius * width;
            for (int offset = -radius; offset <= radius; offset++)
            {
              int sourceIndex = Math.max(0, rowStart) + x;
              int[] entry = stack[offset + radius];
              entry[0] = reds[sourceIndex];
              entry[1] = greens[sourceIndex];
              entry[2] = blues[sourceIndex];
              int weight = centerWeight - Math.abs(offset);
              redSum += reds[sourceIndex] * weight;
              greenSum += greens[sourceIndex] * weight;
              blueSum += blues[sourceIndex] * weight;
              if (offset > 0)
              {
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
              }
              else
              {
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
              }
              if (offset < maxY)
                rowStart += width;
            }
            int stackPointer = radius;
            int targetIndex = x;
            for (int y = 0; y < height; y++)
            {
              // Keep the original alpha
              pixels[targetIndex] = ~0xFFFFFF & pixels[targetIndex] | divideTable[redSum] << 16 | divideTable[greenSum] << 8 | divideTable[blueSum];
              redSum -= redOutSum;
              greenSum -= greenOutSum;
              blueSum -= blueOutSum;
              int[] entry = stack[(stackPointer - radius + kernelSize) % kernelSize];
              redOutSum -= entry[0];
              greenOutSum -= entry[1];
              blueOutSum -= entry[2];
              // Cached per y in the first column and stored already multiplied by width, so it is
              // a row start offset.
              if (x == 0)
                edgeIndex[y] = Math.min(y + centerWeight, maxY) * width;
              int sourceIndex = edgeIndex[y] + x;
              entry[0] = reds[sourceIndex];
              entry[1] = greens[sourceIndex];
              entry[2] = blues[sourceIndex];
              redInSum += entry[0];
              greenInSum += entry[1];
              blueInSum += entry[2];
              redSum += redInSum;
              greenSum += greenInSum;
              blueSum += blueInSum;
              stackPointer = (stackPointer + 1) % kernelSize;
              entry = stack[stackPointer];
              redOutSum += entry[0];
              greenOutSum += entry[1];
              blueOutSum += entry[2];
              redInSum -= entry[0];
              greenInSum -= entry[1];
              blueInSum -= entry[2];
              targetIndex += width;
            }
          }
          // The horizontal pass read from pixels and the vertical pass wrote back into it, so
          // pixels now holds the final image.
          copy.setPixels(pixels, 0, width, 0, 0, width, height);
          bitmap = copy;
          return bitmap;
        }
        catch (Exception exception)
        {
          // Any Exception thrown during the passes turns the result into null.
          bitmap = null;
        }
      }
    }
    else
    {
      bitmap = null;
    }
    return bitmap;
  }

  /**
   * Draws the view into a new ARGB_8888 bitmap of the given size. Returns null if either size is 0
   * or the bitmap cannot be created; a negative size throws, and that is caught. The view draws
   * from its own origin, so a smaller size crops it and a larger one leaves the new bitmap's
   * transparent pixels showing.
   */
  public static Bitmap captureView(View view, int width, int height)
  {
    Bitmap bitmap = null;
    if (width != 0 && height != 0)
    {
      try
      {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        return bitmap;
      }
      catch (Error error)
      {
        error.printStackTrace();
        return bitmap;
      }
      // scratchCanvas is one static canvas reused across calls; the bitmap is attached only while
      // view.draw runs.
      scratchCanvas.setBitmap(bitmap);
      view.draw(scratchCanvas);
      // Detach the bitmap from the shared canvas
      try
      {
        scratchCanvas.setBitmap(null);
      }
      catch (Exception exception)
      {
        // Attaching the 1x1 fallback instead means the canvas no longer refers to the bitmap being
        // returned.
        scratchCanvas.setBitmap(fallbackBitmap);
        exception.printStackTrace();
      }
    }
    return bitmap;
  }

  /**
   * Returns null for a null bitmap. Otherwise it returns a PhotoDrawable that maps a window of the
   * bitmap onto bounds of shortSide by longSide pixels. The scrollable width is split into
   * pages[0] steps, and the window starts pages[1] steps in. For a 1080x1920 screen without a
   * navigation bar, a 2160x1920 bitmap and 5 workspace children on page 2, step is (2160-1080)/4 =
   * 270 and left is 540, giving source (540,0,1620,1920).
   */
  public static Drawable createSliceDrawable(Context context, Bitmap bitmap, boolean flag)
  {
    PhotoDrawable drawable;
    if (bitmap == null)
    {
      drawable = null;
    }
    else
    {
      // Number of scroll steps and the current step
      int[] pages = new int[2];
      // Every branch sets pages[0] to 1 or more, so the division at step never divides by zero.
      if ((context instanceof Launcher))
      {
        Launcher launcher = (Launcher)context;
        boolean isHtcOne;
        if (("htc".equalsIgnoreCase(Build.BRAND)) && ("HTC One".equalsIgnoreCase(Build.MODEL)))
        {
          // On this model a fixed 4 steps at position 2 replaces the workspace's values.
          pages[0] = 4;
          pages[1] = 2;
          isHtcOne = true;
        }
        else
        {
          isHtcOne = false;
        }
        if (!isHtcOne)
        {
          if ((launcher != null) && (launcher.getWorkspace() != null))
          {
            Workspace workspace = launcher.getWorkspace();
            // n pages have n-1 steps between them, with a minimum of 1.
            int steps = workspace.getChildCount();
            if (steps > 1)
              steps--;
            else
              steps = 1;
            int currentPage = workspace.getCurrentPage();
            pages[0] = steps;
            pages[1] = currentPage;
          }
          else
          {
            pages[0] = 3;
            pages[1] = 1;
          }
        }
      }
      else
      {
        // The same 3 steps at position 1 as a launcher without a workspace.
        pages[0] = 3;
        pages[1] = 1;
      }
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      int shortSide;
      // Sides are taken by size rather than orientation, so the window is always portrait-shaped.
      if (displayMetrics.widthPixels > displayMetrics.heightPixels)
        shortSide = displayMetrics.heightPixels;
      else
        shortSide = displayMetrics.widthPixels;
      int longSide;
      if (displayMetrics.widthPixels > displayMetrics.heightPixels)
        longSide = displayMetrics.widthPixels;
      else
        longSide = displayMetrics.heightPixels;
      int extraHeight = context.getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);
      int targetHeight = longSide + (!DeviceScreen.hasNavigationBar() ? 0 : extraHeight);
      float scale = 1.0F;
      int margin;
      // A bitmap shorter than the target height is scaled up to it; a 1000x960 bitmap with target
      // 1920 gives scale 2 and width 2000.
      if (height < targetHeight)
      {
        scale = (float)targetHeight / height;
        width = (int)(width * scale);
        if (DeviceScreen.hasNavigationBar())
        {
          // The margin is twice the excess of width over targetHeight minus 40dp, floored at 0.
          // step deducts it at both edges and left adds it once, so the window keeps that distance
          // from either side.
          margin = (Math.max(0, width - targetHeight) << 1) - (int)(displayMetrics.density * 40.0F);
          if (margin < 0)
            margin = 0;
        }
        else
        {
          margin = 0;
        }
      }
      else
      {
        margin = 0;
      }
      // A bitmap still narrower than the short side is instead scaled to that width, replacing the
      // height-based scale; step then comes out 0 or less.
      if (width < shortSide)
      {
        int originalWidth = bitmap.getWidth();
        scale = (float)shortSide / originalWidth;
        width = shortSide;
      }
      // When there is no room to scroll, step is 0 or less and the window starts at margin.
      int step = (width - shortSide - (margin << 1)) / pages[0];
      int left = (step <= 0 ? 0 : pages[1] * step) + margin;
      // Dividing by scale turns the screen-sized window back into bitmap pixels: in the 1000x960
      // example with 3 steps at position 1, step is 306, left is 306, and source is
      // (153,0,693,960).
      Rect source = new Rect((int)(left / scale), 0, (int)((left + shortSide) / scale), (int)(longSide / scale));
      Rect bounds = new Rect(0, 0, shortSide, longSide);
      drawable = new PhotoDrawable(bitmap);
      drawable.setRects(source, bounds);
    }
    return drawable;
  }

  /**
   * Returns a new ARGB_8888 bitmap the same size as the input; the input is neither changed nor
   * recycled.
   */
  public static Bitmap roundCorners(Bitmap bitmap)
  {
    Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(rounded);
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    RectF rectF = new RectF(rect);
    paint.setAntiAlias(true);
    canvas.drawRoundRect(rectF, 600F, 600F, paint);
    // SRC_IN keeps the bitmap only where the anti-aliased rounded rectangle drawn just before has
    // coverage, and leaves the rest transparent.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rect, paint);
    return rounded;
  }

  /**
   * Always takes the matrix path, so it never halves or recycles the input.
   */
  public static Bitmap scale(Bitmap bitmap, int targetWidth, int targetHeight)
  {
    return scaleBitmap(bitmap, targetWidth, targetHeight, false);
  }

  /**
   * Null input gives null. With halve set, the target sizes are ignored: the result is half the
   * input size without filtering, and the input is recycled, so callers must not use it
   * afterwards. Otherwise each axis scales independently with filtering, so 200x100 to 100x100
   * uses 0.5 and 1.0 and changes the aspect ratio. If that throws an Error, the unscaled input is
   * returned.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight, boolean halve)
  {
    Bitmap result;
    if (bitmap == null)
    {
      result = null;
    }
    else
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      float scaleX = (float)targetWidth / width;
      float scaleY = (float)targetHeight / height;
      if (halve)
      {
        result = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
        bitmap.recycle();
      }
      else
      {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        try
        {
          result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        catch (Error error)
        {
          error.printStackTrace();
          return bitmap;
        }
      }
    }
    return result;
  }

  /** Draws the drawable into the bitmap at the given bounds, leaving its own bounds as they were. */
  public static void drawToBitmap(Drawable drawable, Bitmap bitmap, int x, int y, int width, int height)
  {
    // The copy is needed because getBounds hands back the drawable's own rect, which setBounds
    // would overwrite before it could be restored.
    Rect old = new Rect(drawable.getBounds());
    drawable.setBounds(x, y, x + width, y + height);
    // A new Canvas is made per call, and it only accepts a mutable bitmap.
    drawable.draw(new Canvas(bitmap));
    drawable.setBounds(old);
  }
}
