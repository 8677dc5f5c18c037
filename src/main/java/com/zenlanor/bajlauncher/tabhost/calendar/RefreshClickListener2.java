package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

/**
 * The refresh button passes straight to the switcher.
 */
final class RefreshClickListener2 implements View.OnClickListener {
	private TodoListCalendarLinearLayout todoLayout;

	RefreshClickListener2(TodoListCalendarLinearLayout l) {
		todoLayout = l;
	}

	@Override
	public final void onClick(View v) {
		todoLayout.switcher.returnToMonth();
	}
}
