package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeTimerToggle4 implements View.OnClickListener {
	private SceneModeTimerSetting setting;

	SceneModeTimerToggle4(SceneModeTimerSetting setting) {
		this.setting = setting;
	}

	/**
	 * Calls setChanged first, then flips day 4. The mark is VISIBLE when set and INVISIBLE (keeps
	 * its space) when cleared.
	 */
	public final void onClick(View v) {
		SceneModeTimerSetting.setChanged(this.setting, true);
		this.setting.dayFlags[4] = !this.setting.dayFlags[4];

		if (this.setting.dayFlags[4]) {
			this.setting.dayMark4.setVisibility(View.VISIBLE);
		} else {
			this.setting.dayMark4.setVisibility(View.INVISIBLE);
		}
	}
}
