/*
 * Lets a layer take touches its host view passes on.
 */
package com.zenlanor.bajlauncher.popwidget;

import android.view.MotionEvent;

public interface TouchEventListener {
	boolean dispatchTouch(MotionEvent event);
}
