package com.zenlanor.bajlauncher.scene;

import android.content.Intent;
import android.view.View;

/**
 * The menu's automatic entry: opens SceneModeDisplay, where the timer and Wi-Fi rules are kept.
 */
final class SceneModeAutoListener implements View.OnClickListener {
	private SceneModeSettingMenu menu;

	SceneModeAutoListener(SceneModeSettingMenu menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		this.menu.startActivity(new Intent(this.menu, SceneModeDisplay.class));
	}
}
