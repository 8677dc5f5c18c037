/*
 * Receives a note dialog's results: either a deleted note's id or the note to save.
 */
package com.zenlanor.bajlauncher.tabhost.note;

interface NoteCallback {

	void onNoteDeleted(long noteId);

	void onNoteSaved(NoteItem note);

}
