/*
 * Copies each frame's animated fraction, from 0 to 1, into the drag view's animationProgress
 * field.
 */
package com.zenlanor.bajlauncher;

import android.animation.ValueAnimator;

final class DragViewFractionUpdater
  implements ValueAnimator.AnimatorUpdateListener
{
  private DragView dragView;
  
  DragViewFractionUpdater(DragView dragView) {
    this.dragView = dragView;
  }
  
  public final void onAnimationUpdate(ValueAnimator animation)
  {
    dragView.animationProgress = animation.getAnimatedFraction();
  }
}
