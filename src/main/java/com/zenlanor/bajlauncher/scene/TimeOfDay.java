/*
 * A clock time as hour and minute, convertible to and from minutes since midnight (0-1439) and
 * printed as hour:minute through TimeFormat.
 */
package com.zenlanor.bajlauncher.scene;

import util.TimeFormat;

public class TimeOfDay {
	/**
	 * The range checks in the constructor and setFromMinutes run only when assertions are enabled
	 * for this class; otherwise out-of-range values are stored as given.
	 */
	private static boolean assertionDisabled = !TimeOfDay.class
			.desiredAssertionStatus();
	public int hour = 0;
	public int minute = 0;

	public TimeOfDay() {
	}

	public TimeOfDay(int h, int m) {
		if (!assertionDisabled && (h < 0 || h >= 24 || m < 0 || m >= 60)) {
			throw new AssertionError();
		} else {
			hour = h;
			minute = m;
			return;
		}
	}

	public final int toMinutes() {
		return hour * 60 + minute;
	}

	public final void setFromMinutes(int minutes) {
		if (!assertionDisabled && (minutes < 0 || minutes >= 1440)) {
			throw new AssertionError();
		} else {
			// Example: 754 gives hour 12, minute 34.
			hour = minutes / 60;
			minute = minutes % 60;
			return;
		}
	}

	public final int minutes() {
		return hour * 60 + minute;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && (obj instanceof TimeOfDay)) {
			TimeOfDay time = (TimeOfDay) obj;
			if (time.hour == hour && time.minute == minute) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return hour * 31 + minute;
	}

	@Override
	public String toString() {
		return new StringBuilder(String.valueOf(TimeFormat.formatTimeField(hour)))
				.append(":").append(TimeFormat.formatTimeField(minute)).toString();
	}
}
