package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class Reminder10Listener implements android.view.View.OnClickListener {

	private EventEditDialog owner;

	Reminder10Listener(EventEditDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.userChanged = true;

		// Tapping the period that is already active turns the reminder off.
		if (owner.reminderMinutes == 10) {
			owner.setNoReminder();
		} else {
			owner.setReminder10();
		}
	}
}
