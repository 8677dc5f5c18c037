package com.zenlanor.bajlauncher.music;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.WallpaperPrefs;

/**
 * Whether the playing track's cover goes behind the launcher's pages: only while the launcher
 * draws its own blurred background (a still wallpaper with blur on), as Launcher.updateWallpaper
 * decides.
 */
public final class CoverStateHelper {
	private CoverStateHelper() {
	}

	public static boolean shouldShowCover(Launcher launcher) {
		return WallpaperPrefs.isStaticMode() && prefs.DesktopPrefs.isWallpaperBlurEnabled(launcher);
	}
}
