/*
 * Animator listener that hides the Cling with GONE when the animation ends, then runs the onHidden
 * callback if one was given.
 */
package com.zenlanor.bajlauncher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ClingHideListener extends AnimatorListenerAdapter
{
  private Cling cling;
  private final Runnable onHidden;
  
  ClingHideListener(Cling cling, Runnable onHidden) {
    this.cling = cling;
    this.onHidden = onHidden;
  }
  
  public final void onAnimationEnd(Animator animation) {
    cling.setVisibility(View.GONE);
    // A null onHidden is allowed here, so only the view is hidden.
    if (onHidden != null)
    {
      onHidden.run();
    }
  }
}
