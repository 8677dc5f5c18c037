/*
 * Writes 0 into the threshold column through one update on the traffics table with no selection,
 * so it targets all rows; TrafficHelper.resetThresholds posts it to the loader thread.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

final class ThresholdResetter implements Runnable {
    private final Context context;

    ThresholdResetter(Context context) {
        this.context = context;
    }

    @Override public final void run() {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("threshold", 0);
        resolver.update(TrafficHelper.TRAFFICS_URI, values, null, null);
    }
}
