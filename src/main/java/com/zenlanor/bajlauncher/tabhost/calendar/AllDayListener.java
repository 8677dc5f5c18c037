/*
 * Marks the event edit dialog as changed by the user, then switches it to the all-day slot.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class AllDayListener implements View.OnClickListener {

    private EventEditDialog owner;

    AllDayListener(EventEditDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
    	owner.userChanged = true;

        owner.setAllDay();
    }

}
