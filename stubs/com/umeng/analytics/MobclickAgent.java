package com.umeng.analytics;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK, which no registry serves: it sends nothing and only
 * records, in order, the custom events it is given.
 */
public class MobclickAgent {
	public static final List<String> EVENTS = new ArrayList<String>();

	public static synchronized void onEvent(Context context, String eventId) {
		EVENTS.add(eventId);
		Log.i("MobclickAgent", "event " + eventId);
	}
}
