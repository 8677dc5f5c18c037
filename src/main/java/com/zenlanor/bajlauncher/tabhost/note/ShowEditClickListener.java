/*
 * Opens the add-note dialog of the owning NoteLinearLayout when its add button is tapped.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

final class ShowEditClickListener implements View.OnClickListener {

    private NoteLinearLayout owner;

    ShowEditClickListener(NoteLinearLayout layout) {
        owner = layout;
    }

    @Override
    public final void onClick(View v) {
        owner.showEditDialog();
    }

}
