/*
 * Dialog that creates or edits a calendar item, with a title, an all-day, AM or PM slot, a time
 * picked on a progress wheel and an optional reminder. setEvent must run before show, because
 * onCreate calls initViews, which reads event and existing to set up the wheel, the slot buttons
 * and the reminder buttons. The small listener classes set userChanged and call the slot and
 * reminder setters, which keep timeSlot and reminderMinutes in step with the buttons. On dismiss,
 * if something changed and the dialog was not discarded, the controls are written back into event
 * and handed to the listener's onSave.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.customizedview.LineEditText;
import com.zenlanor.bajlauncher.customizedview.ProgressWheel;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.Date;

public final class EventEditDialog extends Dialog {
    /**
     * Its progress gives the minutes within the half day and its animated flag tells AM from PM. A
     * touch on it counts as a change in dismiss.
     */
    private ProgressWheel progressWheel = null;
    /**
     * Item written back in dismiss; for a new item it is the fresh object built in setEvent, not
     * the one passed in.
     */
    TodoItem event = null;
    /**
     * Set in setEvent; decides how initViews fills the controls and whether dismiss saves without
     * comparing.
     */
    private Boolean existing = false;
    /**
     * Receives onSave from dismiss, so it must be set before the dialog is dismissed with changes.
     */
    TodoCallback listener = null;
    private Button button5Min = null;
    private Button button10Min = null;
    private Button button15Min = null;
    private Button button30Min = null;
    private Button button60Min = null;
    private TextView indicator5Min = null;
    private TextView indicator10Min = null;
    private TextView indicator15Min = null;
    private TextView indicator30Min = null;
    private TextView indicator60Min = null;
    private Button btnAllDay = null;
    private Button btnPm = null;
    private Button btnAm = null;
    CheckBox reminderCheckBox = null;
    private LineEditText titleEdit = null;
    private View refreshView = null;
    private View deleteView = null;
    /**
     * Set by the slot and reminder listeners; together with a wheel touch it decides whether
     * dismiss writes anything.
     */
    boolean userChanged = false;
    /**
     * Zero means no reminder. Otherwise it holds 5, 10, 15, 30 or 60, set by the matching setReminder
     * method, and dismiss stores it in minutesBefore.
     */
    long reminderMinutes = 0;
    /**
     * Kept from the constructor only to read the wheel text size in initViews.
     */
    private Context context = null;
    /**
     * Snapshot taken in setEvent; dismiss compares against these values only for new items.
     */
    private long originalTime;
    private String originalTitle;
    private long originalReminder;
    /**
     * When true, dismiss writes and saves nothing even if there were changes.
     */
    boolean discarded = false;
    /**
     * Slot chosen in initViews or by a slot button; dismiss uses it to pick the all-day branch or
     * the timed branch.
     */
    private TimeSlot timeSlot;

    public EventEditDialog(Context context, int theme) {
        // The theme argument is not used; the style is always TodoListDialog.
        super(context, R.style.TodoListDialog);
        userChanged = false;
        this.context = context;
    }

    /**
     * Sets the listener to be invoked when the event is managed.
     * 
     * @param listener The listener to be invoked.
     */
    public final void setListener(TodoCallback listener) {
        this.listener = listener;
    }

    /**
     * Sets the event.
     * 
     * @param event The event.
     * @param existing Whether it is existing or not.
     */
    public final void setEvent(TodoItem event, boolean existing) {
        // Must run before show, since initViews reads event and existing when the dialog is first
        // created.
        this.existing = existing;

        if (existing) {
            this.event = event;
            // The originals are recorded for every item, but dismiss only compares against them
            // for new ones.
            this.originalTitle = new String(this.event.text);
            this.originalTime = this.event.time;
            this.originalReminder = this.event.minutesBefore;
        } else {
            // A new item is built from -1, the passed item's time and fixed defaults, so nothing
            // else of the passed item is used.
            this.event = new TodoItem(-1, event.time, "", false, false, 0, false);
            this.originalTitle = new String(this.event.text);
            this.originalTime = this.event.time;
            this.originalReminder = this.event.minutesBefore;
        }
    }

    @Override
    public final void show() {
        super.show();
        // Marks a dialog as showing for the whole launcher; dismiss clears the flag again.
        LauncherAppState.getInstance().setDialogShowing(true);
    }

    @Override
    public final void dismiss() {
        // The view fields set in initViews are still read after super.dismiss, so dismiss must
        // only follow a show.
        super.dismiss();

        // Nothing is written unless the user changed a control or touched the wheel, and the
        // dialog was not discarded.
        if ((userChanged || progressWheel.isTouched()) && !discarded) {
            // The title is stored exactly as typed, with no trimming.
            event.text = titleEdit.getText().toString();

            // All-day items keep the date only, and their minutesBefore is left as it was.
            if (timeSlot == TimeSlot.ALLDAY) {
                event.allDay = true;
                event.hasAlarm = false;

                event.time = DateUtils.startOfDay(new Date(event.time));
            } else {
                event.allDay = false;

                // hasAlarm is true exactly when a reminder interval is set. initViews reads it back
                // the same way.
                if (reminderMinutes == 0) {
                    event.hasAlarm = false;
                    event.minutesBefore = 0;
                } else {
                    event.hasAlarm = true;
                    event.minutesBefore = reminderMinutes;
                }

                // Example: if roundToHalfFive returns 90, the time becomes the start of the day
                // plus 90 * MINUTE_MS, and in PM the wheel is not animated, so HALF_DAY_MS is
                // added as well.
                event.time = (long) (DateUtils.startOfDay(new Date(event.time))
                        + DateUtils.MINUTE_MS * DateUtils.roundToHalfFive(progressWheel
                                .getProgress()));

                if (!progressWheel.isAnimated()) {
                    event.time += DateUtils.HALF_DAY_MS;
                }
            }

            // An existing item is saved whenever the gate above passes. A new one is saved only if
            // its title, reminder or time differs from the setEvent snapshot, or its slot is not
            // AM.
            if (existing) {
                listener.onSave(event);
            } else if (!originalTitle.equals(event.text) || originalReminder != event.minutesBefore
                    || originalTime != event.time || timeSlot != TimeSlot.AM) {
                listener.onSave(event);
            }
        }
        // Runs on every dismiss, saved or not, to pair with the flag set in show.
        LauncherAppState.getInstance().setDialogShowing(false);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // initViews runs once, on the first show, after the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todolist_dialog);
        initViews();
    }

    final void initViews() {
        titleEdit = (LineEditText) findViewById(R.id.dialog_lineedittext);
        titleEdit.setOnEditorActionListener(new EnterKeyListener(this));
        titleEdit.setText(event.text);

        titleEdit.setOnClickListener(new DirtyFlagClickListener(this));

        deleteView = findViewById(R.id.dialog_delete_view);
        deleteView.setOnClickListener(new DeleteEventClickListener(this));

        refreshView = findViewById(R.id.dialog_refresh_view);
        refreshView.setOnClickListener(new RefreshClickListener(this));

        progressWheel = (ProgressWheel) findViewById(R.id.calendar_progresswheel);
        progressWheel.setTextSize((int) (context.getResources()
                .getDimension(R.dimen.wheel_text_size)));

        progressWheel.setOnClickListener(new MarkDirtyClickListener(this));

        // The wheel starts at 0 for new and all-day items, otherwise at the item's offset within
        // its half day. The last setAngle argument and setAnimated both follow the AM/PM choice,
        // which dismiss reads back. Example: an offset of 370 gives 370 % 360 = 10.
        if (!existing) {
            progressWheel.setAngle(0, false, true);
            progressWheel.setAnimated(true);
        } else if (event.allDay) {
            progressWheel.setAngle(0, false, true);
            progressWheel.setAnimated(true);
        } else if (DateUtils.isAm(event.time)) {
            progressWheel.setAngle(((int) DateUtils.getHalfDayOffset(event.time)) % 360, false,
                    true);
            progressWheel.setAnimated(true);
        } else {
            progressWheel.setAngle(((int) DateUtils.getHalfDayOffset(event.time)) % 360, false,
                    false);
            progressWheel.setAnimated(false);
        }

        reminderCheckBox = (CheckBox) findViewById(R.id.dialog_checkbox);

        button5Min = (Button) findViewById(R.id.dialog_btn5);
        button10Min = (Button) findViewById(R.id.dialog_btn10);
        button15Min = (Button) findViewById(R.id.dialog_btn15);
        button30Min = (Button) findViewById(R.id.dialog_btn30);
        button60Min = (Button) findViewById(R.id.dialog_btn1);
        indicator5Min = (TextView) findViewById(R.id.dialog_txt5);
        indicator10Min = (TextView) findViewById(R.id.dialog_txt10);
        indicator15Min = (TextView) findViewById(R.id.dialog_txt15);
        indicator30Min = (TextView) findViewById(R.id.dialog_txt30);
        indicator60Min = (TextView) findViewById(R.id.dialog_txt1);

        findViewById(R.id.dialog_btn_layout5);
        findViewById(R.id.dialog_btn_layout10);
        findViewById(R.id.dialog_btn_layout15);
        findViewById(R.id.dialog_btn_layout30);
        findViewById(R.id.dialog_btn_layout1);

        btnAllDay = (Button) findViewById(R.id.btn_allday);
        btnAm = (Button) findViewById(R.id.btn_am);
        btnPm = (Button) findViewById(R.id.btn_pm);

        // All three slot buttons start unselected so that exactly one is highlighted below.
        resetSlotButtons();

        // The setters are called directly, not through the listeners, so userChanged stays false
        // and merely opening the dialog is not a change.
        if (existing) {
            if (event.allDay) {
                setAllDay();
            } else if (DateUtils.isAm(event.time)) {
                setAm();
            } else {
                setPm();
            }
        } else {
            // A new item starts in AM without calling setAm, because the wheel was already set to
            // angle 0 and animated above.
            timeSlot = TimeSlot.AM;

            progressWheel.setLocked(false);

            btnAm.setBackgroundResource(R.drawable.buttonstyleblue);
            btnAm.setTextColor(0xFFFFFFFF);
        }

        btnAllDay.setOnClickListener(new AllDayListener(this));
        btnAm.setOnClickListener(new AmListener(this));
        btnPm.setOnClickListener(new PmListener(this));

        reminderCheckBox.setOnClickListener(new ToggleReminderClickListener(this));
        button5Min.setOnClickListener(new Reminder5Listener(this));
        button10Min.setOnClickListener(new Reminder10Listener(this));
        button15Min.setOnClickListener(new Reminder15Listener(this));
        button30Min.setOnClickListener(new Reminder30Listener(this));
        button60Min.setOnClickListener(new Reminder60Listener(this));

        // This runs after the slot is set, because setAm and setPm reset reminderMinutes to 0 and
        // clear the buttons. The reverse order would lose the stored reminder.
        if (existing) {
            // A reminder is shown only for timed items with hasAlarm set. Any minutesBefore other than
            // 5, 10, 15 or 30 is shown as 60.
            if (event.allDay || !event.hasAlarm) {
                setNoReminder();
            } else {
                if (event.minutesBefore == 5) {
                    setButtonsClickable(true);
                    setReminder5();
                } else if (event.minutesBefore == 10) {
                    setButtonsClickable(true);
                    setReminder10();
                } else if (event.minutesBefore == 15) {
                    setButtonsClickable(true);
                    setReminder15();
                } else if (event.minutesBefore == 30) {
                    setButtonsClickable(true);
                    setReminder30();
                } else {
                    setButtonsClickable(true);
                    // Example: minutesBefore 45 is shown as 60 and leaves reminderMinutes at 60,
                    // which dismiss stores if it saves.
                    setReminder60();
                }
            }
        } else {
            // New items start with no interval highlighted, the box unchecked and reminderMinutes at
            // 0.
            resetReminderButtons();

            // The box stays clickable so a reminder can be turned on; setButtonsClickable is not
            // called here.
            reminderCheckBox.setChecked(false);
            reminderCheckBox.setClickable(true);
        }
    }

    /**
     * Enables or disables all five interval buttons at once; the check box is handled on its own.
     */
    private void setButtonsClickable(boolean clickable) {
        button5Min.setClickable(clickable);
        button10Min.setClickable(clickable);
        button15Min.setClickable(clickable);
        button30Min.setClickable(clickable);
        button60Min.setClickable(clickable);
    }

    /**
     * Puts all three slot buttons back to the white style and grey text before one is highlighted.
     */
    private void resetSlotButtons() {
        btnAllDay.setBackgroundResource(R.drawable.buttonstylewhite);
        btnAm.setBackgroundResource(R.drawable.buttonstylewhite);
        btnPm.setBackgroundResource(R.drawable.buttonstylewhite);

        btnAllDay.setTextColor(0xFFAAB2BD);
        btnAm.setTextColor(0xFFAAB2BD);
        btnPm.setTextColor(0xFFAAB2BD);
    }

    /**
     * Clears the look and value of the reminder without changing whether its controls can be
     * clicked.
     */
    final void setNoReminder() {
        resetReminderButtons();

        reminderCheckBox.setChecked(false);
        reminderMinutes = 0;
    }

    /**
     * Each setReminder method checks the box, clears every interval button, then highlights one. The
     * value it leaves in reminderMinutes is what dismiss stores.
     */
    final void setReminder5() {
        reminderCheckBox.setChecked(true);

        resetReminderButtons();

        indicator5Min.setVisibility(View.VISIBLE);
        button5Min.setBackgroundResource(R.drawable.remindertime_selected);
        button5Min.setTextColor(0xFFFFFFFF);

        reminderMinutes = 5;
    }

    final void setReminder10() {
        reminderCheckBox.setChecked(true);

        resetReminderButtons();

        indicator10Min.setVisibility(View.VISIBLE);
        button10Min.setBackgroundResource(R.drawable.remindertime_selected);
        button10Min.setTextColor(0xFFFFFFFF);

        reminderMinutes = 10;
    }

    final void setReminder15() {
        reminderCheckBox.setChecked(true);

        resetReminderButtons();

        indicator15Min.setVisibility(View.VISIBLE);
        button15Min.setBackgroundResource(R.drawable.remindertime_selected);
        button15Min.setTextColor(0xFFFFFFFF);

        reminderMinutes = 15;
    }

    final void setReminder30() {
        reminderCheckBox.setChecked(true);

        resetReminderButtons();

        indicator30Min.setVisibility(View.VISIBLE);
        button30Min.setBackgroundResource(R.drawable.remindertime_selected);
        button30Min.setTextColor(0xFFFFFFFF);

        reminderMinutes = 30;
    }

    final void setReminder60() {
        reminderCheckBox.setChecked(true);

        resetReminderButtons();

        indicator60Min.setVisibility(View.VISIBLE);
        button60Min.setBackgroundResource(R.drawable.remindertime_selected);
        button60Min.setTextColor(0xFFFFFFFF);

        reminderMinutes = 60;
    }

    /**
     * All day has no time or reminder. The wheel goes back to 0 and is locked, and the reminder
     * controls are cleared before being disabled.
     */
    final void setAllDay() {
        resetSlotButtons();
        btnAllDay.setBackgroundResource(R.drawable.buttonstyleblue);
        btnAllDay.setTextColor(0xFFFFFFFF);

        timeSlot = TimeSlot.ALLDAY;

        // An animated wheel means the first half of the day, so the wheel is reset there at angle
        // 0 before it is locked.
        progressWheel.setAnimated(true);
        progressWheel.setAngle(0, false, true);

        setNoReminder();

        reminderCheckBox.setClickable(false);
        setButtonsClickable(false);
        progressWheel.setLocked(true);
        reminderCheckBox.setChecked(false);
    }

    /**
     * Switching slot clears any reminder, so an interval must be picked again. Passing true to
     * setAnimatedWithRefresh marks AM for dismiss.
     */
    final void setAm() {
        resetSlotButtons();
        btnAm.setBackgroundResource(R.drawable.buttonstyleblue);
        btnAm.setTextColor(0xFFFFFFFF);

        timeSlot = TimeSlot.AM;

        progressWheel.setAnimatedWithRefresh(true);

        // Unlike all day, AM re-enables the reminder controls and unlocks the wheel.
        reminderCheckBox.setClickable(true);
        setButtonsClickable(true);
        progressWheel.setLocked(false);
        reminderCheckBox.setChecked(false);
        reminderMinutes = 0;

        resetReminderButtons();
    }

    final void setPm() {
        resetSlotButtons();
        btnPm.setBackgroundResource(R.drawable.buttonstyleblue);
        btnPm.setTextColor(0xFFFFFFFF);

        timeSlot = TimeSlot.PM;

        // Passing false marks PM, so dismiss adds HALF_DAY_MS to the time.
        progressWheel.setAnimatedWithRefresh(false);

        reminderCheckBox.setClickable(true);
        setButtonsClickable(true);
        progressWheel.setLocked(false);
        reminderCheckBox.setChecked(false);
        reminderMinutes = 0;

        resetReminderButtons();
    }

    /**
     * Only the look of the buttons is reset; reminderMinutes is not touched.
     */
    final void resetReminderButtons() {
        button5Min.setBackgroundResource(R.drawable.remindertime_unselected);
        button10Min.setBackgroundResource(R.drawable.remindertime_unselected);
        button15Min.setBackgroundResource(R.drawable.remindertime_unselected);
        button30Min.setBackgroundResource(R.drawable.remindertime_unselected);
        button60Min.setBackgroundResource(R.drawable.remindertime_unselected);

        button5Min.setTextColor(0xFFAAB2BD);
        button10Min.setTextColor(0xFFAAB2BD);
        button15Min.setTextColor(0xFFAAB2BD);
        button30Min.setTextColor(0xFFAAB2BD);
        button60Min.setTextColor(0xFFAAB2BD);

        indicator5Min.setVisibility(View.INVISIBLE);
        indicator10Min.setVisibility(View.INVISIBLE);
        indicator15Min.setVisibility(View.INVISIBLE);
        indicator30Min.setVisibility(View.INVISIBLE);
        indicator60Min.setVisibility(View.INVISIBLE);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !userChanged) {
            progressWheel.isTouched();
        }
        return super.onKeyUp(keyCode, event);
    }
}
