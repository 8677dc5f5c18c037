/*
 * Runs the MusicController's UI work on this handler's looper. Message 1 drives the progress loop
 * that keeps rescheduling itself, and message 4 carries an optional cover bitmap to the circular
 * progress dial.
 */
package com.zenlanor.bajlauncher.music;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.music.widget.MusicCircleView;

final class UpdateHandler extends Handler {

    private MusicController controller;

    UpdateHandler(MusicController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // refreshProgress shows the position and returns the delay to the next refresh;
                // zero or negative (nothing playing) ends the loop.
                long delay = controller.refreshProgress();
                if (delay > 0) {
                    controller.queueRefresh(delay);
                }
                break;

            case 4:
                // obj may be null, and MusicCircleView.setCover then draws its music_default
                // drawable in its place.
                Bitmap cover = null;
                if (msg.obj != null) {
                    cover = (Bitmap) msg.obj;
                }
                ((MusicCircleView) controller.playerPanel.getPanelView().findViewById(R.id.music_progress_1)).setCover(cover);
                // Only arg1 == 1 also hands the cover to the launcher, and it passes null instead
                // when CoverStateHelper.shouldShowCover returns false.
                if (msg.arg1 == 1) {
                    controller.launcher.setMusicCover(CoverStateHelper.shouldShowCover(controller.launcher) ? cover : null);
                    break;
                }
                break;
            default:
                break;
        }
    }
}
