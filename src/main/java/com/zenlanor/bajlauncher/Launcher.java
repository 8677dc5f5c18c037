package com.zenlanor.bajlauncher;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The home screen activity.
 */
public class Launcher extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
	}
}
