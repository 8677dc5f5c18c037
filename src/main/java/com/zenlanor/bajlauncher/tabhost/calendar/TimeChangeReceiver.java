package com.zenlanor.bajlauncher.tabhost.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives clock ticks, time and timezone changes while the month view is attached, and redraws
 * its grid and title, so today's mark follows the clock.
 */
final class TimeChangeReceiver extends BroadcastReceiver {
	private final MonthCalendarLinearLayout calendarLayout;

	TimeChangeReceiver(MonthCalendarLinearLayout layout) {
		calendarLayout = layout;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		calendarLayout.refreshGrid();
	}
}
