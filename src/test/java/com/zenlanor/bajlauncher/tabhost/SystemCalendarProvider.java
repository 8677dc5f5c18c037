/*
 * Serves a content provider from an SQLite database opened with no file name, so it lives only as
 * long as this provider instance. The first path segment of each URI is used directly as the table
 * name. query, update and delete pass their selection through where(), which swaps in an _id match
 * when the URI carries a row id. insert hands back the table URI with the new row id appended.
 * onCreate must run before any other call, since it is what opens db.
 */
package com.zenlanor.bajlauncher.tabhost;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The host's part: the device's calendar provider (authority com.android.calendar), which
 * Robolectric lacks. Tables calendars (one local calendar), events and reminders in an in-memory
 * database; content://com.android.calendar/table names a table, .../table/id one of its rows.
 */
public class SystemCalendarProvider extends ContentProvider {
    /**
     * Opened once in onCreate and shared by all four operations; a new provider starts with only
     * the seeded calendar row.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null name makes SQLiteOpenHelper open an in-memory database, and getWritableDatabase
        // runs the inner onCreate at once, so the tables exist before onCreate returns true.
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
                // hasAlarm defaults to 0, so an event inserted without it reads back 0.
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER,"
                        + " title TEXT, eventTimezone TEXT, dtstart INTEGER, dtend INTEGER, allDay INTEGER,"
                        + " hasAlarm INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                        + " minutes INTEGER)");
                // Seeds the single calendar; as the first row of an AUTOINCREMENT table it gets
                // _id 1.
                db.execSQL("INSERT INTO calendars (name) VALUES ('Local')");
            }

            // The version is fixed at 1 and the database starts empty, so there is no older schema
            // to migrate.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    private static String where(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? "_id=" + ContentUris.parseId(uri) : selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query(uri.getPathSegments().get(0), projection, where(uri, selection), args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns the new row id (or -1 if the insert fails), which becomes the last
        // segment, e.g. .../events/1 for the first event.
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getPathSegments().get(0), values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(uri.getPathSegments().get(0), where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
