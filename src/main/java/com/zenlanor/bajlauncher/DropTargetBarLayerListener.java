/*
 * Keeps one view and, when the animation it listens to ends, sets that view's layer type to
 * LAYER_TYPE_NONE with a null paint.
 */
package com.zenlanor.bajlauncher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class DropTargetBarLayerListener extends AnimatorListenerAdapter
{
  private final View view;
  
  DropTargetBarLayerListener(DropTargetBar bar, View view) {
    this.view = view;
  }
  
  /**
   * The layer is dropped once the animation ends.
   */
  public final void onAnimationEnd(Animator animation)
  {
    view.setLayerType(View.LAYER_TYPE_NONE, null);
  }
}
