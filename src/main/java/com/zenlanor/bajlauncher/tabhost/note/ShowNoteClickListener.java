package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

/**
 * The list's back button switches back to the note view.
 */
final class ShowNoteClickListener implements View.OnClickListener {
    private NoteListLinearLayout layout;

    ShowNoteClickListener(NoteListLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        layout.switchLayout.showNoteView();
    }
}
