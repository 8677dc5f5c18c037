package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class PeriodTenClickListener implements android.view.View.OnClickListener {

	private EventEditDialog owner;

	PeriodTenClickListener(EventEditDialog dialog) {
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
