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
   * 0 is LAYER_TYPE_NONE; the layer is dropped once the animation ends.
   */
  public final void onAnimationEnd(Animator animation)
  {
    view.setLayerType(0, null);
  }
}
