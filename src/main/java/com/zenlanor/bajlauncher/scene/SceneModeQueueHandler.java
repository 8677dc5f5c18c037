package com.zenlanor.bajlauncher.scene;

import android.os.Handler;
import android.os.Message;

final class SceneModeQueueHandler extends Handler {
	private SceneModeService service;

	SceneModeQueueHandler(SceneModeService service) {
		this.service = service;
	}

	/**
	 * The first message only marks the service ready and schedules a recheck on messageHandler
	 * after 5000 ms. Once ready, it drains pendingMessages until a hide/show message or one that
	 * shouldApply lets through, and dispatches that one; the requests it passes are dropped.
	 */
	public final void handleMessage(Message msg) {
		if (this.service.ready.get()) {
			if ((this.service.pendingMessages == null)
					|| (this.service.pendingMessages.isEmpty())) {
				return;
			}
			do {
				msg = (Message) this.service.pendingMessages.poll();
				if (msg.what == 3 || SceneModeService.shouldApply(this.service, msg)) {
					break;
				}
				msg = null;
			} while (!this.service.pendingMessages.isEmpty());
			if (msg != null)
				SceneModeService.dispatch(this.service, msg);
		} else {
			this.service.ready.lazySet(true);
			if (this.service.messageHandler != null)
				this.service.messageHandler.sendEmptyMessageDelayed(0, 5000);
		}
	}
}
