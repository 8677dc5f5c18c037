package com.zenlanor.bajlauncher.scene;

import com.zenlanor.bajlauncher.LauncherAppState;

/**
 * Runs every 2000 ms on the service's main handler and applies a pending launcher update when
 * there is one.
 */
final class SceneModeServicePoller implements Runnable {
	private SceneModeService service;

	SceneModeServicePoller(SceneModeService service) {
		this.service = service;
	}

	public final void run() {
		// Posting again first keeps the loop going even if the update check throws.
		this.service.mainHandler.postDelayed(this, 2000);
		if (LauncherAppState.getInstance().hasPendingUpdate()) {
			LauncherAppState.getInstance().applyPendingUpdate();
		}
	}
}
