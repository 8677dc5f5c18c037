package com.zenlanor.bajlauncher.music;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.WidgetBase;

/**
 * The music player as a launcher widget: a whole 4x4 page holding the MusicLayer.
 */
public class MusicWidget extends WidgetBase {

	public MusicWidget() {
		spanX = 4;
		spanY = 4;
	}

	@Override
	public int getLayoutId() {
		return R.layout.widget_music_layer;
	}
}
