package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeTimerToggle5 implements View.OnClickListener {
	private SceneModeTimerSetting setting;

	SceneModeTimerToggle5(SceneModeTimerSetting setting) {
		this.setting = setting;
	}

	/**
	 * Calls setChanged first, then flips day 5. The mark is VISIBLE when set and INVISIBLE (keeps
	 * its space) when cleared.
	 */
	public final void onClick(View v) {
		SceneModeTimerSetting.setChanged(this.setting, true);
		this.setting.dayFlags[5] = !this.setting.dayFlags[5];
		if (this.setting.dayFlags[5]) {
			this.setting.dayMark5.setVisibility(View.VISIBLE);
		} else {
			this.setting.dayMark5.setVisibility(View.INVISIBLE);
		}
	}
}
