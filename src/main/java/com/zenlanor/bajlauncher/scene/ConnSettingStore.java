/*
 * Maps Wi-Fi network names to scene mode numbers in a private SharedPreferences file, with an
 * in-memory map loaded once from that file. Writes go to the file through commit and change the
 * map only when the commit succeeds, so the map follows the file. getAll hands out that same map,
 * not a copy.
 */
package com.zenlanor.bajlauncher.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public final class ConnSettingStore {
	
	private static ConnSettingStore instance;
	
	private SharedPreferences prefs;
	private HashMap<String, Integer> cache;
	
	private ConnSettingStore(Context context) {
		prefs = context.getSharedPreferences("scene_mode_conn_setting", Context.MODE_PRIVATE);
		// Casts every stored value to Integer, which holds as long as only setMode writes to this
		// file.
		cache = (HashMap<String, Integer>) prefs.getAll();
	}
	
	public static synchronized ConnSettingStore getInstance(Context context) {
		if (instance == null) {
			instance = new ConnSettingStore(context);
		}
		return instance;
	}
	
	public final int getMode(String ssid) {
		// A null or empty name, or a name with no mapping, gives -1.
		if (!TextUtils.isEmpty(ssid) && cache.containsKey(ssid)) {
			return cache.get(ssid);
		}
		return -1;
	}
	
	public final boolean setMode(String ssid, int mode) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(ssid, mode);
		// commit writes synchronously and reports whether the write succeeded.
		boolean saved = editor.commit();
		if (saved) {
			cache.put(ssid, mode);
		}
		return saved; 
	}
	
	public final boolean removeMode(String ssid) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(ssid);
		boolean saved = editor.commit();
		if (saved) {
			cache.remove(ssid);
		}
		return saved;
	}
	
	public final HashMap<String, Integer> getAll() {
		return cache;
	}
	
}
