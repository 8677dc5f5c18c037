/*
 * Marks the event edit dialog as changed by the user, then switches it to the AM slot.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class AmListener implements View.OnClickListener {

    private EventEditDialog owner;

    AmListener(EventEditDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
    	owner.userChanged = true;

        owner.setAm();
    }

}
