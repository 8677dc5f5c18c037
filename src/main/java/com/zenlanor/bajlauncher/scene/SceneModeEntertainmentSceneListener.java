/*
 * Switches the setting menu to mode 3 on click, then updates its views, applies the mode and
 * closes the menu, in that order.
 */
package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SceneModeEntertainmentSceneListener implements View.OnClickListener {
	private SceneModeSettingMenu menu;

	SceneModeEntertainmentSceneListener(SceneModeSettingMenu menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		this.menu.mode = 3;
		this.menu.updateViews();
		SceneModeSettingMenu.applySceneMode(this.menu);
		this.menu.finish();
	}
}
