/*
 * Click handler that sends SceneModeService the manual action with scene mode 3, which the service
 * queues at the manual priority.
 */
package com.zenlanor.bajlauncher.scene;

import android.content.Intent;
import android.view.View;

final class ManualModeClickListener implements View.OnClickListener {
	
	private SceneLayer layer;
	
	ManualModeClickListener(SceneLayer layer) {
		this.layer = layer;
	}

	@Override
	public final void onClick(View target) {
		Intent intent = new Intent(layer.context, SceneModeService.class);
		intent.setAction("bajlauncher.scene.mode.manual");
		intent.putExtra("scene_mode", 3);
		layer.context.startService(intent);
	}
	
}
