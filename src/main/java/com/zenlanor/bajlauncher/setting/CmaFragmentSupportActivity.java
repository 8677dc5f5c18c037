/*
 * Registers each instance with the LauncherApplication through addActivity on creation. It removes
 * the instance through removeActivity in onDestroy, before the superclass teardown.
 */
package com.zenlanor.bajlauncher.setting;

import android.os.Bundle;

import com.zenlanor.bajlauncher.FixeOrientationActivity;
import com.zenlanor.bajlauncher.LauncherApplication;

public class CmaFragmentSupportActivity extends FixeOrientationActivity {
	/**
	 * Cached in onCreate so that onDestroy unregisters from the same application object.
	 */
	private LauncherApplication app;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.app = ((LauncherApplication) getApplication());
		this.app.addActivity(this);
	}

	protected void onDestroy() {
		this.app.removeActivity(this);
		super.onDestroy();
	}
}
