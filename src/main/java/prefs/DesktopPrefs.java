package prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.LauncherApplication;

/**
 * The desktop settings that are kept in the launcher's preferences: wallpaper blur and the
 * hide-and-show delay (seconds, 2 to 30; -1 or 0 means off).
 */
public final class DesktopPrefs {
	private static final String KEY_WALLPAPER_BLUR = "set_wallpaper_blur";
	private static final String KEY_HIDE_AND_SHOW_DELAY = "set_hide_and_show_seek";

	private DesktopPrefs() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
	}

	public static void requestNoTitle(Activity activity) {
		compat.PlatformCompat.requestNoTitle(activity);
	}

	public static boolean isWallpaperBlurEnabled(Context context) {
		return prefs(context).getBoolean(KEY_WALLPAPER_BLUR, true);
	}

	public static void setWallpaperBlurEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean(KEY_WALLPAPER_BLUR, enabled).commit();
		// The home screen behind shows the change at once.
		Launcher launcher = ((LauncherApplication) LauncherAppState.getContext()).getLauncher();
		if (launcher != null) {
			launcher.updateWallpaper();
		}
	}

	public static int getHideAndShowDelay(Context context) {
		return prefs(context).getInt(KEY_HIDE_AND_SHOW_DELAY, -1);
	}

	public static void setHideAndShowDelay(Context context, int seconds) {
		prefs(context).edit().putInt(KEY_HIDE_AND_SHOW_DELAY, seconds).commit();
	}

	public static boolean isHideAndShowEnabled(Context context) {
		return getHideAndShowDelay(context) > 0;
	}

	/** The delay the launcher applies: the stored one while enabled, else -1 (off). */
	public static int getEffectiveHideAndShowDelay(Context context) {
		return isHideAndShowEnabled(context) ? getHideAndShowDelay(context) : -1;
	}

	/** The seek bar position (0 to 100) of a delay of 2 to 30 seconds; off gives 0. */
	public static long delayToProgress(int seconds) {
		return seconds <= 2 ? 0 : Math.round((seconds - 2) * 100 / 28.0);
	}
}
