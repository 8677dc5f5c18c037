package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class Reminder15Listener implements android.view.View.OnClickListener {
	private EventEditDialog owner;

	Reminder15Listener(EventEditDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.userChanged = true;

		// Tapping the period that is already active turns the reminder off.
		if (owner.reminderMinutes == 15) {
			owner.setNoReminder();
		} else {
			owner.setReminder15();
		}
	}
}
