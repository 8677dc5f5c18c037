package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

/**
 * The month button passes straight to the switcher.
 */
final class ShowMonthClickListener implements View.OnClickListener {
	private TodoListCalendarLinearLayout todoLayout;

	ShowMonthClickListener(TodoListCalendarLinearLayout layout) {
		todoLayout = layout;
	}

	@Override
	public final void onClick(View v) {
		todoLayout.switcher.returnToMonth();
	}
}
