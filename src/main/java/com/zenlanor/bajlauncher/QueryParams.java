package com.zenlanor.bajlauncher;

import android.content.ContentUris;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The table, where clause and arguments a provider URI stands for: content://authority/table
 * names a whole table, content://authority/table/id the row with that _id.
 */
final class QueryParams
{
    public final String table;
    public final String where;
    public final String[] args;

    /**
     * A row URI turns into "_id=?" with the id as its argument; it cannot take a where clause of
     * its own.
     */
    QueryParams(Uri uri, String where, String[] args)
    {
        int segments = uri.getPathSegments().size();
        if (segments == 1)
        {
            this.table = uri.getPathSegments().get(0);
            this.where = where;
            this.args = args;
        }
        else if (segments != 2)
        {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
        else if (!TextUtils.isEmpty(where))
        {
            throw new UnsupportedOperationException("WHERE clause not supported: " + uri);
        }
        else
        {
            this.table = uri.getPathSegments().get(0);
            this.where = "_id=?";
            this.args = new String[] { String.valueOf(ContentUris.parseId(uri)) };
        }
    }

    // For inserts: only a table URI is accepted.
    QueryParams(Uri uri)
    {
        if (uri.getPathSegments().size() != 1)
        {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
        this.table = uri.getPathSegments().get(0);
        this.where = null;
        this.args = null;
    }
}
