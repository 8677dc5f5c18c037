/*
 * Activity that finishes itself in onCreate, so it closes at once with no content.
 */
package com.zenlanor.bajlauncher;

import android.app.Activity;
import android.os.Bundle;

public class WelcomeActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}

}
