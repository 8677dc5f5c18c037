/*
 * Pushes a memory reading onto the fragment's memory circle, either animated or set at once. It
 * takes the used fraction and the formatted used size from a stats array laid out like
 * MemoryInfoReader's.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.app.Activity;
import android.text.format.Formatter;

final class MemoryUpdateRunnable implements Runnable {
    private StorageCleanFragment fragment;

    private final boolean animate;
    private final float[] stats;
    private final Activity activity;

    MemoryUpdateRunnable(StorageCleanFragment fragment, boolean animate, float[] stats, Activity activity) {
        this.fragment = fragment;
        this.animate = animate;
        this.stats = stats;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // stats[3] is the 0..1 used fraction and stats[2] is the used bytes; animateTo moves the
        // circle there, while updatePercent sets it directly.
        if (animate)
            fragment.memoryCircle.animateTo(stats[3], Formatter.formatFileSize(activity, (long)stats[2]));
        else
            fragment.memoryCircle.updatePercent(stats[3], Formatter.formatFileSize(activity, (long)stats[2]));
    }
}
