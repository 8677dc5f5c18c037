/*
 * Click handler that finishes the AlarmActivity given at construction, which closes the alarm
 * screen.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class AlarmCloseClickListener implements android.view.View.OnClickListener {
	private AlarmActivity activity;

	AlarmCloseClickListener(AlarmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
