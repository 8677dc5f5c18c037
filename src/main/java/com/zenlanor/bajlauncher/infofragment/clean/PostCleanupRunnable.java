/*
 * Runs anywhere and hands the cleanup result work to the main thread, passing itself so the result
 * step can reach the owning fragment.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

final class PostCleanupRunnable implements Runnable {
    final StorageCleanFragment owner;

    private final Activity activity;

    PostCleanupRunnable(StorageCleanFragment owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A main-looper Handler is used because the result step shows toasts and updates the
        // memory circle's views.
        new Handler(Looper.getMainLooper()).post(new CleanupResultRunnable(this, activity));
    }
}
