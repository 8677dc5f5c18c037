/*
 * Refreshes the timer setting screen. Messages 0 and 1 first load new start and end times from
 * arg1 and arg2 as minute counts, then every message rebuilds both labels and redraws the clock.
 */
package com.zenlanor.bajlauncher.scene;

import android.os.Handler;
import android.os.Message;

import com.zenlanor.bajlauncher.R;

final class SceneModeTimerHandler extends Handler {
	private SceneModeTimerSetting setting;

	SceneModeTimerHandler(SceneModeTimerSetting setting) {
		this.setting = setting;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Other what values skip the time update but still redraw the labels from the current
		// times.
		case 0:
		case 1:
			this.setting.startTime.setFromMinutes(msg.arg1);
			this.setting.endTime.setFromMinutes(msg.arg2);
		}

		String startLabel = new StringBuilder(String.valueOf(this.setting
				.getString(R.string.start))).append(
				this.setting.startTime.toString()).toString();
		String endLabel = new StringBuilder(String.valueOf(this.setting
				.getString(R.string.end))).append(
				this.setting.endTime.toString()).toString();
		this.setting.startText.setText(startLabel);
		this.setting.endText.setText(endLabel);
		this.setting.clock.invalidate();
	}
}
