package com.zenlanor.bajlauncher.scene;

import android.graphics.Color;
import android.view.View;

import com.zenlanor.bajlauncher.R;

/**
 * Toggles the work scene for the chosen network on and off, with the work row's look.
 */
final class ConnToggleListener implements View.OnClickListener {
	
	private SceneModeConnSetting setting;
	
	ConnToggleListener(SceneModeConnSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onClick(View target) {
		setting.workChosen = !setting.workChosen;
		if (setting.workChosen) {
			setting.workLabel.setTextColor(Color.WHITE);
			setting.workLayout.setBackgroundResource(R.drawable.scene_conn_green_default_bg);
			setting.workIcon.setImageDrawable(setting.getResources().getDrawable(R.drawable.scene_conn_work_icon_white));
			setting.workMark.setVisibility(View.VISIBLE);
			// chosenMode is the work scene (1) while it is chosen and -1 while it is not.
			setting.chosenMode = 1;
		} else {
			setting.workLabel.setTextColor(setting.getResources().getColor(R.color.scene_mode_grey_text));
			setting.workLayout.setBackgroundResource(R.drawable.scene_conn_white_default_bg);
			setting.workIcon.setImageDrawable(setting.getResources().getDrawable(R.drawable.scene_conn_work_icon_green));
			setting.workMark.setVisibility(View.GONE);
			setting.chosenMode = -1;
		}
	}
	
}
