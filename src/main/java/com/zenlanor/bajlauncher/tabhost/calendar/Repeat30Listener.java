package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class Repeat30Listener implements View.OnClickListener {

    private EventEditDialog owner;

    Repeat30Listener(EventEditDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
    	owner.userChanged = true;

        // Tapping the interval that is already selected turns repeat off. Any tap marks the dialog
        // as changed so dismiss saves.
        if (owner.repeatMinutes == 30) {
            owner.setNoRepeat();
        } else {
            owner.setRepeat30();
        }
    }

}
