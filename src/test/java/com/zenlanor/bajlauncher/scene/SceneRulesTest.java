/*
 * Checks SceneModeManager's rule store on its own. Rules are saved with a Sunday-first day pattern
 * and a scene, the default time zone is shifted so that now falls on chosen weekdays and hours,
 * and getCurrentValue is read at each. Dropping the singleton then shows that the saved rules come
 * back.
 */
package com.zenlanor.bajlauncher.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The timer rules the scene service reads: their days, their edges, their conflicts, their reload. */
@RunWith(RobolectricTestRunner.class)
public class SceneRulesTest {
    /**
     * Restored after each test because at() replaces the JVM-wide default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local time this week's day (Calendar.SUNDAY..SATURDAY) at the given time. */
    private static void at(int dayOfWeek, int hour, int minute) {
        // Moves a UTC calendar of now to the wanted day of this week and time, 30 seconds past the
        // minute, and uses the difference as the zone offset so that local now reads that time.
        // For example, MONDAY, 8, 0 makes local time Monday 08:00:30.
        long now = System.currentTimeMillis();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(now);
        utc.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        utc.set(Calendar.HOUR_OF_DAY, hour);
        utc.set(Calendar.MINUTE, minute);
        utc.set(Calendar.SECOND, 30);
        TimeZone.setDefault(new SimpleTimeZone((int) (utc.getTimeInMillis() - now), "rules"));
    }

    private static TimerRule rule(int fromHour, int toHour, String days) {
        return new TimerRule(new TimeOfDay(fromHour, 0), new TimeOfDay(toHour, 0), new WeekdayPattern(days));
    }

    @Test
    public void rulesMatchTheirDaysFromTheStartMinuteAndReload() {
        // Nulled first so the manager loads fresh instead of reusing one from another test.
        ReflectionHelpers.setStaticField(SceneModeManager.class, "instance", null);
        SceneModeManager rules = SceneModeManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(rules.save(rule(8, 12, "0111110"), 1));
        // The 22-to-6 rule on Saturday crosses midnight, so it holds on Saturday at 23:00 and on
        // Sunday at 05:00.
        assertTrue(rules.save(rule(22, 6, "0000001"), 1));
        // Touching the weekday rule is no conflict, overlapping it is.
        assertTrue(rules.save(rule(12, 17, "0000010"), 1));
        assertFalse(rules.save(rule(11, 13, "0100000"), 1));
        // A rule keeps the scene it was saved with: sleep on Sunday evenings.
        assertTrue(rules.save(rule(20, 22, "1000000"), 2));

        // Monday 08:00 is the weekday rule's start minute. Sunday 08:00 has no rule, and Monday
        // 12:00 sits on that rule's excluded end; both give -1.
        at(Calendar.MONDAY, 8, 0);
        assertEquals(1, rules.getCurrentValue());
        at(Calendar.SUNDAY, 8, 0);
        assertEquals(-1, rules.getCurrentValue());
        at(Calendar.MONDAY, 12, 0);
        assertEquals(-1, rules.getCurrentValue());
        at(Calendar.SATURDAY, 23, 0);
        assertEquals(1, rules.getCurrentValue());
        at(Calendar.SUNDAY, 5, 0);
        assertEquals(1, rules.getCurrentValue());
        at(Calendar.SUNDAY, 21, 0);
        assertEquals(2, rules.getCurrentValue());

        // A new manager holds the four accepted rules, since the overlapping one was refused, and
        // Sunday 21:00 still maps to scene 2.
        ReflectionHelpers.setStaticField(SceneModeManager.class, "instance", null);
        rules = SceneModeManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(4, rules.getScheduleValues().size());
        assertEquals(2, rules.getCurrentValue());
    }
}
