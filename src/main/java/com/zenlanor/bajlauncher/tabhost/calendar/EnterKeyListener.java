package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.KeyEvent;
import android.widget.TextView;

final class EnterKeyListener implements TextView.OnEditorActionListener {

    EnterKeyListener(EventEditDialog dialog) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true for Enter marks the action as handled; anything else, such as the soft
        // keyboard's action key (which comes with no key event), gets default handling.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return false;
    }

}
