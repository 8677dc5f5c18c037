/*
 * Opens an AlertDialog titled "Theme" holding a new EditText filled with the current title. "ok"
 * copies the edited text back through ThemeDialogClickListener, and "cancel" leaves the title
 * untouched.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class ThemeEditClickListener implements android.view.View.OnClickListener {
	AddTodoListLinearLayout todoLayout;

	ThemeEditClickListener(AddTodoListLinearLayout layout) {
		this.todoLayout = layout;
	}

	@Override
	public final void onClick(View view) {
		final EditText text = new EditText(todoLayout.context);
		text.setText(todoLayout.titleEdit.getText());
		new AlertDialog.Builder(todoLayout.context).setTitle("Theme").setView(text).setPositiveButton(
				"ok", new ThemeDialogClickListener(this, text)).setNegativeButton("cancel", null).show();
	}
}
