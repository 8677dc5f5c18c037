package com.zenlanor.bajlauncher.tabhost.calendar;

import android.widget.LinearLayout;

/**
 * Adds no behavior of its own beyond the LinearLayout base class.
 */
public class CalendarView extends LinearLayout {

	@SuppressWarnings("deprecation")
	protected CalendarView() {
		super(null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}
}
