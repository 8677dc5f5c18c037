/*
 * A checkbox preference whose layout row also holds a delay seek bar and a seconds label. Each
 * bind picks the bar and label out of the row, loads the stored delay into them, and attaches a
 * DelayBarListener. The "locked" flag here means the bar accepts touch, and the setters below
 * switch it when hide-and-show is turned on or off.
 */
package com.zenlanor.bajlauncher.setting;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.customizedview.MySeekBar;
import prefs.DesktopPrefs;

public class SeekBarPreference extends CheckBoxPreference {
	Context context;
	private MySeekBar seekBar = null;
	private TextView valueText = null;
	private boolean locked = false;
	
	public SeekBarPreference(final Context context) {
		super(context);
		this.context = context;
	}
	
	public SeekBarPreference(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}
	
	public SeekBarPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	/**
	 * Unlike setZeroDelay, this also stores the delay. Both setters need onBindView to have run
	 * first, because seekBar and valueText stay null until a row is bound.
	 */
	public final void setEightSecondDelay() {
		seekBar.setProgress((int) DesktopPrefs.delayToProgress(8));
		valueText.setText("8s");
		seekBar.setTouchLocked(false);
		DesktopPrefs.setHideAndShowDelay(context, 8);
		locked = true;
	}
	
	public final void setLocked(final boolean lock) {
		locked = lock;
	}

	/**
	 * The caller stores -1 itself, and the bar shows 0 with touch blocked.
	 */
	public final void setZeroDelay() {
		seekBar.setProgress(0);
		valueText.setText("0s");
		seekBar.setTouchLocked(true);
		locked = false;
	}

	@Override
	protected void onBindView(final View view) {
		super.onBindView(view);
		// valueText and seekBar are taken again from every bound view, so the delay setters write
		// to the row that shows.
		TextView monitorBox = ((TextView)view.findViewById(R.id.time));
		if(null != monitorBox) {
			valueText = monitorBox;
			seekBar = (MySeekBar)view.findViewById(R.id.hideandshow_bar);
			if(null != seekBar) {
				// Touch is blocked while not "locked", so an enabled feature gives a draggable
				// bar.
				seekBar.setTouchLocked(!locked);
				seekBar.setProgress((int)DesktopPrefs.delayToProgress(DesktopPrefs.getHideAndShowDelay(context)));
				// The stored -1 for "off" is shown as 0s.
				monitorBox.setText(new StringBuilder().append( ((DesktopPrefs.getHideAndShowDelay(context) != -1) ? DesktopPrefs.getHideAndShowDelay(context) : 0)).append("s").toString());
				seekBar.setOnSeekBarChangeListener(new DelayBarListener(this, monitorBox));
			}
		}
	}
}
