/*
 * Jumps to today: currentDate is set to now first, so showTodoList sees today's date.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class TodayClickListener implements View.OnClickListener {
	private MonthCalendarLinearLayout calendarLayout;

	TodayClickListener(MonthCalendarLinearLayout layout) {
		calendarLayout = layout;
	}

	@Override
	public final void onClick(View v) {
		calendarLayout.currentDate.setTime(System.currentTimeMillis());
		calendarLayout.switcher.showTodoList();
	}
}
