package com.zenlanor.bajlauncher.scene;

import android.view.View;

import com.zenlanor.bajlauncher.stat.UmengUtils;

final class SceneModeWorkingSceneListener implements View.OnClickListener {
	private SceneModeSettingMenu menu;

	SceneModeWorkingSceneListener(SceneModeSettingMenu menu) {
		this.menu = menu;
	}

	/**
	 * Logs the click, sets mode 1, refreshes the views and runs applySceneMode, all before the menu
	 * finishes.
	 */
	public final void onClick(View v) {
		UmengUtils.userEvent("click_switch_working_scene");
		this.menu.mode = 1;
		this.menu.updateViews();
		SceneModeSettingMenu.applySceneMode(this.menu);
		this.menu.finish();
	}
}
