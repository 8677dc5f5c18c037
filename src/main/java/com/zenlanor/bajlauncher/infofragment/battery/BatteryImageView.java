/*
 * An ImageView that first draws as a normal ImageView, then draws a bitmap's full area scaled into
 * a rectangle at the left edge, level pixels wide and as tall as the bitmap.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;

public class BatteryImageView extends ImageView {
    private int level;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Bitmap bitmap = null;
		Bitmap bigBitmap = null;
		if (level == 0) {
			int batteryWidth = bitmap.getWidth();
			level = 0;
		}
		Rect src = null;
		src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

		Rect dst = null;
		dst.set(0, 0, level, bitmap.getHeight());

		canvas.drawBitmap(bigBitmap, src, dst, null);
	}

	protected BatteryImageView() {
		super(null);
	}
}
