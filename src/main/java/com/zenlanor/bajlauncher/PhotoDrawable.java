/*
 * setRects is the only way to change what is drawn, and it invalidates so the host redraws with
 * the new rects. Alpha and colour filter both go to the one paint used for every draw.
 */
package com.zenlanor.bajlauncher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws one part of a bitmap (the source rect) into the given destination rect, or over the
 * whole bounds while no rects are set.
 */
public class PhotoDrawable extends Drawable {
	private final Bitmap bitmap;
	/**
	 * The filter flag smooths the bitmap's pixels when the destination rect scales it.
	 */
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Rect source;
	private Rect destination;

	public PhotoDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setRects(Rect source, Rect destination) {
		this.source = source;
		this.destination = destination;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		// A recycled bitmap cannot be drawn, so draw paints nothing then.
		if (bitmap != null && !bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, source, destination != null ? destination : getBounds(), paint);
		}
	}

	@Override
	public int getIntrinsicWidth() {
		// A destination of 0,0 to 200,100 gives 200 even for a 400-pixel-wide bitmap. With no
		// bitmap and no destination, -1 means the drawable has no intrinsic size.
		return destination != null ? destination.width() : bitmap != null ? bitmap.getWidth() : -1;
	}

	@Override
	public int getIntrinsicHeight() {
		return destination != null ? destination.height() : bitmap != null ? bitmap.getHeight() : -1;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
