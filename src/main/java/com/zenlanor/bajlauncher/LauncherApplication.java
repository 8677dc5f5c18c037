package com.zenlanor.bajlauncher;

import android.app.Application;

/**
 * The application: makes itself the context that LauncherAppState hands out.
 */
public class LauncherApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		LauncherAppState.setApplicationContext(this);
	}
}
