package compat;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

/**
 * Platform-version checks and the window setup that a full-screen page makes before its
 * content is set.
 */
public final class PlatformCompat {

	private PlatformCompat() {
	}

	/** TextView.getMinLines() exists from API 16 on. */
	public static boolean supportsGetMinLines() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/** Called before setContentView: the page has no title bar. */
	public static void requestNoTitle(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
