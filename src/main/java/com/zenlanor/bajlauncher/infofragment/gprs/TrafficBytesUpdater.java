/*
 * Brings each app's stored byte total up to date from the live per-uid counters. One query reads
 * every traffics row. For each row it compares the live received plus sent count with the stored
 * threshold, and a row with new traffic gets one update that carries both the new total and the
 * new threshold. All updates are applied as one batch after the cursor closes, and
 * TrafficHelper.updateTraffics posts this runnable to the loader thread.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.TrafficStats;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

/**
 * Adds each app's uid traffic above its threshold to the stored bytes, and moves the threshold up
 * to the counter.
 */
final class TrafficBytesUpdater implements Runnable {
    private final Context context;

    TrafficBytesUpdater(Context context) {
        this.context = context;
    }

    @Override public final void run() {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(TrafficHelper.TRAFFICS_URI, null, null, null, null);

        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        try {
            int colId = cursor.getColumnIndexOrThrow("_id");
            int colUid = cursor.getColumnIndexOrThrow("uid");
            int colTraffics = cursor.getColumnIndexOrThrow("bytes");
            int colThreshold = cursor.getColumnIndexOrThrow("threshold");

            while (cursor.moveToNext()) {
                int uid = cursor.getInt(colUid);
                long currTraffics = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);
                // A negative sum means the counter is unsupported for this uid, and zero means
                // there is nothing to add, so in either case the row is left untouched.
                if (currTraffics <= 0) {
                    continue;
                }

                long threshold = cursor.getLong(colThreshold);
                long traffics = cursor.getLong(colTraffics);
                // Example: threshold 1000 and counter 1500 give diff 500, so bytes goes from 200
                // to 700 and the threshold becomes 1500. When the counter is at or below the
                // threshold, the row is skipped and its threshold stays where it was.
                long diff = currTraffics - threshold;
                if (diff > 0) {
                    traffics += diff;
                    ContentValues values = new ContentValues();
                    values.put("bytes", traffics);
                    // The counter is now counted, so the next run adds only what comes after it.
                    values.put("threshold", currTraffics);
                    // The _id appended to the table URI limits each update to one row.
                    String uri = TrafficHelper.TRAFFICS_URI + "/" + cursor.getLong(colId) + "?";
                    operations.add(ContentProviderOperation.newUpdate(Uri.parse(uri))
                            .withValues(values).build());
                }
            }
        } catch (Exception e) {
            // Rows handled before a failure still go into the batch below.
            Log.e("Traffics", "Failed to read traffics data.");
        } finally {
            cursor.close();
        }

        try {
            // An empty or partial batch is still applied, and a failure is only printed.
            resolver.applyBatch("com.zenlanor.bajlauncher.settings", operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
