package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeTimerToggle2 implements View.OnClickListener {
	private SceneModeTimerSetting setting;

	SceneModeTimerToggle2(SceneModeTimerSetting setting) {
		this.setting = setting;
	}

	/**
	 * Calls setChanged first, then flips day 2. The mark is VISIBLE when set and INVISIBLE (keeps
	 * its space) when cleared.
	 */
	public final void onClick(View v) {
		SceneModeTimerSetting.setChanged(this.setting, true);
		this.setting.dayFlags[2] = !this.setting.dayFlags[2];
		if (this.setting.dayFlags[2])
			this.setting.dayMark2.setVisibility(View.VISIBLE);
		else
			this.setting.dayMark2.setVisibility(View.INVISIBLE);
	}
}
