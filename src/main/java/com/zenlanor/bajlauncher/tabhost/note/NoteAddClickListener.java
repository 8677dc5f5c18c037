package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

/**
 * Only switches the view to the add page.
 */
final class NoteAddClickListener implements View.OnClickListener {
    private NoteListLinearLayout layout;

    NoteAddClickListener(NoteListLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        layout.switchLayout.showNoteView();
    }
}
