package com.zenlanor.bajlauncher.tabhost.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zenlanor.bajlauncher.util.DateUtils;

/**
 * suppressAnimation stays true while the fade-out runs. When it ends, currentDate moves forward one
 * month and the grid and title are redrawn.
 */
final class NextMonthAnimListener extends AnimatorListenerAdapter {

	private MonthCalendarLinearLayout calendarLayout;
	
	NextMonthAnimListener(MonthCalendarLinearLayout layout) {
		calendarLayout = layout;
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) {
		calendarLayout.suppressAnimation = false;
		super.onAnimationEnd(animation);
        calendarLayout.currentDate.setTime(DateUtils.nextMonth(calendarLayout.currentDate).getTime());
        calendarLayout.refreshGrid();
        // The title is the month name, two spaces, then the year.
        calendarLayout.titleText.setText(DateUtils.getMonthName(calendarLayout.currentDate.getTime()) + "  "
                + DateUtils.getYearString(calendarLayout.currentDate));
	}
	
	@Override
	public final void onAnimationStart(Animator animation) {
		calendarLayout.suppressAnimation = true;
		super.onAnimationStart(animation);
	}

}
