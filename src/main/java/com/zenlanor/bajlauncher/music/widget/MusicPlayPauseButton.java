/*
 * Abstract image button whose two methods swap its icon between a playing look and a paused look;
 * each subclass picks its own pair of drawables.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class MusicPlayPauseButton extends ImageButton {

	public MusicPlayPauseButton(Context context) {
		super(context);
	}

	public MusicPlayPauseButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MusicPlayPauseButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract void showPlaying();
	
	public abstract void showPaused();

}
