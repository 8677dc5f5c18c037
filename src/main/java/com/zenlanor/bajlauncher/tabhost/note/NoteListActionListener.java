package com.zenlanor.bajlauncher.tabhost.note;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zenlanor.bajlauncher.stat.UmengUtils;

import java.util.Date;

/**
 * Callback for the list page's edit dialog. onNoteDeleted deletes the note, and onNoteSaved
 * updates it.
 */
final class NoteListActionListener implements NoteCallback {
    private NoteListLinearLayout layout;
    private final NoteEditDialog dialog;

    NoteListActionListener(NoteListLinearLayout layout, NoteEditDialog dialog) {
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void onNoteDeleted(long noteId) {
        // delete note from database
        Context context = layout.context;
        UmengUtils.userEvent("baj_delete_note");
        // The null selection and args limit the delete to the row named by the id uri.
        context.getContentResolver().delete(NoteItem.buildUri(noteId), null, null);
        dialog.dismiss();
        // The list is refreshed before the list page is shown, so the page never shows the deleted
        // note.
        layout.refreshList();
        
        // switch to note list layout
        layout.switchLayout.showListView();
    }

    @Override
    public final void onNoteSaved(NoteItem item) {
        // update note content to database
        Context context = layout.context;
        long noteId = item.id;
        String noteContent = item.content;
        final ContentResolver cr = context.getContentResolver();
        // Unlike the add path, empty content is written as is, and the stored current note id is
        // not changed.
        final Uri uri = NoteItem.buildUri(noteId);
        ContentValues values = new ContentValues();
        values.put("note_content", noteContent);
        values.put("modify_time", new Date().getTime()); // 当前系统时间
        cr.update(uri, values, null, null);
        
        // refresh list
        layout.refreshList();
        
        // switch to note list layout
        layout.switchLayout.showListView();
    }
}
