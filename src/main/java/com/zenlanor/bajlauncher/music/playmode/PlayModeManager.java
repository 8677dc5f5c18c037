/*
 * Holds the current play mode and persists it by name under key mode in the private
 * music_play_mode preferences. loadMode must run before advanceMode or saveMode, because both use
 * currentMode. It matches the saved name without regard to case and falls back to AllRepeatMode
 * for unknown names. It also seeds the shared cache through which the modes cycle from all repeat
 * to single repeat to single and back.
 */
package com.zenlanor.bajlauncher.music.playmode;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class PlayModeManager {
	private HashMap modeCache = null;
	private PlayMode currentMode;

	public final PlayMode getCurrentMode() {
		return currentMode;
	}

	public final PlayMode loadMode(Context context) {
		String defMode = "all_repeat";
		String mode = context.getSharedPreferences("music_play_mode", Context.MODE_PRIVATE)
				.getString("mode", defMode);
		if (modeCache == null)
			modeCache = new HashMap(3);
		if (defMode.equalsIgnoreCase(mode)) {
			currentMode = new AllRepeatMode();
		} else if ("single".equalsIgnoreCase(mode)) {
			currentMode = new SingleMode();
		} else if ("single_repeat".equalsIgnoreCase(mode)) {
			currentMode = new SingleRepeatMode();
		} else {
			currentMode = new AllRepeatMode();
		}
		// Keyed by simple class name, the key each resolveNext looks up, so going round the cycle
		// returns to this same instance.
		modeCache.put(currentMode.getClass().getSimpleName(), currentMode);
		return currentMode;
	}

	/**
	 * 切换歌曲播放模式
	 */
	public final PlayMode advanceMode() {
		if (modeCache == null)
			modeCache = new HashMap(3);
		return currentMode = currentMode.resolveNext(modeCache);
	}

	public final void saveMode(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("music_play_mode", Context.MODE_PRIVATE).edit();
		editor.putString("mode", currentMode.getName());
		editor.apply();
	}

}
