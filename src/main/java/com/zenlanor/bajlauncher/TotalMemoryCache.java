package com.zenlanor.bajlauncher;

import android.content.Context;

/**
 * The device's total memory in bytes, kept in the launcher's preferences once it has been read
 * from /proc/meminfo; 0 while it is not known.
 */
public class TotalMemoryCache {
	private static final String KEY_TOTAL_MEMORY = "total_memory";

	public static long getTotalMemory(Context context) {
		return context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE)
				.getLong(KEY_TOTAL_MEMORY, 0);
	}

	public static void saveTotalMemory(Context context, long totalMemory) {
		context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE).edit()
				.putLong(KEY_TOTAL_MEMORY, totalMemory).apply();
	}
}
