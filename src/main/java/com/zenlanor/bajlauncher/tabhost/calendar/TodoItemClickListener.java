package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;

final class TodoItemClickListener implements AdapterView.OnItemClickListener {
	TodoListCalendarLinearLayout todoLayout;

	TodoItemClickListener(TodoListCalendarLinearLayout layout) {
		todoLayout = layout;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		TodoItem todo = (TodoItem) todoLayout.todos.get(position);
		// This is the same test as the adapter's highlight. The first tap on a highlighted row
		// only marks it selected and clears the background, and a later tap opens the editor.
		if(!todo.allDay && !todo.hasAlarm && !todo.selected && DateUtils.isBetweenFiveAndTenMinutes(todo.time)){
			todo.selected = true;
			v.setBackgroundResource(R.drawable.todo_row_bkg);
		}else{
			EventEditDialog dialog = new EventEditDialog(todoLayout.context, R.style.TodoListDialog);
			dialog.setEvent((TodoItem) todoLayout.todos.get(position), true);
			dialog.setListener(new EditTodoCallback(this, dialog));
			dialog.show();
		}
	}
}
