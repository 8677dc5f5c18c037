/*
 * Fires the checker's view's long click once the timeout has passed.
 */
package com.zenlanor.bajlauncher;

final class LongPressRunnable implements Runnable
{
  private LongPressChecker longPressChecker;
  	
  LongPressRunnable(LongPressChecker checker) {
    longPressChecker = checker;
  }
  
  public final void run() {
    // It fires only if the view is still attached, its window has focus and no long press has
    // fired yet. A handled click clears the pressed state and sets the flag.
    if ((longPressChecker.view.getParent() != null) && (longPressChecker.view.hasWindowFocus()) && (!longPressChecker.longPressed))
    {
      if (longPressChecker.view.performLongClick())
      {
        longPressChecker.view.setPressed(false);
        longPressChecker.longPressed = true;
      }
    }
  }
}
