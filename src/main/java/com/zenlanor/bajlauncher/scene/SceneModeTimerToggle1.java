package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeTimerToggle1 implements View.OnClickListener {
	private SceneModeTimerSetting setting;

	SceneModeTimerToggle1(SceneModeTimerSetting setting) {
		this.setting = setting;
	}

	/**
	 * Calls setChanged first, then flips day 1. The mark is VISIBLE when set and INVISIBLE (keeps
	 * its space) when cleared.
	 */
	public final void onClick(View v) {
		SceneModeTimerSetting.setChanged(this.setting, true);
		this.setting.dayFlags[1] = !this.setting.dayFlags[1];
		if (this.setting.dayFlags[1])
			this.setting.dayMark1.setVisibility(View.VISIBLE);
		else
			this.setting.dayMark1.setVisibility(View.INVISIBLE);
	}
}
