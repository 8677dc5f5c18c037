package com.zenlanor.bajlauncher.scene;

import android.os.Handler;
import android.os.Message;

final class SceneModeServiceHandler extends Handler {
	private SceneModeService service;

	SceneModeServiceHandler(SceneModeService service) {
		this.service = service;
	}

	/**
	 * What 0 stores the reply messenger and starts the poll task, one run of it however often a
	 * client registers. What 2 and 4 copy arg values into launcherState and set ready.
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.service.clientMessenger = msg.replyTo;
			this.service.mainHandler.removeCallbacks(this.service.pollTask);
			this.service.mainHandler.post(this.service.pollTask);
			break;

		case 2:
			this.service.launcherState.setTimerMode(msg.arg1);
			this.service.launcherState.setTimerValue(msg.arg2);
			this.service.ready.set(true);
			break;

		case 4:
			this.service.launcherState.setConnValue(msg.arg2);
			// Case 4 continues into default, so the base Handler also receives the message.
			this.service.ready.set(true);
			// falls through to the default handling

		default:
			super.handleMessage(msg);
			break;
		}
	}
}
