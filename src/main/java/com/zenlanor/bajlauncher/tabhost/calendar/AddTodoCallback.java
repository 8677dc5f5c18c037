package com.zenlanor.bajlauncher.tabhost.calendar;

final class AddTodoCallback implements TodoCallback {
	private AddTodoClickListener owner;
	final private EventEditDialog dialog;
	
	AddTodoCallback(AddTodoClickListener owner, EventEditDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public final int onSave(TodoItem todo) {
		// selectedId is set to the new id, which may be -1, before reloadTodos(true) runs.
		long newTodoId = CalendarTodoHelper.insertTodo(owner.todoLayout.context, todo.time,
				todo.allDay, todo.hasAlarm, todo.minutesBefore,
				todo.text);
		owner.todoLayout.selectedId = newTodoId;
		owner.todoLayout.reloadTodos(true);
		return 0;
	}

	@Override
	public final void onDelete(TodoItem todo) {
		dialog.dismiss();
	}
}
