/*
 * Handles message 0 by asking the controller's player panel to reset its album and song lists; any
 * other code, or a null panel, does nothing.
 */
package com.zenlanor.bajlauncher.music;

import android.os.Handler;
import android.os.Message;

final class ResetHandler extends Handler {

    private MusicController controller;

    ResetHandler(MusicController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (controller.playerPanel != null) {
                    controller.playerPanel.resetLists();
                }
        }
    }
}
