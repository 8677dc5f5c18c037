package com.zenlanor.bajlauncher.weather;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so it only sends message 1 to the handler.
 */
final class RefreshTask extends TimerTask {
	private final Handler handler;

	RefreshTask(CityListActivity a, final Handler h) {
		handler = h;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}
}
