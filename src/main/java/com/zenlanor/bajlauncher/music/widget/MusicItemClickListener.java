/*
 * Turns a tap on the layer's album list into one selectAlbum call, passing the tapped row's id.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.view.View;
import android.widget.AdapterView;

final class MusicItemClickListener implements
		AdapterView.OnItemClickListener {
	private MusicBelowLayer layer;

	MusicItemClickListener(MusicBelowLayer layer) {
		this.layer = layer;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		if (position == 0) {
			// With a header present, row 0 is that header and selects -1 instead of a row id.
			if (this.layer.albumList.getHeaderViewsCount() > 0) {
				this.layer.selectAlbum(-1L);
			} else {
				this.layer.selectAlbum(id);
			}
		} else {
			this.layer.selectAlbum(id);
		}
	}
}
