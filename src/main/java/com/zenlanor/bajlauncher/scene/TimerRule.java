/*
 * Timer rule made of a start time, an end time and a seven-character weekday pattern. It can be
 * rebuilt from its toString form, which is start minutes, end minutes and day bits joined by
 * dashes. buildIntervals turns it into minute-of-week ranges, 0 to 10079, for the active days.
 * Equality and hashing use the three parts but not intervals.
 */
package com.zenlanor.bajlauncher.scene;

import android.text.TextUtils;

import java.util.ArrayList;

public class TimerRule {
	
	public TimeOfDay start;
	public TimeOfDay end;
	public WeekdayPattern days;
	
	/**
	 * Filled only by buildIntervals, which appends without clearing.
	 */
	public ArrayList<IntRange> intervals;
	
	public TimerRule(TimeOfDay start, TimeOfDay end, WeekdayPattern days) {
		this.start = start;
		this.end = end;
		this.days = days;
		intervals = new ArrayList<IntRange>();
	}
	
	/**
	 * Parses the toString form, not the toKey form. A key with fewer than three dash-separated
	 * parts throws when indexed.
	 */
	public TimerRule(String key) {
		assert !TextUtils.isEmpty(key);
		String[] parts = key.split("-");
		start = new TimeOfDay();
		start.setFromMinutes(Integer.valueOf(parts[0]));
		end = new TimeOfDay();
		end.setFromMinutes(Integer.valueOf(parts[1]));
		days = new WeekdayPattern(parts[2]);
		intervals = new ArrayList<IntRange>();
	}
	
	private static int minuteOfWeek(TimeOfDay time, int day) {
		// For example, day 1 at 08:30 gives 1440 + 480 + 30 = 1950.
		return time.hour * 60 + day * 1440 + time.minute;
	}
	
	/**
	 * 将时间规则分割成周内分钟时间段
	 */
	public final void buildIntervals() {
		char[] flags = days.bits.toCharArray();
		for (int i = 0; i < 7; ++i) {
			if (flags[i] != '0') {
				int startValue = minuteOfWeek(start, i);
				// A start equal to or after the end is treated as an overnight span ending on the
				// next day. For example, 22:00 to 06:00 on day 2 gives 4200 to 4680.
				if (start.toMinutes() < end.toMinutes()) {
					int endValue = minuteOfWeek(end, i);
					intervals.add(new IntRange(startValue, endValue));
				} else {
					if (i < 6) {
						int endValue = minuteOfWeek(end, i + 1);
						intervals.add(new IntRange(startValue, endValue));
					} else {
						// wraps past the last minute of the week back to its start
						int endValue = minuteOfWeek(end, 0);
						// For example, 22:00 to 06:00 on day 6 gives 9960 to 10079 and 0 to 360.
						intervals.add(new IntRange(startValue, 10079));
						intervals.add(new IntRange(0, endValue));
					}
				}
			}
		}
	}
	
	/**
	 * Uses TimeOfDay's own string form rather than the minute values that toString writes.
	 */
	public final String toKey() {
		return this.start.toString() + "-" + this.end.toString();
	}
	
	@Override
	public boolean equals(Object another) {
		if (another != null && another instanceof TimerRule) {
			TimerRule other = (TimerRule) another;
			return this.start.equals(other.start) && this.end.equals(other.end) && this.days.equals(other.days);
		}
		return false;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + start.hashCode();
		result = prime * result + end.hashCode();
		result = prime * result + days.hashCode();
		return result;
	}
	
	@Override
	public String toString() {
		return start.toMinutes() + "-" + end.toMinutes() + "-" + days.bits;
	}
	
}
