/*
 * Relays the music service's broadcasts into the shared MusicController. A metadata change
 * refreshes the track info and play state, and queues a progress refresh with delay 1 when the
 * "playing" extra is true. A play-state change first copies that extra into the controller's
 * paused flag, then refreshes the play state.
 */
package com.zenlanor.bajlauncher.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlanor.bajlauncher.MusicService;

final class MusicReceiver extends BroadcastReceiver {

    private MusicController controller;

    MusicReceiver(MusicController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean paused;
        if (action.equals(MusicService.META_CHANGED)) {
            controller.updateTrackInfo();
            controller.updatePlayState();
            boolean isPlaying = intent.getBooleanExtra("playing", false);
            if (isPlaying) {
                controller.queueRefresh(1L);
            }
        } else if (action.equals(MusicService.PLAYSTATE_CHANGED)) {
            if (intent.getBooleanExtra("playing", false)) {
                paused = false;
            } else {
                paused = true;
            }
            controller.paused = paused;
            controller.updatePlayState();
        }
    }
}
