/*
 * Checks the flip clock widget on the workspace and the dialog a long press on it opens, by
 * reading which digit drawable each slot's visible image was made from. start sets the default
 * zone to GMT, fixes the clock's time, forces the 24-hour setting and builds the Launcher, keeping
 * the clock's TimeLayer. TimeZone.setDefault is JVM-wide, so restoreZone puts back the zone saved
 * when the test instance was made. Expected text comes from now and today, which read the same
 * default Calendar, so they follow every zone and time change a test makes.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.dialog.ClockDialog;
import com.zenlanor.bajlauncher.popwidget.PopWidgetHostView;
import com.zenlanor.bajlauncher.timewidget.TimeLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The built-in flip clock on screen 1, its flip clock dialog and its host's touch handling. */
@RunWith(RobolectricTestRunner.class)
public class TimeWidgetTest {
    /**
     * Indexed by digit value, so shown maps a drawable id to its digit by position; BIG_DIGITS
     * does the same for the dialog.
     */
    private static final int[] DIGITS = {R.drawable.time_num_zero, R.drawable.time_num_one, R.drawable.time_num_two,
            R.drawable.time_num_three, R.drawable.time_num_four, R.drawable.time_num_five, R.drawable.time_num_six,
            R.drawable.time_num_seven, R.drawable.time_num_eight, R.drawable.time_num_nine};
    private static final int[] BIG_DIGITS = {R.drawable.time_num_zero_l, R.drawable.time_num_one_l,
            R.drawable.time_num_two_l, R.drawable.time_num_three_l, R.drawable.time_num_four_l,
            R.drawable.time_num_five_l, R.drawable.time_num_six_l, R.drawable.time_num_seven_l,
            R.drawable.time_num_eight_l, R.drawable.time_num_nine_l};
    /**
     * One pair per digit position, hour tens first, matching the order now prints; each pair is a
     * top and a bottom image.
     */
    private static final int[][] SLOTS = {{R.id.first_top, R.id.first_bottom}, {R.id.second_top, R.id.second_bottom},
            {R.id.third_top, R.id.third_bottom}, {R.id.fourth_top, R.id.fourth_bottom}};
    private static final int[][] DIALOG_SLOTS = {{R.id.first_top_dialog, R.id.first_bottom_dialog},
            {R.id.second_top_dialog, R.id.second_bottom_dialog}, {R.id.third_top_dialog, R.id.third_bottom_dialog},
            {R.id.fourth_top_dialog, R.id.fourth_bottom_dialog}};
    /**
     * Captured at construction, before start changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Launcher launcher;
    private TimeLayer clock;

    @Before
    public void start() throws InterruptedException {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        SystemClock.setCurrentTimeMillis(1797501540000L); // Thursday 17 December 2026, 09:59 GMT
        // Where the clock runs on regardless, the minute is not to turn between the clock's drawing
        // and the checks, with no tick from the system to follow it.
        long secondOfMinute = System.currentTimeMillis() % 60_000;
        if (secondOfMinute > 45_000) {
            Thread.sleep(60_000 - secondOfMinute);
        }
        // 24-hour mode makes the hour run 00 to 23, as now's HOUR_OF_DAY does.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Lets the clock's first drawing run before anything is read.
        ShadowLooper.idleMainLooper();
        // The widget root's parent is the TimeLayer; its parent in turn is the host view.
        clock = (TimeLayer) launcher.findViewById(R.id.timewidget_root).getParent();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The digits the view shows: of each slot the image of the twin that is visible. */
    private static String shown(View root, int[][] slots, int[] digits) {
        StringBuilder time = new StringBuilder();
        for (int[] slot : slots) {
            ImageView top = (ImageView) root.findViewById(slot[0]);
            // Of each pair, the top image if visible, else the bottom.
            ImageView view = top.getVisibility() == View.VISIBLE ? top : (ImageView) root.findViewById(slot[1]);
            // Appends the digit whose drawable the image came from; a slot matching no digit adds
            // nothing, so the string comes out short and the check fails.
            for (int d = 0; d < 10; d++) {
                if (digits[d] == shadowOf(view.getDrawable()).getCreatedFromResId()) {
                    time.append(d);
                }
            }
        }
        return time.toString();
    }

    private static String now() {
        Calendar c = Calendar.getInstance();
        // Hour and minute zero-padded in the default zone: 9:05 gives 0905.
        return String.format("%02d%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    private static String today(View root) {
        Calendar c = Calendar.getInstance();
        // Weekday and month names in US English, then the day of the month, filled into the
        // clock_date string.
        return root.getResources().getString(R.string.clock_date,
                c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, java.util.Locale.US),
                c.getDisplayName(Calendar.MONTH, Calendar.LONG, java.util.Locale.US), c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void clockSitsOnScreenOneShowsTheTimeAndTurnsOverAndOpensAlarmAndCalendar() {
        View host = (View) clock.getParent();
        assertTrue(host instanceof PopWidgetHostView);
        RemovableItemInfo item = (RemovableItemInfo) host.getTag();
        // The host's grandparent is the workspace page at index 1, and the widget takes cell (0,
        // 1) spanning 4 by 1.
        assertEquals(1, launcher.getWorkspace().indexOfChild((View) host.getParent().getParent()));
        assertEquals("0,1 4x1", item.cellX + "," + item.cellY + " " + item.spanX + "x" + item.spanY);
        assertEquals(now(), shown(clock, SLOTS, DIGITS));
        assertEquals(today(clock), ((TextView) clock.findViewById(R.id.date)).getText().toString());

        // Five and a half hours east the minutes' tens turn over (and the clock follows the zone).
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        // The clock learns of the zone only through this broadcast; idling lets its receiver run.
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(now(), shown(clock, SLOTS, DIGITS));
        // Moves the set clock a minute on and sends the tick the system sends each minute.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 60_000);
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(now(), shown(clock, SLOTS, DIGITS));

        // The time area starts the set-alarm action and the date the calendar's launch activity.
        clock.findViewById(R.id.timewidget_root).performClick();
        assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(launcher).getNextStartedActivity().getAction());
        clock.findViewById(R.id.date).performClick();
        assertEquals("com.android.calendar.LaunchActivity",
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** A press held on the widget: the host turns it into a long press and keeps the release from the clock. */
    private void holdPress() {
        View host = (View) clock.getParent();
        long t = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idles 50 ms past the long-press timeout with the finger down, so the host's posted long
        // press fires before the release 900 ms after the press.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        host.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void heldPressOnTheClockIsALongPressAndNotATap() {
        holdPress();
        // The long press opens a ClockDialog, and no activity start shows the release was not
        // taken as a tap on the clock.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClockDialog);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void clockDialogShowsTheTimeAndDateAndClosesOnATap() {
        holdPress();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog slots sit in the root view of the dialog's window.
        View root = dialog.findViewById(R.id.time_dialog).getRootView();
        assertEquals(now(), shown(root, DIALOG_SLOTS, BIG_DIGITS));
        assertEquals(today(root), ((TextView) root.findViewById(R.id.date_dialog)).getText().toString());

        // Ten minutes on with no tick sent, so matching the widget afterwards shows the closing
        // path leaves it at the current time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 600_000);
        dialog.findViewById(R.id.date_dialog).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(now(), shown(clock, SLOTS, DIGITS));
    }
}
