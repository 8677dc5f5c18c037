/*
 * Switches the note tab to the list of all notes through the owner's NoteSwitchFrameLayout.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

final class ShowListClickListener implements View.OnClickListener {

    private NoteLinearLayout owner;

    ShowListClickListener(NoteLinearLayout layout) {
        owner = layout;
    }

    @Override
    public final void onClick(View v) {
        owner.switchLayout.showListView();
    }

}
