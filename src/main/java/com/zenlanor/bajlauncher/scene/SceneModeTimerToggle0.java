package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeTimerToggle0 implements View.OnClickListener {
	private SceneModeTimerSetting setting;

	SceneModeTimerToggle0(SceneModeTimerSetting setting) {
		this.setting = setting;
	}

	/**
	 * Calls setChanged first, then flips day 0. The mark is VISIBLE when set and INVISIBLE (keeps
	 * its space) when cleared.
	 */
	public final void onClick(View v) {
		SceneModeTimerSetting.setChanged(this.setting, true);
		this.setting.dayFlags[0] = !this.setting.dayFlags[0];
		if (this.setting.dayFlags[0]) {
			this.setting.dayMark0.setVisibility(View.VISIBLE);
		} else {
			this.setting.dayMark0.setVisibility(View.INVISIBLE);
		}
	}
}
