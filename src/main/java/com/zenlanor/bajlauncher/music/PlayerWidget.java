package com.zenlanor.bajlauncher.music;

import android.graphics.Bitmap;

/**
 * A control of the music panel that shows the playback position (the dial, the seek bar) and
 * reports the user's drags to its ProgressListener.
 */
public interface PlayerWidget {
	void completeProgress();

	void updateProgress(long progress, long duration);

	void setCover(Bitmap cover);

	void setListener(ProgressListener listener);

	void setLocked(boolean locked);

	int getDisplayWidth();
}
