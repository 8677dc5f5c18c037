/*
 * Each click flips a MusicBelowLayer between lists: songs appear when the song list is GONE,
 * albums otherwise.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.view.View;

final class MusicLayerClickListener implements View.OnClickListener {
	private MusicBelowLayer layer;

	MusicLayerClickListener(MusicBelowLayer layer) {
		this.layer = layer;
	}

	@Override
	public final void onClick(View v) {
		if (layer.songList.getVisibility() == View.GONE) {
			layer.showSongs();
		} else {
			layer.showAlbums();
		}
	}

}
