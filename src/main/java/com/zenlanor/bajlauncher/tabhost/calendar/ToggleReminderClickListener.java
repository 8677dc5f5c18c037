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

		// Checking the box defaults to a 5-minute repeat. Unchecking clears the period buttons and
		// sets repeatMinutes to 0.
		if (owner.repeatCheckBox.isChecked()) {
			owner.setRepeat5();
		} else {
			owner.resetRepeatButtons();
			owner.repeatMinutes = 0;
		}
	}
}
