/*
 * An ImageButton that keeps reporting to a RepeatListener while held down. A long press records
 * the press time, zeroes the count and posts a RepeatTask, which reports and reposts itself every
 * repeatInterval ms while the button stays pressed. Lifting the finger, or releasing the centre or
 * enter key, removes the pending task and sends one last report with count -1.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class RepeatingImageButton extends ImageButton {
	private long pressTime;
	private RepeatListener repeatListener;
	private int repeatCount;
	long repeatInterval;
	private final Runnable repeater = new RepeatTask(this);
	
	  public RepeatingImageButton(Context context) {
	    this(context, null);
	  }

	  public RepeatingImageButton(Context context, AttributeSet attrs) {
	    this(context, attrs, android.R.attr.imageButtonStyle);
	  }

	  public RepeatingImageButton(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    repeatInterval = 500;
	    setFocusable(true);
	    setLongClickable(true);
	  }

	  /**
	   * Duration is ms since the long press; an abort reports -1 without advancing the count,
	   * otherwise reports go 0, 1, 2 and so on.
	   */
	  final void notifyRepeat(boolean abort) {
	    long now = SystemClock.elapsedRealtime();
	    if (repeatListener != null) {
	      repeatListener.onRepeat(now - pressTime, abort ? -1
	                              : repeatCount++);
	    }
	  }

	  public final void setRepeatListener(RepeatListener listener, long interval) {
	    repeatListener = listener;
	    repeatInterval = interval;
	  }

	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_DPAD_CENTER:
	    case KeyEvent.KEYCODE_ENTER:
	      super.onKeyDown(keyCode, event);
	      return true;
	    }
	    return super.onKeyDown(keyCode, event);
	  }

	  @Override
	  public boolean onKeyUp(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_DPAD_CENTER:
	    case KeyEvent.KEYCODE_ENTER:
	      removeCallbacks(repeater);
	      // pressTime is zero when no long press started, so a plain click sends no final report.
	      if (pressTime != 0) {
	        notifyRepeat(true);
	        pressTime = 0;
	      }
	      break;
	    }
	    return super.onKeyUp(keyCode, event);
	  }

	  @Override
	  public boolean onTouchEvent(MotionEvent event) {
	    if (event.getAction() == MotionEvent.ACTION_UP) {
	      removeCallbacks(repeater);
	      if (pressTime != 0) {
	        notifyRepeat(true);
	        pressTime = 0;
	      }
	    }
	    return super.onTouchEvent(event);
	  }

	  @Override
	  public boolean performLongClick() {
	    // Returns true without calling super, so no OnLongClickListener runs; the long press only
	    // starts the repeats.
	    pressTime = SystemClock.elapsedRealtime();
	    repeatCount = 0;
	    post(repeater);
	    return true;
	  }
}
