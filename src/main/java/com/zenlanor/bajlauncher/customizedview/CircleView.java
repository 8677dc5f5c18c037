/*
 * Shows one drawable resource scaled to the view's width: each time the size changes,
 * onSizeChanged decodes the resource, scales it uniformly so its width matches the view, and keeps
 * the result in bitmap, which onDraw paints at the top-left corner.
 */
package com.zenlanor.bajlauncher.customizedview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.zenlanor.bajlauncher.R;

public class CircleView extends View {
	/**
	 * Null until the first size change, and onDraw skips drawing until then.
	 */
	private Bitmap bitmap;

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
		
	}
    
    @Override
	protected void onFinishInflate() {
    	super.onFinishInflate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		//先把bitmap相关的配置用decodeResources获取
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds true, the first decode only fills opts with the image size; the
		// flag is then cleared so the second call decodes the pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(
				getContext().getResources(), R.drawable.circle_bg, opts);
		opts.inJustDecodeBounds = false;
		
		//解析图片，这里只修改了缩放宽度
		bitmap = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.circle_bg, opts);
		// The same factor scales both axes, which keeps the aspect ratio: a 200x100 image in a
		// 400-wide view gets 2.0 and becomes 400x200, whatever the view's height.
		float scaleWidth = (float) w / bitmap.getWidth();
		 Bitmap bm = bitmap;
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleWidth);
		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
				bm.getHeight(), matrix, true);
		
		bitmap = resizedBitmap;
	}


	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		
	}
}
