/*
 * Handles the edit dialog's callbacks while a new note is being written. A save with non-empty
 * text inserts a row through the settings content provider and stores the new row's id with
 * NoteUtils. It then shows the list view and refreshes the layout. A delete removes no row here;
 * it only refreshes the layout and dismisses the dialog.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zenlanor.bajlauncher.stat.UmengUtils;
import com.zenlanor.bajlauncher.util.NoteUtils;

import java.util.Date;

final class NoteAddListener implements NoteCallback {
    private NoteLinearLayout layout;
    private final NoteEditDialog dialog;

    NoteAddListener(NoteLinearLayout layout, NoteEditDialog dialog) {
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void onNoteDeleted(long noteId) {
        layout.refresh();
        dialog.dismiss();
    }

    @Override
    public final void onNoteSaved(NoteItem item) {
        // Null or empty content skips everything, so nothing is inserted and the view is not
        // switched.
        if (!TextUtils.isEmpty(item.content)) {
            // save note content to database
            Context context = layout.context;
            String noteContent = item.content;
            // Logs a user event for each non-empty note that is added.
            UmengUtils.userEvent("baj_add_note");
            final ContentResolver cr = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("note_content", noteContent);
            values.put("modify_time", new Date().getTime());
            final Uri uri = cr.insert(
                    Uri.parse("content://com.zenlanor.bajlauncher.settings/note?notify=true"), values);
            // The provider answers with the new row's uri, and its last path segment is parsed as
            // the id. A null uri stores -1.
            long noteId = uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
            // NoteListAdapter compares each row's id against this stored id to pick the
            // highlighted mark, so the new note becomes the marked one.
            NoteUtils.saveNoteId(layout.context, noteId);
            
            // switch to note list layout
            layout.switchLayout.showListView();
            layout.refresh();
        }
    }
}
