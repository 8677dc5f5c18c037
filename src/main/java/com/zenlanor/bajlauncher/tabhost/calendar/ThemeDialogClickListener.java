package com.zenlanor.bajlauncher.tabhost.calendar;

import android.content.DialogInterface;
import android.widget.EditText;

final class ThemeDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private ThemeEditClickListener owner;
	private final EditText input;

	ThemeDialogClickListener(ThemeEditClickListener owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Copies the dialog's text back into the title field; the button argument is ignored.
		owner.todoLayout.titleEdit.setText(input.getText());
	}
}
