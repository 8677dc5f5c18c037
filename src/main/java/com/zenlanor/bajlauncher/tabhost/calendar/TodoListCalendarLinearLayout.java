package com.zenlanor.bajlauncher.tabhost.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodoListCalendarLinearLayout extends LinearLayout {
	CalendarSwitchFrameLayout switcher = null;
	private TextView dateTitle = null;
	private TextView monthButton = null;
	private ListView todoListView = null;

	Context context = null;

	private ImageView addButton = null;
	Date currentDate = null;

	List todos = null;

	long selectedId = 0;

	public TodoListCalendarLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		currentDate = new Date();
	}

	public final void bind(CalendarSwitchFrameLayout switcher, Date date) {
		this.switcher = switcher;
		currentDate = date;
	}

	final void reloadTodos(boolean keepSelection) {
		todos.clear();
		CalendarTodoHelper.loadTodos(context, DateUtils.startOfDay(currentDate), DateUtils.endOfDay(currentDate), todos);
		int selection = 0;
		if (keepSelection) {
			// If several items share selectedId, the last one wins; if none match, selection stays
			// 0, the top of the list.
			for (int n = 0; n < todos.size(); n++) {
				if (((TodoItem) todos.get(n)).id == selectedId)
					selection = n;
			}
		}
		TodoItemAdapter adapter = new TodoItemAdapter(R.layout.todolist_item, context, todos, keepSelection,
				selection);

		todoListView.setAdapter(adapter);
		long date = currentDate.getTime();
		// The title reads weekday, a comma, the first three letters of the month name, a dot, then
		// the day; substring(0, 3) needs a month name of at least three characters.
		dateTitle.setText(new StringBuilder(String.valueOf(DateUtils.getWeekdayName(date))).append(",").append(
				DateUtils.getMonthName(date).substring(0, 3)).append(".").append(DateUtils.getDayOfMonthString(date))
				.toString());

		if (todos.size() == 0) {
			addButton.setImageResource(R.drawable.todolist_add_button);
		} else {
			addButton.setImageResource(R.drawable.todolist_add_button_highlight);
		}

		if (keepSelection) {
			todoListView.setSelection(selection);
		}

	}

	@Override
	public void invalidate() {
		super.invalidate();

		long date = currentDate.getTime();
		dateTitle.setText(new StringBuilder(String.valueOf(DateUtils.getWeekdayName(date))).append(",").append(
				DateUtils.getMonthName(date).substring(0, 3)).append(".").append(DateUtils.getDayOfMonthString(date))
				.toString());
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		dateTitle = (TextView) findViewById(R.id.day_and_week);
		long currTime = currentDate.getTime();
		dateTitle.setText(new StringBuilder(String.valueOf(DateUtils.getWeekdayName(currTime))).append(",").append(
				DateUtils.getMonthName(currTime).substring(0, 3)).append(".").append(
				DateUtils.getDayOfMonthString(currTime)).toString());

		monthButton = (TextView) findViewById(R.id.current_month_text_view);
		monthButton.setOnClickListener(new ShowMonthClickListener(this));

		todoListView = (ListView) findViewById(R.id.todolist_info_view);

		todos = new ArrayList();

		CalendarTodoHelper.loadTodos(context, DateUtils.startOfDay(currentDate), DateUtils.endOfDay(currentDate), todos);
		TodoItemAdapter adapter = new TodoItemAdapter(R.layout.todolist_item, context, todos, false, 0);

		todoListView.setAdapter(adapter);

		addButton = (ImageView) findViewById(R.id.btn_add_event);
		addButton.setOnClickListener(new AddTodoClickListener(this));

		todoListView.setOnItemClickListener(new TodoItemClickListener(this));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		reloadTodos(false);
	}
}
