/*
 * Resets the note dialog's text to the stored note's content when editing, or empties it for a new
 * note, without saving anything.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

final class RestoreClickListener implements View.OnClickListener {

    private NoteEditDialog owner;

    RestoreClickListener(NoteEditDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (owner.editing) {
            owner.contentEdit.setText(owner.note.content);
        } else {
            owner.contentEdit.setText("");
        }
    }

}
