/*
 * Sets each traffics row's threshold to the current received plus sent byte counter of that row's
 * uid, so that later byte accumulation counts only traffic after this point. It reads all rows
 * through one query and builds one update operation for each row whose counter is positive. After
 * the cursor is closed, it applies these updates together as one batch against the settings
 * authority. TrafficHelper.refreshThresholds posts it to the loader thread.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.TrafficStats;
import android.util.Log;

import java.util.ArrayList;

final class ThresholdUpdater implements Runnable {
    private final Context context;

    ThresholdUpdater(Context context) {
        this.context = context;
    }

    @Override public final void run() {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(TrafficHelper.TRAFFICS_URI, null, null, null, null);

        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        try {
            int colId = cursor.getColumnIndexOrThrow("_id");
            int colUid = cursor.getColumnIndexOrThrow("uid");

            while (cursor.moveToNext()) {
                int uid = cursor.getInt(colUid);
                // TrafficStats returns a negative value when a uid counter is unsupported, so a
                // sum at or below zero means there is no usable reading, and that row keeps its
                // old threshold.
                long currTraffics = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);
                if (currTraffics <= 0) {
                    continue;
                }

                if (currTraffics > 0) {
                    ContentValues values = new ContentValues();
                    if (currTraffics < 0) {
                        currTraffics = 0;
                    }
                    values.put("threshold", currTraffics);
                    // Appending the row's _id to the table URI makes each update hit one row, for
                    // example .../traffics/42?.
                    String uri = TrafficHelper.TRAFFICS_URI + "/" + cursor.getLong(colId) + "?";
                    operations.add(ContentProviderOperation.newUpdate(Uri.parse(uri))
                            .withValues(values).build());
                }
            }
        } catch (Exception e) {
            // A failure part-way through the read is only logged, and the operations already built
            // are still applied below.
            Log.e("Traffics", "Failed to read traffics data.");
        } finally {
            cursor.close();
        }

        try {
            // The batch runs even when it is empty or partial; a failure here is printed and no
            // row is retried.
            resolver.applyBatch("com.zenlanor.bajlauncher.settings", operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
