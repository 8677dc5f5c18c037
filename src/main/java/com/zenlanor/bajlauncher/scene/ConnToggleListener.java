package com.zenlanor.bajlauncher.scene;

import android.graphics.Color;
import android.view.View;

import com.zenlanor.bajlauncher.R;

/**
 * Toggles the connect area between its edit look and its normal look.
 */
final class ConnToggleListener implements View.OnClickListener {
	
	private SceneModeConnSetting setting;
	
	ConnToggleListener(SceneModeConnSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onClick(View target) {
		setting.showPassword = !setting.showPassword;
		if (setting.showPassword) {
			setting.hintView.setTextColor(Color.WHITE);
			setting.connectLayout.setBackgroundResource(R.drawable.scene_conn_green_default_bg);
			setting.lockIcon.setImageDrawable(setting.getResources().getDrawable(R.drawable.scene_conn_work_icon_white));
			setting.showPasswordIcon.setVisibility(View.VISIBLE);
			// selectedNetworkId is 1 while the edit state is on and -1 while it is off.
			setting.selectedNetworkId = 1;
		} else {
			setting.hintView.setTextColor(setting.getResources().getColor(R.color.scene_mode_grey_text));
			setting.connectLayout.setBackgroundResource(R.drawable.scene_conn_white_default_bg);
			setting.lockIcon.setImageDrawable(setting.getResources().getDrawable(R.drawable.scene_conn_work_icon_green));
			setting.showPasswordIcon.setVisibility(View.GONE);
			setting.selectedNetworkId = -1;
		}
	}
	
}
