package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

/**
 * Clicks on the time field do nothing, and the layout argument is not kept.
 */
final class AddTodoNoOpClickListener implements android.view.View.OnClickListener {
	AddTodoNoOpClickListener(AddTodoListLinearLayout layout) {
	}

	@Override
	public final void onClick(View view) {
	}
}
