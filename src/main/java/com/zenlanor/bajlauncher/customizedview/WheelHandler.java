package com.zenlanor.bajlauncher.customizedview;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the progress wheel on the main thread after its progress changes.
 */
final class WheelHandler extends Handler {
	private final ProgressWheel wheel;

	WheelHandler(ProgressWheel wheel) {
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {
		wheel.invalidate();
	}
}
