package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.Date;

final class AddTodoClickListener implements View.OnClickListener {
	TodoListCalendarLinearLayout todoLayout;

	AddTodoClickListener(TodoListCalendarLinearLayout layout) {
		todoLayout = layout;
	}

	@Override
	public final void onClick(View v) {
		EventEditDialog dialog = new EventEditDialog(todoLayout.context, R.style.TodoListDialog);
		// Id -1 marks an unsaved item that starts at midnight of a copy of currentDate, has empty
		// text, is timed, has an alarm, is 0 minutes before and is not selected.
		dialog.setEvent(new TodoItem(-1, DateUtils.startOfDay(new Date(todoLayout.currentDate.getTime())), "",
				false, true, 0, false), false);
		dialog.setListener(new AddTodoCallback(this, dialog));
		dialog.show();
	}
}
