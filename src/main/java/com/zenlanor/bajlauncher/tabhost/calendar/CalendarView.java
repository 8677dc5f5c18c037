/*
 * A plain LinearLayout subclass usable from XML; its constructor and onFinishInflate only pass
 * through to the superclass.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarView extends LinearLayout {

	@SuppressWarnings("deprecation")
	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}
}
