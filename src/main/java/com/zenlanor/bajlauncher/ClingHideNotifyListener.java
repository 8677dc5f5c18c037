/*
 * Animator listener that sets the Cling to GONE when the animation ends and then always runs
 * onHidden.
 */
package com.zenlanor.bajlauncher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ClingHideNotifyListener extends AnimatorListenerAdapter
{
  private Cling cling;
  private final Runnable onHidden;
  
  ClingHideNotifyListener(Cling cling, Runnable onHidden) {
    this.cling = cling;
    this.onHidden = onHidden;
  }
  
  public final void onAnimationEnd(Animator animation) {
    cling.setVisibility(View.GONE);
    // onHidden must be non-null here, or a NullPointerException is thrown.
    onHidden.run();
  }
}
