package com.zenlanor.bajlauncher.tabhost.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.animation.ViewTransitions;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.Date;

public class CalendarSwitchFrameLayout extends FrameLayout {

	private TodoListCalendarLinearLayout todoList = null;
	private MonthCalendarLinearLayout monthView = null;
	private AddTodoListLinearLayout addTodoView = null;
	private View anchorView = null;

	/**
	 * Used to store the date (time actually) the user is currently viewing or
	 * editing.
	 */
	private Date date = new Date();

	private Context context = null;
	/**
	 * The day cell this layout last expanded from, which the list collapses back into.
	 */
	private View pendingView = null;

	/**
	 * Constructs the CalendarSwitchFrameLayout that can switch to swift the
	 * layout of monthViews and todoList.
	 */
	public CalendarSwitchFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 
	 * None animation effect.
	 */
	public final void showTodoList() {
		// The switch is dropped, not queued, while any transition is running.
		if (!ViewTransitions.animating) {
			todoList.setVisibility(View.VISIBLE);
			monthView.setVisibility(View.GONE);
			addTodoView.setVisibility(View.GONE);
			todoList.invalidate();
		}
	}

	/**
	 * When switch month view to todo list, make the contracting effect of
	 * month.
	 * 
	 * @param dayView
	 * @param d
	 * @param dayOfMonth
	 */
	public final void animateToTodoList(View dayView, Date d, int dayOfMonth) {
		// Avoid overlapping animation.
		if (!ViewTransitions.animating) {
			// The caller's Date is changed in place to the start of the chosen day rather than
			// copied.
			d.setTime(DateUtils.getDayStartMillis(d, dayOfMonth));

			// Keep the transition view to return back later.
			pendingView = dayView;

			todoList.setVisibility(View.VISIBLE);
			monthView.setVisibility(View.GONE);
			addTodoView.setVisibility(View.GONE);
			// Expands the list out of the tapped day cell over 500 ms.
			ViewTransitions.expandFrom(todoList, dayView, 500, 0);
			todoList.invalidate();
		}
	}

	public final void returnToMonth() {
		if (!ViewTransitions.animating) {
			// With no remembered day cell there is nothing to collapse into, so the views are
			// swapped at once.
			if (pendingView != null) {
				monthView.setVisibility(View.VISIBLE);
				// The list stays visible so the collapse animation can be seen over the month
				// grid.
				todoList.setVisibility(View.VISIBLE);
				// Collapse offset is the day border width plus the height of the anchor label.
				ViewTransitions.collapseTo(todoList, pendingView, 500, context.getResources().getDimension(
						R.dimen.calendar_cell_vertical_spacing)
						+ anchorView.getHeight());
			} else {
				todoList.setVisibility(View.GONE);
				monthView.setVisibility(View.VISIBLE);
			}

			addTodoView.setVisibility(View.GONE);
			monthView.refreshGrid();
		}
	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();

		todoList = (TodoListCalendarLinearLayout) findViewById(R.id.todolist_view);
		monthView = (MonthCalendarLinearLayout) findViewById(R.id.month_list_view);
		addTodoView = (AddTodoListLinearLayout) findViewById(R.id.add_todolist_view);
		anchorView = findViewById(R.id.weeks);

		// Init the visibility of these views
		todoList.setVisibility(View.INVISIBLE);
		monthView.setVisibility(View.VISIBLE);
		addTodoView.setVisibility(View.GONE);

		// Both children get the same Date object, so a change made through one is seen by the
		// other.
		monthView.bind(this, date);
		todoList.bind(this, date);
		addTodoView.attachSwitcher(this);
	}
}
