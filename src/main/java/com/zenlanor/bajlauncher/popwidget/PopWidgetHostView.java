/*
 * A frame that spots long presses over its child without taking the touch first.
 * onInterceptTouchEvent posts a LongPressChecker on ACTION_DOWN and removes it on UP or CANCEL;
 * once the checker fires and sets longPressFired, the next event is intercepted so the rest of the
 * gesture reaches onTouchEvent, which hands it to a TouchEventListener child.
 */
package com.zenlanor.bajlauncher.popwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PopWidgetHostView extends FrameLayout {
	boolean longPressFired;
	private LongPressChecker longPressChecker;

	public PopWidgetHostView(Context context) {
		super(context);
	}

	public PopWidgetHostView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final boolean forwardTouch(MotionEvent event) {
		// Only a lone child is asked; with none or several the event goes unhandled here, and that
		// child must implement TouchEventListener or the cast throws.
		return (this.getChildCount() == 1)
				&& ((TouchEventListener) this.getChildAt(0)).dispatchTouch(event);
	}

	/** View.getWindowAttachCount() is protected, so LongPressChecker reads it through here. */
	final int attachCountForChecker() {
		return getWindowAttachCount();
	}

	@Override
	public void cancelLongPress() {
		super.cancelLongPress();
		// Clearing the flag here keeps a cancelled press from stealing the next event.
		this.longPressFired = false;
		if (this.longPressChecker != null) {
			this.removeCallbacks(this.longPressChecker);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Touches that reach the host, such as the rest of a gesture taken after a long press, go to
	 * a layer that takes them.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return (getChildAt(0) instanceof TouchEventListener && forwardTouch(event)) || super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean intercept = false;
		if (longPressFired) {
			// Cleared as it is used, so one long press intercepts the gesture only once.
			longPressFired = false;
			intercept = true;
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				longPressFired = false;
				if (this.longPressChecker == null) {
					this.longPressChecker = new LongPressChecker(this);
				}
				this.longPressChecker.rememberAttachCount();
				this.postDelayed(this.longPressChecker,
						ViewConfiguration.getLongPressTimeout());

				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				longPressFired = false;

				if (this.longPressChecker != null) {
					removeCallbacks(this.longPressChecker);
				}
				break;
			}
		}
		return intercept;
	}
}
