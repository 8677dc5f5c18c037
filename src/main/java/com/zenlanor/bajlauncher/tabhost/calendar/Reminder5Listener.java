package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class Reminder5Listener implements android.view.View.OnClickListener {
	private EventEditDialog owner;

	Reminder5Listener(EventEditDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.userChanged = true;

		// Tapping the period that is already active turns the reminder off.
		if (owner.reminderMinutes == 5) {
			owner.setNoReminder();
		} else {
			owner.setReminder5();
		}
	}
}
