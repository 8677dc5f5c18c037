/*
 * A timer task that sends message 1 to the handler, so the search it triggers runs on the
 * handler's thread, not the timer's.
 */
package com.zenlanor.bajlauncher.weather;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
	private final Handler handler;

	RefreshTask(CityListActivity activity, final Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}
}
