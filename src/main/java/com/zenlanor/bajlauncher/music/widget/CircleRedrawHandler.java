/*
 * Redraws a MusicCircleView from the message queue: every message received, whatever its content,
 * invalidates that view.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.os.Handler;
import android.os.Message;

final class CircleRedrawHandler extends Handler {
	private MusicCircleView view;

	CircleRedrawHandler(MusicCircleView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message message) {
		this.view.invalidate();
	}
}
