package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeTimerToggle6 implements View.OnClickListener {
	private SceneModeTimerSetting setting;

	SceneModeTimerToggle6(SceneModeTimerSetting setting) {
		this.setting = setting;
	}

	/**
	 * Calls setChanged first, then flips day 6. The mark is VISIBLE when set and INVISIBLE (keeps
	 * its space) when cleared.
	 */
	public final void onClick(View v) {
		SceneModeTimerSetting.setChanged(this.setting, true);
		this.setting.dayFlags[6] = !this.setting.dayFlags[6];
		if (this.setting.dayFlags[6])
			this.setting.dayMark6.setVisibility(View.VISIBLE);
		else
			this.setting.dayMark6.setVisibility(View.INVISIBLE);
	}
}
