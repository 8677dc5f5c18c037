package com.zenlanor.bajlauncher.stat;

import com.umeng.analytics.MobclickAgent;
import com.zenlanor.bajlauncher.LauncherAppState;

/**
 * Counts a user event with Umeng analytics, in the application's context.
 */
public final class UmengUtils {

	private UmengUtils() {
	}

	public static void userEvent(String eventId) {
		MobclickAgent.onEvent(LauncherAppState.getContext(), eventId);
	}
}
