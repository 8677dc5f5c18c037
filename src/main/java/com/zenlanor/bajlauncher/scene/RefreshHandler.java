/*
 * Handler that rebuilds the display's timer and Wi-Fi lists for every message, whatever it
 * contains.
 */
package com.zenlanor.bajlauncher.scene;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	
	private SceneModeDisplay display;
	
	RefreshHandler(SceneModeDisplay display) {
		this.display = display;
	}

	@Override
	public final void handleMessage(Message msg) {
		display.refresh();
	}
	
}
