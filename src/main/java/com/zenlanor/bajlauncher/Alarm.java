package com.zenlanor.bajlauncher;

import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot timer on the main thread: schedule() replaces a pending alarm, cancel() drops it.
 */
final class Alarm implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ReorderCallback callback;

    void setCallback(ReorderCallback callback) {
        this.callback = callback;
    }

    void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onAlarm(this);
        }
    }
}
