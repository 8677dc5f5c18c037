package com.zenlanor.bajlauncher;

import android.graphics.Bitmap;

/**
 * Blurs a wallpaper for a WallpaperView off the UI thread, then has the view redraw.
 */
final class WallpaperBlurTask implements Runnable {
	private final WallpaperView view;
	private final Bitmap bitmap;

	WallpaperBlurTask(WallpaperView view, Bitmap bitmap) {
		this.view = view;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		WallpaperView.blurWallpaper(view, bitmap);
		view.postInvalidate();
	}
}
