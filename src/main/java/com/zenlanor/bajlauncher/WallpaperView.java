/*
 * Draws a blurred wallpaper bitmap, scaled to cover the view and placed by an offset, with an
 * optional color overlay on top. setWallpaper hands a new bitmap to a WallpaperBlurTask on a fresh
 * single-thread executor, or recycles and clears blurredBitmap when given null. onDraw prefers
 * blurredBitmap and falls back to WallpaperBlurManager's shared bitmap, caching its size through
 * setBitmap. Nothing is drawn until setOffset has stored offsets, since they start at -1.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenlanor.bajlauncher.util.BitmapUtils;
import com.zenlanor.bajlauncher.util.WallpaperBlurManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WallpaperView extends View {
	String TAG = WallpaperView.class.getSimpleName();
	
	/**
	 * Size of currentBitmap, or -1 when there is none or it is recycled. onDraw draws only when
	 * both are positive.
	 */
	private int bitmapWidth = -1;
	private int bitmapHeight = -1;
	
	private float xOffset = -1.0F;
	private float yOffset = -1.0F;
	private float scale = 1.0F;
	 
	private final Object offsetLock = new Object[0];
	
	private RectF drawRect = new RectF();
	
	private Bitmap currentBitmap;
	
	private int overlayColor;
	
	private boolean showOverlay;
	
    Bitmap blurredBitmap;
    
    static volatile boolean enabled = true;
    
    public WallpaperView(Context context) {
        this(context, null);
    }
    
    private WallpaperView(Context context, AttributeSet attrs) {
    	super(context, null);
    	overlayColor = context.getResources().getColor(R.color.launcher_bg_color);
    }
    
    // Blurs the given wallpaper on a worker thread and keeps the result for drawing.
    static void blurWallpaper(WallpaperView view, Bitmap bitmap) {
    	try {
    		Bitmap blurred = BitmapUtils.blur(bitmap, 16);
    		// The result is kept only if the source is still live and the blur returned a new
    		// bitmap rather than the source. On an exception it is logged and blurredBitmap stays
    		// unchanged.
    		if (bitmap != null && !bitmap.isRecycled() && bitmap != blurred) {
    			view.blurredBitmap = blurred;
    		}
    	} catch (Exception e) {
    		Log.e(view.TAG, "blurWallpaper-->fast blur error", e);
    	}
    }
    
    private void setBitmap(Bitmap bitmap) {
	    this.currentBitmap = null;
	    // The sizes are reset first, so a null or recycled bitmap leaves both at -1.
	    bitmapWidth = -1;
	    bitmapHeight = -1;
	    this.currentBitmap = bitmap;
	    if (this.currentBitmap == null || this.currentBitmap.isRecycled()) return;
	    bitmapWidth = currentBitmap.getWidth();
	    bitmapHeight = currentBitmap.getHeight();
    }
    
    public final Drawable getWallpaperDrawable(Context context) {
    	if (context == null || blurredBitmap == null) return null;
    	return BitmapUtils.createSliceDrawable(context, blurredBitmap, false);
    }
	
    public final void setOffset(float xOffset, float yOffset) {
		synchronized (offsetLock) {
		    // yOffset is always stored as 0.5, so an unchanged xOffset after the first call skips
		    // the redraw.
		    if ((this.xOffset == xOffset ) && (this.yOffset == 0.5f)) {
		    	return;
		    }
		    
		    this.xOffset = xOffset;
		    this.yOffset = 0.5f;
		    
		    postInvalidate();
		}
    }   
    
    public final void setWallpaper(Bitmap bitmap)   {
        if (bitmap != null) {
        	showOverlay = true;
        	// The blur runs off the calling thread, on an executor whose thread ends once it has run.
        	ExecutorService executor = Executors.newSingleThreadExecutor();
        	executor.execute(new WallpaperBlurTask(this, bitmap));
        	executor.shutdown();
        } else {
        	// The old blur is recycled before the reference is cleared, and the next draw falls
        	// back to the shared bitmap.
        	if (blurredBitmap != null && !blurredBitmap.isRecycled()) blurredBitmap.recycle();
        	blurredBitmap = null;
    	    postInvalidate();
        }
    }
    
    public final void setShowOverlay(boolean showOverlay) {
    	this.showOverlay = showOverlay;
    }
    
    public final boolean hasWallpaper() {
    	return blurredBitmap != null;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
    		setBitmap(blurredBitmap);
    	} else if (currentBitmap == null || currentBitmap.isRecycled()) {
    		setBitmap(WallpaperBlurManager.getBlurredBitmap());
    	}
	    
	    if ((this.xOffset < 0.0f) || (this.yOffset < 0.0f)) return;
	   
	    int vw = getWidth();
	    int vh = getHeight();
	    if (vw == 0 || vh == 0 || bitmapWidth <= 0 || bitmapHeight <= 0) return;
	   
	    // In landscape the width is clamped to the height, so the bitmap is sized against a square
	    // of side vh.
	    if (vw > vh) {
	    	vw = vh;
	    }
	    if (vw > vh) {
	    	vh = vw;
	    }
	    // Scale is at least 1 and covers both sides. For a 1080x1920 view and a 1600x1920 bitmap,
	    // scale is 1, dx is -520, and xOffset 0.5 gives startX -260, which centres the image.
	    scale = Math.max(1.0F, Math.max((float) vw / bitmapWidth, (float) vh / bitmapHeight));
	    int dx = vw - (int) (bitmapWidth * scale);
	    int dy = vh - (int) (bitmapHeight * scale);
	    // A NaN xOffset centres horizontally. An xOffset of 0 aligns the left edge and 1 aligns
	    // the right edge.
	    int startX = (Float.isNaN(xOffset) ? dx / 2 : (int) (dx * xOffset));
	    int startY = (int) (dy * yOffset);
	    Bitmap bitmap = currentBitmap;
	    float right = startX + bitmap.getWidth() * scale;
	    float bottom = startY + bitmap.getHeight() * scale;
	    drawRect.set(startX, startY, right, bottom);
	    
	    if (bitmap != null && !bitmap.isRecycled()) {
	    	canvas.drawBitmap(bitmap, null, drawRect, null);
	    }
	    
	    if (showOverlay) {
	    	// The overlay fills the whole canvas over the bitmap, in the launcher_bg_color
	    	// resource.
	    	canvas.drawColor(overlayColor);
	    }
    }
}
