/*
 * schedule posts one LongPressRunnable on the view after the app's long-press timeout. cancel
 * removes it and resets the flag. hasLongPressed reports whether the long click fired.
 */
package com.zenlanor.bajlauncher;

import android.view.View;

public final class LongPressChecker
{
  View view;
  private LongPressRunnable pendingRunnable;
  boolean longPressed;
  
  public LongPressChecker(View view) {
    this.view = view;
  }
  
  public final void schedule()
  {
    // Each schedule starts with the flag false, so a new press does not see the last one's result.
    longPressed = false;
    
    if (pendingRunnable == null) {
      pendingRunnable = new LongPressRunnable(this);
    }
    
    view.postDelayed(pendingRunnable, LauncherAppState.getInstance().getLongPressTimeout());
  }
  
  public final void cancel() {
	  longPressed = false;
	  if (pendingRunnable != null) {
		  view.removeCallbacks(pendingRunnable);
		  // The runnable is dropped here, so the next schedule makes a new one.
		  pendingRunnable = null;
	  }
  }
  
  public final boolean hasLongPressed() {
    return longPressed;
  }
}
