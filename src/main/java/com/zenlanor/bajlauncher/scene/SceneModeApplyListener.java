package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeApplyListener implements View.OnClickListener {
	private SceneModeDisplay display;
	private final TimerRule schedule;

	SceneModeApplyListener(SceneModeDisplay display, TimerRule schedule) {
		this.display = display;
		this.schedule = schedule;
	}

	/**
	 * Removes the stored rule first, then passes its start and end to cancelTimerAlarms, and only then
	 * asks the display to refresh.
	 */
	public final void onClick(View v) {
		this.display.timerStore.remove(this.schedule);
		SceneModeDisplay.cancelTimerAlarms(this.display, this.schedule.start,
				this.schedule.end);
		this.display.refreshHandler.sendEmptyMessage(0);
	}
}
