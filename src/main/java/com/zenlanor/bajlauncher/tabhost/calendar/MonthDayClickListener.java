package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.zenlanor.bajlauncher.util.DateUtils;

final class MonthDayClickListener implements AdapterView.OnItemClickListener {
	private MonthCalendarLinearLayout calendarLayout;

	MonthDayClickListener(MonthCalendarLinearLayout layout) {
		calendarLayout = layout;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int pos, long id) {
		
		// Empty cells are skipped. Any other cell parses as the day number passed to animateToTodoList, and
		// the cell list is rebuilt on each call.
		if(!"".equals(DateUtils.buildCalendarCells(calendarLayout.currentDate).get(pos))){
			int day = Integer.parseInt((String) DateUtils.buildCalendarCells(calendarLayout.currentDate).get(pos));
			calendarLayout.switcher.animateToTodoList(view, calendarLayout.currentDate, day);
		}
	}

}
