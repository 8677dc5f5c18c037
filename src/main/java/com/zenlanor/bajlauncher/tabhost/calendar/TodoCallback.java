package com.zenlanor.bajlauncher.tabhost.calendar;

/**
 * Both implementers here return 0 from onSave.
 */
interface TodoCallback {
	int onSave(TodoItem todo);

	void onDelete(TodoItem todo);
}
