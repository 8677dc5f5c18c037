package com.zenlanor.bajlauncher.music;

/**
 * Told where the user dragged the playback position to, as a percentage of the track (0-100).
 */
public interface ProgressListener {
	void seekTo(long percent);
}
