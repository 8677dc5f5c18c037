/*
 * Drives the calendar and note widget on the launcher's last page inside a Robolectric-built
 * Launcher, reaching its views through the parent of the tabcontent view. Each action (tap, item
 * click, swipe, dialog close) is followed by two seconds of main-looper time, so that work the
 * widget posts has run before the next assertion. Calendar tests read back what the widget wrote
 * through the content provider registered in setUp, and read alarm scheduling through
 * ShadowAlarmManager. The note test checks order, editing, deletion and which note is shown again
 * after a relaunch. start() must be called before launcher is used.
 */
package com.zenlanor.bajlauncher.tabhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.tabhost.calendar.AlarmActivity;

/** The calendar and note widget on the launcher's last page, with the device's calendar. */
@RunWith(RobolectricTestRunner.class)
public class TabHostWidgetTest {
    /**
     * Both point at tables of the provider registered in setUp; rows() reads them back in _id
     * order.
     */
    private static final Uri EVENTS = Uri.parse("content://com.android.calendar/events");
    private static final Uri REMINDERS = Uri.parse("content://com.android.calendar/reminders");
    /**
     * Indexed by Calendar.MONTH (0 for January) in title() to rebuild the month header text.
     */
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    private Application app;
    /**
     * Kept so a test can pause, stop and destroy the first launcher before start() builds a second
     * one.
     */
    private ActivityController<Launcher> launcher;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered before any launcher starts, so the widget's first calendar queries already
        // reach this provider.
        Robolectric.setupContentProvider(SystemCalendarProvider.class, "com.android.calendar");
    }

    @After
    public void idle() {
        // Advances the main looper two seconds and runs what falls due, so delayed work left by a
        // test runs before the next test begins.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private ViewGroup start() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and can take clicks and touches.
        launcher = Robolectric.buildActivity(Launcher.class).setup();
        return (ViewGroup) launcher.get().findViewById(R.id.tabcontent).getParent();
    }

    private static String title(Calendar c) {
        // Month name, two spaces, then the year: the exact text compared with the month_and_year
        // header.
        return MONTHS[c.get(Calendar.MONTH)] + "  " + c.get(Calendar.YEAR);
    }

    private static TextView text(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static void clickItem(AdapterView<?> list, int position) {
        // getChildAt takes an index among the visible children only, so the adapter position is
        // shifted by the first visible position; the position also serves as the item id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** A vertical swipe over the month: up shows the previous month, down the next. */
    private static void swipe(View view, float dy) {
        // A down event at the centre, then four moves 20 ms apart, each a further quarter of dy,
        // then an up at 100 ms at the full dy; e.g. dy = 300 moves the finger to y+75, y+150,
        // y+225 and y+300. A negative dy moves the finger upward.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private List<ContentValues> rows(Uri uri) {
        List<ContentValues> rows = new ArrayList<>();
        // A null projection returns every column, and sorting by _id keeps rows in insert order;
        // try-with-resources closes the cursor.
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, "_id")) {
            while (c.moveToNext()) {
                ContentValues row = new ContentValues();
                // Each row's columns are copied out, so the values remain usable after the cursor
                // closes.
                DatabaseUtils.cursorRowToContentValues(c, row);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The position of the cell of day in the month grid. */
    private static int cellOf(AdapterView<?> grid, int day) {
        // Returns the first child whose day text equals the number, or -1 if none does; only
        // children that are currently laid out are searched.
        for (int i = 0; i < grid.getCount(); i++) {
            if (text(grid.getChildAt(i), R.id.itemtext).getText().toString().equals(String.valueOf(day))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void monthShowsTodayAndEventDaysMovesByMonthAndListsTheDaysTodos() {
        // Only title and dtstart are set, at 09:00 today, so the to-do line later reads "09:00
        // Dentist"; the other columns stay null, and hasAlarm takes its default of 0.
        Calendar today = Calendar.getInstance();
        Calendar nine = (Calendar) today.clone();
        nine.set(Calendar.HOUR_OF_DAY, 9);
        nine.set(Calendar.MINUTE, 0);
        ContentValues event = new ContentValues();
        event.put("title", "Dentist");
        event.put("dtstart", nine.getTimeInMillis());
        app.getContentResolver().insert(EVENTS, event);

        ViewGroup tabs = start();
        View month = tabs.findViewById(R.id.month_list_view);
        AdapterView<?> grid = (AdapterView<?>) month.findViewById(R.id.gridview);
        assertEquals(title(today), text(month, R.id.month_and_year).getText().toString());
        int day = today.get(Calendar.DAY_OF_MONTH);
        View cell = grid.getChildAt(cellOf(grid, day));
        // Today's cell has a background and a visible to-do mark; a day with no event (day 1, or
        // day 2 when today is the 1st) has neither.
        assertNotNull(text(cell, R.id.itemtext).getBackground());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.todolist_mark).getVisibility());
        View other = grid.getChildAt(cellOf(grid, day == 1 ? 2 : 1));
        assertNull(text(other, R.id.itemtext).getBackground());
        assertEquals(View.INVISIBLE, other.findViewById(R.id.todolist_mark).getVisibility());

        Calendar previous = (Calendar) today.clone();
        previous.add(Calendar.MONTH, -1);
        // Swiping up by a third of the height goes back one month; the two swipes down that follow
        // return to this month and then move one month ahead.
        swipe(month, -month.getHeight() / 3f);
        assertEquals(title(previous), text(month, R.id.month_and_year).getText().toString());
        Calendar next = (Calendar) today.clone();
        next.add(Calendar.MONTH, 1);
        swipe(month, month.getHeight() / 3f);
        swipe(month, month.getHeight() / 3f);
        assertEquals(title(next), text(month, R.id.month_and_year).getText().toString());

        View todoList = tabs.findViewById(R.id.todolist_view);
        AdapterView<?> todos = (AdapterView<?>) todoList.findViewById(R.id.todolist_info_view);
        // Tapping the today text swaps the month view for today's to-do list;
        // current_month_text_view swaps back, and the month shown is today's again.
        click(month, R.id.today_text_view);
        assertEquals(View.VISIBLE, todoList.getVisibility());
        assertEquals(View.GONE, month.getVisibility());
        assertEquals(1, todos.getCount());
        assertEquals("09:00  Dentist", text(todos.getChildAt(0), R.id.todolist_item_text).getText().toString());
        click(todoList, R.id.current_month_text_view);
        assertEquals(View.VISIBLE, month.getVisibility());
        assertEquals(title(today), text(month, R.id.month_and_year).getText().toString());

        // Choosing a day with no event lists no to-dos, while choosing today lists the single
        // event again.
        clickItem(grid, cellOf(grid, day == 1 ? 2 : 1));
        assertEquals(0, todos.getCount());
        click(todoList, R.id.current_month_text_view);
        clickItem(grid, cellOf(grid, day));
        assertEquals(1, todos.getCount());

        // A new launcher's list has no day cell to collapse into, none of the closed launcher's.
        launcher.pause().stop().destroy();
        // start() replaces launcher, so the views found from here on belong to the new activity.
        tabs = start();
        todoList = tabs.findViewById(R.id.todolist_view);
        click(tabs, R.id.today_text_view);
        todoList.findViewById(R.id.current_month_text_view).performClick();
        assertEquals(View.GONE, todoList.getVisibility());
    }

    /** Twelve months running end on every weekday; each grid's last week holds the month's last days. */
    @Test
    public void everyMonthsGridEndsWithTheWeekOfItsLastDay() {
        View month = start().findViewById(R.id.month_list_view);
        AdapterView<?> grid = (AdapterView<?>) month.findViewById(R.id.gridview);
        Calendar shown = Calendar.getInstance();
        shown.set(Calendar.DAY_OF_MONTH, 1);
        // Twelve swipes down walk through a year of months, and shown is moved in step with them
        // for the title check.
        for (int i = 0; i < 12; i++) {
            assertEquals(title(shown), text(month, R.id.month_and_year).getText().toString());
            int count = grid.getCount();
            // The grid holds whole weeks, so count - 7 is the first cell of its last row; that
            // cell must carry a day number, and the month title is used as the failure message.
            assertEquals(0, count % 7);
            // Asking the adapter for the view builds the cell even if it is not currently a
            // laid-out child.
            View lastSunday = grid.getAdapter().getView(count - 7, null, grid);
            assertFalse(title(shown), text(lastSunday, R.id.itemtext).getText().toString().isEmpty());
            swipe(month, month.getHeight() / 3f);
            shown.add(Calendar.MONTH, 1);
        }
    }

    /** Closes the dialog as the back key does. */
    private static void close() {
        dialog().cancel();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static Dialog dialog() {
        // ShadowDialog keeps the most recently shown dialog, so this is whichever dialog the last
        // action opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Sets the to-do dialog's title, PM, the wheel at 3 o'clock (15:00) and a reminder. */
    private static void fillTodo(String title, int reminderButton) {
        Dialog dialog = dialog();
        click(dialog.getWindow().getDecorView(), R.id.dialog_lineedittext);
        ((EditText) dialog.findViewById(R.id.dialog_lineedittext)).setText(title);
        click(dialog.getWindow().getDecorView(), R.id.btn_pm);
        View wheel = dialog.findViewById(R.id.calendar_progresswheel);
        // One down event at 90% of the wheel's width and half its height, right of the centre,
        // selects 3 o'clock; together with PM this gives 15:00.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.9f,
                wheel.getHeight() / 2f, 0));
        click(dialog.getWindow().getDecorView(), reminderButton);
    }

    /**
     * The day's date at hour:00:00.000 in the default time zone, the exact dtstart value the
     * widget is expected to store.
     */
    private static long at(Calendar day, int hour) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void addingEditingAndDeletingATodoChangeTheCalendarEvent() {
        ViewGroup tabs = start();
        View todoList = tabs.findViewById(R.id.todolist_view);
        AdapterView<?> todos = (AdapterView<?>) todoList.findViewById(R.id.todolist_info_view);
        click(tabs, R.id.today_text_view);

        // Opening the add dialog and cancelling it while empty writes no event.
        click(todoList, R.id.btn_add_event);
        close();
        assertEquals(0, rows(EVENTS).size());

        click(todoList, R.id.btn_add_event);
        fillTodo("Dentist", R.id.dialog_btn15);
        // The soft keyboard's action key on the title.
        ((EditText) dialog().findViewById(R.id.dialog_lineedittext)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        close();
        List<ContentValues> events = rows(EVENTS);
        assertEquals(1, events.size());
        assertEquals("Dentist", events.get(0).getAsString("title"));
        // The saved event carries the default zone id, a start of 15:00 today, hasAlarm 1, and a
        // reminder row whose minutes come from the 15 button.
        assertEquals(TimeZone.getDefault().getID(), events.get(0).getAsString("eventTimezone"));
        assertEquals(at(Calendar.getInstance(), 15), (long) events.get(0).getAsLong("dtstart"));
        assertEquals(1, (int) events.get(0).getAsInteger("hasAlarm"));
        assertEquals(15, (int) rows(REMINDERS).get(0).getAsInteger("minutes"));
        assertEquals("15:00  Dentist", text(todos.getChildAt(0), R.id.todolist_item_text).getText().toString());

        // Tapping the row reopens its dialog; a new title and the 5-minute button change the title
        // and reminder, while dtstart stays at 15:00.
        clickItem(todos, 0);
        ((EditText) dialog().findViewById(R.id.dialog_lineedittext)).setText("Dentist, bring X-rays");
        click(dialog().getWindow().getDecorView(), R.id.dialog_btn5);
        close();
        events = rows(EVENTS);
        assertEquals("Dentist, bring X-rays", events.get(0).getAsString("title"));
        assertEquals(at(Calendar.getInstance(), 15), (long) events.get(0).getAsLong("dtstart"));
        assertEquals(5, (int) rows(REMINDERS).get(0).getAsInteger("minutes"));

        clickItem(todos, 0);
        // The delete button closes the dialog, removes the event row and empties the list.
        click(dialog().getWindow().getDecorView(), R.id.dialog_delete_view);
        assertFalse(dialog().isShowing());
        assertEquals(0, rows(EVENTS).size());
        assertEquals(0, todos.getCount());
    }

    @Test
    public void theTimeWheelCentresTheSameRingEachTimeItTakesASize() {
        ViewGroup tabs = start();
        click(tabs, R.id.today_text_view);
        click(tabs.findViewById(R.id.todolist_view), R.id.btn_add_event);
        View wheel = dialog().findViewById(R.id.calendar_progresswheel);
        int[] first = null;
        for (int i = 0; i < 3; i++) {
            // The layout alternates between 300×200 and 200×300; the padding after each 300×200
            // layout must equal the first one, so a size change and back leaves the ring where it
            // was.
            wheel.layout(0, 0, 300, 200);
            int[] ring = {wheel.getPaddingLeft(), wheel.getPaddingTop(), wheel.getPaddingRight(), wheel.getPaddingBottom()};
            if (first == null) {
                first = ring;
            }
            assertEquals(java.util.Arrays.toString(first), java.util.Arrays.toString(ring));
            wheel.layout(0, 0, 200, 300);
        }
        close();
    }

    @Test
    public void aTodosReminderFiresItsAlarmScreen() {
        ViewGroup tabs = start();
        View month = tabs.findViewById(R.id.month_list_view);
        // One swipe down shows next month, and the 15th of it becomes the to-do's day.
        swipe(month, month.getHeight() / 3f);
        AdapterView<?> grid = (AdapterView<?>) month.findViewById(R.id.gridview);
        clickItem(grid, cellOf(grid, 15));
        click(tabs.findViewById(R.id.todolist_view), R.id.btn_add_event);
        fillTodo("Pay rent", R.id.dialog_btn30);
        close();

        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 15);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm is due 30 × 60000 ms before 15:00 on that day, which is 14:30.
        assertEquals(at(day, 15) - 30 * 60000, alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        // Firing the alarm starts an activity, and its intent builds AlarmActivity with the title
        // and time; tapping alarm_img finishes it.
        Intent fired = shadowOf(app).getNextStartedActivity();
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class, fired).setup().get();
        assertEquals("Pay rent", text(screen.getWindow().getDecorView(), R.id.alarm_title).getText().toString());
        assertEquals("15:00", text(screen.getWindow().getDecorView(), R.id.alarm_time).getText().toString());
        click(screen.getWindow().getDecorView(), R.id.alarm_img);
        assertTrue(screen.isFinishing());
    }

    private static void addNote(View notes, String content) {
        click(notes, R.id.note_content_add_btn);
        ((EditText) dialog().findViewById(R.id.note_dialog_edit_text)).setText(content);
        close();
        // Moves the clock on 5 ms, so two notes added back to back do not share a time.
        SystemClock.sleep(5);
    }

    private static String noteAt(AdapterView<?> list, int position) {
        return text(list.getChildAt(position), R.id.note_item_content).getText().toString();
    }

    @Test
    public void notesAreListedNewestFirstEditedDeletedAndTheLastShownComesBack() {
        ViewGroup tabs = start();
        ((ViewGroup) tabs.findViewById(R.id.tabhost_text_top)).getChildAt(1).performClick();
        View notes = tabs.findViewById(R.id.note_content_view);
        View list = tabs.findViewById(R.id.notelist_info_view);
        AdapterView<?> noteList = (AdapterView<?>) list.findViewById(R.id.note_list);
        assertEquals(View.VISIBLE, notes.getVisibility());
        assertEquals("", text(notes, R.id.note_content).getText().toString());

        // An empty note keeps the content view showing, the first real note opens the list, and
        // back returns to the content view for the next note.
        addNote(notes, "");
        assertEquals(View.VISIBLE, notes.getVisibility());
        addNote(notes, "Buy milk");
        assertEquals(View.VISIBLE, list.getVisibility());
        click(list, R.id.note_list_back_btn);
        addNote(notes, "Call mom");
        assertEquals(2, noteList.getCount());
        assertEquals("Call mom", noteAt(noteList, 0));
        assertEquals("Buy milk", noteAt(noteList, 1));

        // The second row is the older "Buy milk"; once edited it is listed first, so an edited
        // note moves to the top.
        click(noteList.getChildAt(1), R.id.note_item_container);
        assertEquals("Buy milk", ((EditText) dialog().findViewById(R.id.note_dialog_edit_text)).getText().toString());
        ((EditText) dialog().findViewById(R.id.note_dialog_edit_text)).setText("Oat milk");
        close();
        assertEquals("Oat milk", noteAt(noteList, 0));

        // Row 1 now holds "Call mom", and deleting it leaves only "Oat milk".
        click(noteList.getChildAt(1), R.id.note_item_container);
        click(dialog().getWindow().getDecorView(), R.id.note_dialog_delete);
        assertEquals(1, noteList.getCount());
        assertEquals("Oat milk", noteAt(noteList, 0));

        // Marking the row and going back shows it as the note content, and a new launcher shows it
        // again.
        click(noteList.getChildAt(0), R.id.note_item_mark_container);
        click(list, R.id.note_list_back_btn);
        assertEquals("Oat milk", text(notes, R.id.note_content).getText().toString());

        launcher.pause().stop().destroy();
        tabs = start();
        ((ViewGroup) tabs.findViewById(R.id.tabhost_text_top)).getChildAt(1).performClick();
        assertEquals("Oat milk", text(tabs.findViewById(R.id.note_content_view), R.id.note_content).getText().toString());
    }
}
