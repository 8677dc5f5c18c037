/*
 * Bound to the main looper, so a message sent from a background thread changes the hint's views on
 * the UI thread. Message 1 shows the content view, then the hint itself; other messages do
 * nothing.
 */
package com.zenlanor.bajlauncher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Shows a hint on the main thread: message 1 brings up its image.
 */
final class ClingHandler extends Handler {
    private final LauncherClingsCustomize cling;

    ClingHandler(LauncherClingsCustomize cling) {
        super(Looper.getMainLooper());
        this.cling = cling;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            cling.findViewById(R.id.launcher_clings_content).setVisibility(View.VISIBLE);
            cling.setVisibility(View.VISIBLE);
        }
    }
}
