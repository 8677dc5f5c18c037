/*
 * Keeps timer rules with an int value each, stored in the "scene_mode_time_setting" preferences
 * under the rule's string form and mirrored in two maps. scheduleValues maps each rule to its
 * value, and slotValues maps each interval of those rules to the same value. save rejects a rule
 * whose intervals overlap stored ones, and writes the maps only after the preference commit
 * succeeds. getCurrentValue looks up the value whose interval holds the present minute of the
 * week.
 */
package com.zenlanor.bajlauncher.scene;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SceneModeManager {
	/**
	 * The instance is built from the first Context passed to getInstance, and later contexts are
	 * ignored.
	 */
	private static SceneModeManager instance;
	private SharedPreferences prefs;
	/**
	 * Interval to value; conflict checks and getCurrentValue search this map.
	 */
	private HashMap slotValues;
	private HashMap scheduleValues;

	private SceneModeManager(Context context) {
		this.load(context);
	}

	public static synchronized SceneModeManager getInstance(Context context) {
		if (SceneModeManager.instance == null) {
			SceneModeManager.instance = new SceneModeManager(context);
		}
		return SceneModeManager.instance;
	}

	// true when the range overlaps none of the stored ranges
	private boolean hasNoConflict(IntRange range) {
		// Overlap is tested in both directions, so the result does not depend on the argument
		// order overlaps is given.
		for (IntRange stored : (Set<IntRange>) this.slotValues.keySet()) {
			if (stored.overlaps(range) || range.overlaps(stored)) {
				return false;
			}
		}
		return true;
	}

	private void load(Context context) {
		// Both maps are created before the try block, so a failed read leaves them empty instead
		// of null.
		this.scheduleValues = new HashMap();
		this.slotValues = new HashMap();
		try {
			this.prefs = context.getSharedPreferences(
					"scene_mode_time_setting", Context.MODE_PRIVATE);
			HashMap<String, ?> stored = (HashMap<String, ?>) this.prefs.getAll();
			for (Map.Entry<String, ?> entry : stored.entrySet()) {
				// A non-Integer value throws ClassCastException, which is caught below and ends
				// loading; entries already put stay.
				int value = ((Integer) entry.getValue()).intValue();
				TimerRule rule = new TimerRule(entry.getKey());
				this.scheduleValues.put(rule,
						Integer.valueOf(value));
				// Must run before rule.intervals is read, since the intervals are built here.
				rule.buildIntervals();

				for (IntRange intRange : rule.intervals) {
					this.slotValues.put(intRange, Integer.valueOf(value));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final int getCurrentValue() {
		Calendar calendar = Calendar.getInstance();
		// DAY_OF_WEEK is 1 for Sunday, so day runs from 0 (Sunday) to 6.
		int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		TimeOfDay timeOfDay = new TimeOfDay(hour, minute);
		// day of week and time of day folded into one minute count
		int now = timeOfDay.hour * 60 + day * 1440 + timeOfDay.minute;
		// Example: Monday (DAY_OF_WEEK 2, day 1 of TimerRule) at 08:30 gives 1*1440 + 8*60 + 30 = 1950. The first
		// containing range found wins, since HashMap order is unspecified. A result of -1 means no
		// range contains now.
		for (IntRange intRange : (Set<IntRange>) this.slotValues.keySet()) {
			if (intRange.contains(now)) {
				return (Integer) this.slotValues.get(intRange);
			}
		}
		return -1;
	}

	public final HashMap getScheduleValues() {
		return this.scheduleValues;
	}

	public final boolean remove(TimerRule rule) {
		// Throws only when assertions are enabled for this class and rule is null.
		if (SceneModeManager.class.desiredAssertionStatus()
				&& (rule == null))
			throw new AssertionError();

		// Rebuilt so the same intervals added by save are removed from slotValues.
		rule.buildIntervals();

		SharedPreferences.Editor editor = this.prefs.edit();
		editor.remove(rule.toString());

		// commit writes synchronously, and the maps change only when it returns true, so memory
		// keeps matching storage.
		boolean committed = editor.commit();
		if (committed) {
			this.scheduleValues.remove(rule);
			for (IntRange intRange : rule.intervals) {
				this.slotValues.remove(intRange);
			}
		}
		return committed;
	}

	public final boolean save(TimerRule rule, int value) {
		if (SceneModeManager.class.desiredAssertionStatus()
				&& (rule == null)) { throw new AssertionError(); }

		rule.buildIntervals();

		// One conflicting interval rejects the whole rule before anything is written.
		for (IntRange intRange : rule.intervals) {
			if (!this.hasNoConflict(intRange)) {
				return false;
			}
		}

		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt(rule.toString(), value);

		boolean committed = editor.commit();
		// scheduleValues and slotValues receive the rule only after a successful commit.
		if (committed) {
			this.scheduleValues.put(rule, Integer.valueOf(value));
			for (IntRange intRange : rule.intervals) {
				this.slotValues.put(intRange, Integer.valueOf(value));
			}
		}
		return committed;
	}
}
