/*
 * When the current note is tapped, it is looked up again by the id from NoteUtils and the list
 * layout's edit dialog opens for it. If no note with that id exists, the add dialog opens instead.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

import com.zenlanor.bajlauncher.util.NoteUtils;

final class EditCurrentNoteClickListener implements View.OnClickListener {

    private NoteLinearLayout owner;

    EditCurrentNoteClickListener(NoteLinearLayout layout) {
        owner = layout;
    }

    @Override
    public final void onClick(View v) {
        owner.noNote = !NoteItem.exists(owner.context, NoteUtils.getNoteId(owner.context));

        if (!owner.noNote) {
            owner.currentNote = NoteItem.findById(owner.context, NoteUtils
                    .getNoteId(owner.context));

            owner.switchLayout.showEditDialog(owner.currentNote);
        } else {
            owner.showEditDialog();
        }
    }

}
