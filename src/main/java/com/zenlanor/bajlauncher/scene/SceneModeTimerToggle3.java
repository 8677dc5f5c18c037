package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeTimerToggle3 implements View.OnClickListener {
	private SceneModeTimerSetting setting;

	SceneModeTimerToggle3(SceneModeTimerSetting setting) {
		this.setting = setting;
	}

	/**
	 * Calls setChanged first, then flips day 3. The mark is VISIBLE when set and INVISIBLE (keeps
	 * its space) when cleared.
	 */
	public final void onClick(View v) {
		SceneModeTimerSetting.setChanged(this.setting, true);
		this.setting.dayFlags[3] = !this.setting.dayFlags[3];
		if (this.setting.dayFlags[3])
			this.setting.dayMark3.setVisibility(View.VISIBLE);
		else
			this.setting.dayMark3.setVisibility(View.INVISIBLE);
	}
}
