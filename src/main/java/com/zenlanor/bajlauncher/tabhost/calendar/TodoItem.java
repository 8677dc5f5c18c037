package com.zenlanor.bajlauncher.tabhost.calendar;

import com.zenlanor.bajlauncher.util.DateUtils;

/*
 * This class is used to decribe todo item of day view.
 */
public final class TodoItem {
	long id = 0;

	public long time = 0;
	String text = "";
	boolean allDay = false;
	boolean hasAlarm = false;
	long minutesBefore = 0;
	boolean selected = false;

	/**
	 * The selected argument is not stored, so every item starts unselected.
	 */
	public TodoItem(long id, long time, String text, boolean allDay, boolean hasAlarm, long minutesBefore, boolean selected) {
		this.id = id;
		this.time = time;
		this.text = text;
		this.allDay = allDay;
		this.hasAlarm = hasAlarm;
		this.minutesBefore = minutesBefore;
		this.selected = false;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();

		// All-day items show a fixed label instead of a time, for example "ALL DAY  text".
		if (allDay) {
			sb.append("ALL DAY");
		} else {
			sb.append(DateUtils.formatHourMinute(time));
		}

		sb.append("  ").append(text);

		return sb.toString();
	}
}
