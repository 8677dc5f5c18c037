package com.zenlanor.bajlauncher;

/**
 * Lets the hint's overlay settle for a moment before the hint starts.
 */
final class ClingOverlayThread extends Thread {
    private static final long OVERLAY_DELAY_MS = 300;
    private final LauncherClingsCustomize cling;

    ClingOverlayThread(LauncherClingsCustomize cling) {
        this.cling = cling;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(OVERLAY_DELAY_MS);
        } catch (InterruptedException e) {
            return;
        }
        cling.sendStartMessage();
    }
}
