package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeTimerDeleteListener implements View.OnClickListener {
	private SceneModeDisplay display;
	private final TimerRule rule;

	SceneModeTimerDeleteListener(SceneModeDisplay display, TimerRule rule) {
		this.display = display;
		this.rule = rule;
	}

	/**
	 * Removes the stored rule first, then passes its start and end to cancelTimerAlarms, and only then
	 * asks the display to refresh.
	 */
	public final void onClick(View v) {
		this.display.timerStore.remove(this.rule);
		SceneModeDisplay.cancelTimerAlarms(this.display, this.rule.start,
				this.rule.end);
		this.display.refreshHandler.sendEmptyMessage(0);
	}
}
