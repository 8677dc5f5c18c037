/*
 * Handles the note dialog's delete button by passing a note id to the dialog's callback.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

    private NoteEditDialog owner;

    DeleteClickListener(NoteEditDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (owner.editing) {
            owner.callback.onNoteDeleted(owner.note.id);
        } else {
            // Set first, so that a later dismiss saves nothing for the unsaved note.
            owner.skipSave = true;
            owner.callback.onNoteDeleted(-1);
        }
    }

}
