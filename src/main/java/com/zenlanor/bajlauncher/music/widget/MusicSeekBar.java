/*
 * Linear counterpart to the circular dial in the PlayerWidget role. Progress is kept as a
 * percentage from 0 to 100, and a user's drag reports that percentage to the ProgressListener. It
 * has no cover, and setLocked disables it.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.zenlanor.bajlauncher.music.PlayerWidget;
import com.zenlanor.bajlauncher.music.ProgressListener;

public class MusicSeekBar extends SeekBar
						implements SeekBar.OnSeekBarChangeListener, PlayerWidget {

	private ProgressListener listener;
	
	public MusicSeekBar(Context context) {
		super(context);
		// Each constructor fixes the maximum at 100 so the percentage scale holds however the bar
		// was built.
		setMax(100);
	}
	
	public MusicSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMax(100);
	}

	public MusicSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMax(100);
	}

	@Override
	public final void completeProgress() {
		if (getProgress() != 100)
			setProgress(100);
	}
	
	@Override
	public final void updateProgress(long progress, long duration) {
		// Multiplies before dividing in long arithmetic, so 30000 of 120000 gives 25. duration
		// must be positive, since dividing by zero throws.
		setProgress((int) (100 * progress / duration));
	}
	
	@Override
	public final void setCover(Bitmap cover) {
	}
	
	@Override
	public final void setListener(ProgressListener listener) {
		// The bar starts reporting changes only once a listener is given here.
		setOnSeekBarChangeListener(this);
		this.listener = listener;
	}

	@Override
	public final void setLocked(boolean locked) {
		this.setEnabled(!locked);
	}

	@Override
	public final int getDisplayWidth() {
		return getWidth();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// fromUser filters out the bar's own setProgress calls, so playback updates don't seek
		// back into the player.
		if (fromUser && listener != null)
			listener.seekTo(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
