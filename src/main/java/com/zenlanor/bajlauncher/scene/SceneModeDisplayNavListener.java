package com.zenlanor.bajlauncher.scene;

import android.content.Intent;
import android.view.View;

import com.zenlanor.bajlauncher.R;

/**
 * Sends clicks from the display's two setting buttons to their screens, picked by the clicked
 * view's id. Timer settings go to SceneModeTimerSetting and connection settings go to
 * SceneModeConnSetting.
 */
final class SceneModeDisplayNavListener implements View.OnClickListener {
	private SceneModeDisplay display;

	SceneModeDisplayNavListener(SceneModeDisplay display) {
		this.display = display;
	}

	public final void onClick(View v) {
		Intent intent;
		// Any other id falls through the switch and does nothing, so no activity starts.
		switch (v.getId()) {
		case R.id.scene_mode_timer_setting:
			intent = new Intent(this.display, SceneModeTimerSetting.class);
			this.display.startActivity(intent);
			break;

		case R.id.scene_mode_conn_setting:
			intent = new Intent(this.display, SceneModeConnSetting.class);
			this.display.startActivity(intent);
			break;
		}
	}
}
