package com.zenlanor.bajlauncher.tabhost.calendar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MonthCalendarLinearLayout extends LinearLayout {

	private Set todoDates = null;

	private GridView dayGrid = null;

	private Context appContext = null;

	/**
	 * Where the current gesture went down; both touch handlers measure movement from this point.
	 */
	private float downX;
	private float downY;
	private int touchSlop;

	// Store the Title of the correspond month.
	TextView titleText = null;
	// Switch to present month.
	private TextView todayButton = null;

	CalendarSwitchFrameLayout switcher = null;

	Date currentDate = null;

	// Avoid switch month view animation.
	boolean suppressAnimation = false;

	private boolean swipedUp = false;
	private BroadcastReceiver timeReceiver = null;

	public MonthCalendarLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		appContext = context.getApplicationContext();
		todoDates = new HashSet();
		currentDate = new Date();
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	final void refreshGrid() {
		List todoList = new ArrayList();
		CalendarTodoHelper.loadTodos(appContext, DateUtils.startOfMonth(currentDate), DateUtils.endOfMonth(currentDate),
				todoList);
		DateUtils.addDayKeys(todoDates, todoList);

		TodoAdapter adapter = new TodoAdapter(appContext, R.layout.timecell, DateUtils
				.buildCalendarCells(currentDate), todoDates, DateUtils.isDateInCurrentMonth(currentDate),
				DateUtils.isAfterCurrentMonth(currentDate));
		dayGrid.setAdapter(adapter);

		titleText.setText(new StringBuilder(String.valueOf(DateUtils.getMonthName(currentDate.getTime()))).append("  ")
				.append(DateUtils.getYearString(currentDate)).toString());
	}

	/**
	 * Replaces the constructor's own Date with the switcher's, so later refreshGrid calls follow
	 * the date the switcher holds.
	 */
	public final void bind(CalendarSwitchFrameLayout switcher, Date date) {
		this.switcher = switcher;
		currentDate = date;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The null check stops a repeated attach from registering a second receiver; detach
		// unregisters it and clears the field so the next attach registers again.
		if (timeReceiver == null) {
			timeReceiver = new TimeChangeReceiver(this);
			IntentFilter intentfilter = new IntentFilter();

			intentfilter.addAction(Intent.ACTION_TIME_TICK);
			intentfilter.addAction(Intent.ACTION_TIME_CHANGED);
			intentfilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

			appContext.registerReceiver(timeReceiver, intentfilter);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (timeReceiver != null) {
			appContext.unregisterReceiver(timeReceiver);
			timeReceiver = null;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		dayGrid = (GridView) findViewById(R.id.gridview);

		titleText = (TextView) findViewById(R.id.month_and_year);
		titleText.setText(new StringBuilder(String.valueOf(DateUtils.getCurrentMonthName())).append("  ").append(
				DateUtils.getCurrentYearString()).toString());
		todayButton = (TextView) findViewById(R.id.today_text_view);

		refreshGrid();

		todayButton.setOnClickListener(new TodayClickListener(this));
		dayGrid.setOnItemClickListener(new MonthDayClickListener(this));
	}

	/**
	 * Takes the gesture from the grid once a single-finger move is more vertical than horizontal
	 * and past the slop. For example, with a slop of 8, dy 12 and dx 5 is intercepted, but dy 12
	 * and dx 15 is not.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE: {
			if (ev.getPointerCount() == 1) {
				float dy = ev.getY() - downY;
				float dx = ev.getX() - downX;
				if (Math.abs(dx) < Math.abs(dy)) {
					if (Math.abs(dy) > touchSlop) {
						return true;
					}
				}
			}
		}
			break;

		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Consume touch event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Each ACTION_UP that reaches this view starts the fade unless suppressAnimation is set.
		// The direction is whatever swipedUp last held, which is false before any swipe.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP: {
			// swipedUp records whether the last swipe went up; that choice selects the
			// previous-month listener. The listener is attached to the first animator, which takes
			// alpha from 1 to 0 over 800 ms.
			if (swipedUp) {
				AnimatorSet set = new AnimatorSet();
				ValueAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
				ValueAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);

				fadeOut.setDuration(800);
				fadeIn.setDuration(300);
				fadeOut.addListener(new PrevMonthAnimListener(this));
				set.playSequentially(fadeOut, fadeIn);

				if (!suppressAnimation) {
					set.start();
				}
			} else {
				AnimatorSet set = new AnimatorSet();
				ValueAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
				ValueAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);

				fadeOut.setDuration(800);
				fadeIn.setDuration(300);
				fadeOut.addListener(new NextMonthAnimListener(this));
				set.playSequentially(fadeOut, fadeIn);

				if (!suppressAnimation) {
					set.start();
				}
			}
		}
			break;
		case MotionEvent.ACTION_MOVE: {
			if (ev.getPointerCount() == 1) {
				float dy = ev.getY() - downY;
				float dx = ev.getX() - downX;
				// An upward swipe beyond twice the slop sets swipedUp, and a downward one clears
				// it. For example, a slop of 8 px needs more than 16 px.
				if (dy < -2 * touchSlop && (Math.abs(dx) < Math.abs(dy))) {
					swipedUp = true;
					return true;
				}
				if (dy > 2 * touchSlop && (Math.abs(dx) < Math.abs(dy))) {
					swipedUp = false;
					return true;
				}
			}
		}
			break;

		}

		return super.onTouchEvent(ev);
	}

}
