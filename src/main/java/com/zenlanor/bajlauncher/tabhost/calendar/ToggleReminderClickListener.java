package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class ToggleReminderClickListener implements android.view.View.OnClickListener {
	private EventEditDialog owner;

	ToggleReminderClickListener(EventEditDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.userChanged = true;

		// Checking the box defaults to a 5-minute reminder. Unchecking clears the period buttons and
		// sets reminderMinutes to 0.
		if (owner.reminderCheckBox.isChecked()) {
			owner.setReminder5();
		} else {
			owner.resetReminderButtons();
			owner.reminderMinutes = 0;
		}
	}
}
