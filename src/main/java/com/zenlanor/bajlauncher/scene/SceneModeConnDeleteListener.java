/*
 * Deletes one connection-mode entry when its view is clicked. The entry's key goes to
 * connStore.removeMode, then an empty message 0 on refreshHandler asks the display to redraw.
 */
package com.zenlanor.bajlauncher.scene;

import android.view.View;

import java.util.Map;

final class SceneModeConnDeleteListener implements View.OnClickListener {
	private SceneModeDisplay display;
	private final Map.Entry entry;

	SceneModeConnDeleteListener(SceneModeDisplay display, Map.Entry entry) {
		this.display = display;
		this.entry = entry;
	}

	public final void onClick(View v) {
		this.display.connStore.removeMode((String) this.entry.getKey());
		this.display.refreshHandler.sendEmptyMessage(0);
	}
}
