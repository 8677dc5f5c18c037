/*
 * Opens the list layout's edit dialog for the one note bound to a list row when that row is
 * tapped.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.view.View;

final class NoteEditClickListener implements View.OnClickListener {
	private final NoteItem note;
    private NoteListAdapter adapter;

    NoteEditClickListener(NoteListAdapter adapter, NoteItem note) {
    	this.adapter = adapter;
        this.note = note;
    }

    @Override
    public final void onClick(View v) {
        adapter.listLayout.showEditDialog(note);
    }
}
