/*
 * Click handler bound to one network name that shows that name in the setting screen's title view
 * and changes no stored mapping.
 */
package com.zenlanor.bajlauncher.scene;

import android.view.View;

final class SsidClickListener implements View.OnClickListener {
	
	private SceneModeConnSetting setting;
	private final String ssid;
	
	SsidClickListener(SceneModeConnSetting setting, String ssid) {
		this.setting = setting;
		this.ssid = ssid;
	}

	@Override
	public final void onClick(View target) {
		setting.titleView.setText(ssid);
	}
	
}
