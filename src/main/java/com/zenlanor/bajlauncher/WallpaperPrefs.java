package com.zenlanor.bajlauncher;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the launcher knows of the system wallpaper, kept in its preferences: whether it is a
 * still image (mode 1) or a live wallpaper (mode 2), and its colour (-1 when unknown).
 */
public class WallpaperPrefs {
	private static final String KEY_STATIC = "wallpaper_static";
	private static final String KEY_COLOR = "wallpaper_color";

	private static SharedPreferences prefs() {
		return LauncherAppState.getContext().getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
	}

	public static int getWallpaperMode() {
		return WallpaperManager.getInstance(LauncherAppState.getContext()).getWallpaperInfo() == null ? 1 : 2;
	}

	public static boolean isStaticMode() {
		return prefs().getBoolean(KEY_STATIC, getWallpaperMode() == 1);
	}

	public static void setStaticMode(boolean staticMode) {
		prefs().edit().putBoolean(KEY_STATIC, staticMode).apply();
	}

	public static void setWallpaperColor(int color) {
		prefs().edit().putInt(KEY_COLOR, color).apply();
	}
}
