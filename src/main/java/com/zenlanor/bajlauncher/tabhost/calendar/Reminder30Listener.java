package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class Reminder30Listener implements View.OnClickListener {

    private EventEditDialog owner;

    Reminder30Listener(EventEditDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
    	owner.userChanged = true;

        // Tapping the interval that is already selected turns the reminder off. Any tap marks the dialog
        // as changed so dismiss saves.
        if (owner.reminderMinutes == 30) {
            owner.setNoReminder();
        } else {
            owner.setReminder30();
        }
    }

}
