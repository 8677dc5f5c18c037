package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class Reminder60Listener implements View.OnClickListener {

    private EventEditDialog owner;

    Reminder60Listener(EventEditDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
    	owner.userChanged = true;

        // Tapping the interval that is already selected turns the reminder off. Any tap marks the dialog
        // as changed so dismiss saves.
        if (owner.reminderMinutes == 60) {
            owner.setNoReminder();
        } else {
            owner.setReminder60();
        }
    }

}
