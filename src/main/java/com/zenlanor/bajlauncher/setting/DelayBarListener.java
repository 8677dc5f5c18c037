/*
 * Turns seek-bar moves into the hide-and-show delay in whole seconds and shows the value beside
 * the bar. It stores the delay both in DesktopPrefs and in the shared LauncherAppState, then moves
 * the bar to the progress that the stored delay maps back to. SeekBarPreference.onBindView creates
 * one of these for each bound row.
 */
package com.zenlanor.bajlauncher.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlanor.bajlauncher.LauncherAppState;
import prefs.DesktopPrefs;

final class DelayBarListener implements
		SeekBar.OnSeekBarChangeListener {

	private final TextView valueView;
	private SeekBarPreference preference;

	DelayBarListener(final SeekBarPreference preference, final TextView valueView) {
		this.preference = preference;
		this.valueView = valueView;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		long progVal = progress;
		LauncherAppState.getInstance();
		// map progress 0..100 onto 2..30 seconds
		long convert = ((DesktopPrefs.getHideAndShowDelay(LauncherAppState.getContext()) == -1) ? -1 : Math.round((progVal + 0f) / 100f * 28.0 + 2.0));
		int curTime = (convert == -1) ? 0 : (int) convert;
		  
		valueView.setText(String.valueOf(curTime) + "s");
		
		DesktopPrefs.setHideAndShowDelay(preference.context, curTime);
		LauncherAppState.getInstance().setHideAndShowDelay(curTime);
		// The seconds value may map back to a slightly different progress, so the bar is moved
		// there. setProgress calls this listener again with the new progress, and that call ends
		// once the two agree.
		if(progress != (int) DesktopPrefs.delayToProgress(curTime)) {
			seekBar.setProgress((int) DesktopPrefs.delayToProgress(curTime));
		}
	}

	/**
	 * The drag callbacks do nothing, because the delay is already saved on every progress change.
	 */
	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
		
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
		
	}

	
}
