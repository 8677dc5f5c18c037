package com.zenlanor.bajlauncher;

/**
 * Waits, for up to three seconds, until the launcher's window has the focus, so the hint does
 * not come up under another window, then starts it.
 */
final class ClingCheckThread extends Thread {
    private final LauncherClingsCustomize cling;

    ClingCheckThread(LauncherClingsCustomize cling) {
        this.cling = cling;
    }

    @Override
    public void run() {
        for (int i = 0; i < 30 && !cling.launcher.hasWindowFocus(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        cling.sendStartMessage();
    }
}
