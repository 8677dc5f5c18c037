/*
 * One listener is bound to each row's note. A tap stores that note's id, then reloads the list
 * through the adapter's list layout.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

import com.zenlanor.bajlauncher.util.NoteUtils;

/**
 * Stores this row's note id through NoteUtils.saveNoteId, then refreshes the list.
 */
final class NoteMarkClickListener implements View.OnClickListener {
	private final NoteItem note;
    private NoteListAdapter adapter;

    NoteMarkClickListener(NoteListAdapter adapter, NoteItem note) {
    	this.adapter = adapter;
        this.note = note;
    }

    @Override
    public final void onClick(View v) {
        // The id is saved first, so refreshList runs after the stored value has changed.
        NoteUtils.saveNoteId(adapter.context, note.id);
        adapter.listLayout.refreshList();
    }
}
