package com.zenlanor.bajlauncher.scene;

import android.view.View;

/**
 * Toggles the network list. listShown records whether the list is shown.
 */
final class ExpandToggleListener implements View.OnClickListener {
	
	private SceneModeConnSetting setting;
	
	ExpandToggleListener(SceneModeConnSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onClick(View target) {
		setting.listShown = !setting.listShown;
		if (setting.listShown) {
			setting.networkList.setVisibility(View.VISIBLE);
		} else {
			setting.networkList.setVisibility(View.GONE);
		}
	}
	
}
