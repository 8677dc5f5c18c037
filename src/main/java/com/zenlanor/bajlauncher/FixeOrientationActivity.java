package com.zenlanor.bajlauncher;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the launcher's own full-screen pages (settings, about, scene menu): they keep the
 * portrait orientation of the home screen.
 */
public class FixeOrientationActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
