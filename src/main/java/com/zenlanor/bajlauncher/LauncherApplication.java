package com.zenlanor.bajlauncher;

import android.app.Application;

/**
 * The application: makes itself the context that LauncherAppState hands out, and knows the
 * running Launcher.
 */
public class LauncherApplication extends Application {
	private Launcher launcher;

	@Override
	public void onCreate() {
		super.onCreate();
		LauncherAppState.setApplicationContext(this);
	}

	void setLauncher(Launcher launcher) {
		this.launcher = launcher;
	}

	/** The running Launcher, or null when there is none. */
	public Launcher getLauncher() {
		return launcher;
	}
}
