/*
 * First of the two play/pause button looks, using the drawables numbered 1: showPlaying puts up
 * the pause drawable and showPaused the play drawable, each replacing whatever image the button
 * had before.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenlanor.bajlauncher.R;

public class PlayPauseFirstButton extends MusicPlayPauseButton {

	public PlayPauseFirstButton(Context context) {
		super(context);
	}

	public PlayPauseFirstButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayPauseFirstButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void showPlaying() {
		setImageResource(R.drawable.ic_music_pause_1);
	}
	
	@Override
	public final void showPaused() {
		setImageResource(R.drawable.ic_music_play_1);
	}
}
