/*
 * A SeekBar whose touch handling can be switched off at run time with setTouchLocked.
 */
package com.zenlanor.bajlauncher.customizedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * My seekbar, to block the touch event.
 * 
 */
public class MySeekBar extends SeekBar {
	private boolean touchLocked = false;

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setTouchLocked(boolean locked) {
		touchLocked = locked;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While locked, touches are reported as not handled and never reach the SeekBar, so its
		// progress stays where it was.
		if (touchLocked) {
			return false;
		} else {
			return super.onTouchEvent(event);
		}
	}
}
