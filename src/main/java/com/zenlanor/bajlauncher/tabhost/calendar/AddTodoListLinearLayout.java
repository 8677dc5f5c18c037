package com.zenlanor.bajlauncher.tabhost.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlanor.bajlauncher.R;

public class AddTodoListLinearLayout extends LinearLayout {
	EditText titleEdit = null;
	private EditText timeEdit = null;

	/**
	 * Kept so ThemeEditClickListener can build its dialog and input field from it.
	 */
	Context context = null;

	public AddTodoListLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		titleEdit = (EditText) findViewById(R.id.edit_theme);
		titleEdit.setOnClickListener(new ThemeEditClickListener(this));

		timeEdit = (EditText) findViewById(R.id.edit_time);
		timeEdit.setOnClickListener(new AddTodoNoOpClickListener(this));
	}

	public final void attachSwitcher(CalendarSwitchFrameLayout switcher) {

	}
}
