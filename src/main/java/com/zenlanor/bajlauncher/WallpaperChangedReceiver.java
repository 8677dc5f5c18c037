/*
 * On a wallpaper-changed broadcast it refreshes app state and wallpaper prefs, drops the shared
 * blurred bitmap and asks a running Launcher to redraw its wallpaper.
 */
package com.zenlanor.bajlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlanor.bajlauncher.util.WallpaperBlurManager;

public class WallpaperChangedReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The application context must be set before getInstance is called, since the receiver may
		// run before anything else has set it.
		LauncherAppState.setApplicationContext(context.getApplicationContext());
		LauncherAppState launcherAppState = LauncherAppState.getInstance();
		launcherAppState.onWallpaperChanged();
		int wallpaperMode = WallpaperPrefs.getWallpaperMode();
		// Static mode is on only when the mode value is 1.
		WallpaperPrefs.setStaticMode(wallpaperMode == 1);
		WallpaperPrefs.setWallpaperColor(-1);
		WallpaperBlurManager.recycleBlurredBitmap();
		// The application context must be a LauncherApplication, or the cast throws.
		Launcher launcher = ((LauncherApplication) context.getApplicationContext()).getLauncher();	
		// getLauncher may return null, and then only the prefs and the shared bitmap are reset.
		if (launcher != null) {
			launcher.updateWallpaper();
		}					
	}

}
