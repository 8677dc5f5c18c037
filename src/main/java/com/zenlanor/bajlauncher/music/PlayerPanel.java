package com.zenlanor.bajlauncher.music;

/**
 * The lower music panel with the album and song lists: shows the playback position of the
 * playing track and reads the lists again from the music library on resetLists.
 */
public interface PlayerPanel {
	void updateProgress(long progress, long duration);

	void resetLists();
}
