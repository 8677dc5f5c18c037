package com.zenlanor.bajlauncher;

import android.app.Application;

/**
 * The application: makes itself the context that LauncherAppState hands out, and knows the
 * running Launcher.
 */
public class LauncherApplication extends Application {
	private Launcher launcher;
	/** The screen's density, in dots per inch. */
	static int densityDpi;

	@Override
	public void onCreate() {
		super.onCreate();
		LauncherAppState.setApplicationContext(this);
		densityDpi = getResources().getDisplayMetrics().densityDpi;
	}

	void setLauncher(Launcher launcher) {
		this.launcher = launcher;
	}

	/** The running Launcher, or null when there is none. */
	public Launcher getLauncher() {
		return launcher;
	}
}
