package com.zenlanor.bajlauncher.tabhost.note;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * One note row from the launcher settings provider. id, content and modifyTime map to columns 0, 2
 * and 1.
 */
public class NoteItem {

    // The columns in the order the reads below take them by index.
    private static final String[] COLUMNS = { "_id", "modify_time", "note_content" };
    // The unique ID of the note.
    long id = 0;

    // The content of the note.
    String content = "";

    // The modify time.
    long modifyTime = 0;

    /**
     * Constructor.
     */
    public NoteItem(long id, String content, long modifyTime) {
        this.id = id;
        this.content = content;
        this.modifyTime = modifyTime;
    }

    /**
     * Build the uri with the specified id.
     */
    static Uri buildUri(long id) {
        // URI for a single note, selected by id.
        return Uri.parse("content://com.zenlanor.bajlauncher.settings/note/" + id + "?notify==true");
    }

    /**
     * Load all the notes, newest first.
     */
    static void loadAll(Context context, List results) {
        // Appends to results without clearing them first. Column 0 is the id, 1 the modify time
        // and 2 the content.
        ContentResolver resolver = context.getContentResolver();

        String sortOrder = "modify_time desc";

        Cursor cursor = resolver.query(
                Uri.parse("content://com.zenlanor.bajlauncher.settings/note?notify=true"), COLUMNS, null,
                null, sortOrder);

        NoteItem note = null;

        while (cursor.moveToNext()) {
            note = new NoteItem(cursor.getLong(0), cursor.getString(2), cursor.getLong(1));
            results.add(note);
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Check if the note exists.
     * 
     * @param context The application's context.
     * @param noteId The unique id.
     * @return True if exists.
     */
    static boolean exists(Context context, long noteId) {
        ContentResolver resolver = context.getContentResolver();

        // The id is a long, so the clause can only hold digits and a minus sign.
        String where = "_id = " + noteId;

        Cursor cursor = resolver.query(
                Uri.parse("content://com.zenlanor.bajlauncher.settings/note?notify=true"), COLUMNS, where,
                null, null);

        // The cursor is closed on both paths before returning.
        if (cursor.moveToNext()) {
            if (cursor != null) {
                cursor.close();
            }
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * Find the note with the given id. If not found, return null.
     * 
     * @param context The application's context.
     * @param noteId The unique id.
     * @return The note with the given id.
     */
    static NoteItem findById(Context context, long noteId) {
        NoteItem note;

        ContentResolver resolver = context.getContentResolver();

        // Same query as exists; the first matching row is read with the same column order as
        // loadAll.
        String where = "_id = " + noteId;

        Cursor cursor = resolver.query(
                Uri.parse("content://com.zenlanor.bajlauncher.settings/note?notify=true"), COLUMNS, where,
                null, null);

        if (cursor.moveToNext()) {
            note = new NoteItem(cursor.getLong(0), cursor.getString(2), cursor.getLong(1));
            if (cursor != null) {
                cursor.close();
            }
            return note;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }
}
