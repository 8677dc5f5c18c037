package com.zenlanor.bajlauncher.tabhost.calendar;

final class EditTodoCallback implements TodoCallback {
	private TodoItemClickListener owner;
	private final EventEditDialog dialog;
	
	EditTodoCallback(TodoItemClickListener owner, EventEditDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public final int onSave(TodoItem todo) {
		CalendarTodoHelper.updateTodo(owner.todoLayout.context, todo.id, todo.hasAlarm,
				todo.allDay, todo.time, todo.text, todo.minutesBefore);
		owner.todoLayout.reloadTodos(false);
		return 0;
	}

	@Override
	public final void onDelete(TodoItem todo) {
		CalendarTodoHelper.deleteTodo(owner.todoLayout.context, todo.id);
		dialog.dismiss();
		owner.todoLayout.reloadTodos(false);
	}
}
