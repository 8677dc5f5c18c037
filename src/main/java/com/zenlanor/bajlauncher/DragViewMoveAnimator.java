/*
 * Per-frame listener that moves, scales and fades a DragView along a float animation.
 */
package com.zenlanor.bajlauncher;

import android.animation.ValueAnimator;

final class DragViewMoveAnimator
  implements ValueAnimator.AnimatorUpdateListener
{
  private DragView view;
  private final float startX;
  private final float startY;
  private final float startScale;
  private final float endScale;
  
  DragViewMoveAnimator(DragView view, float startX, float startY, float startScale, float endScale)
  {
    this.view = view;
    this.startX = startX;
    this.startY = startY;
    this.startScale = startScale;
    this.endScale = endScale;
  }
  
  public final void onAnimationUpdate(ValueAnimator animation)
  {
    // The animator must produce Float values, or this cast fails.
    float fraction = ((Float)animation.getAnimatedValue()).floatValue();
    // offsetX holds the shift already applied, so the delta is the change since the last frame.
    // With startX 100, fraction 0.5 and offsetX 30, deltaX is 20 and offsetX becomes 50, so
    // truncation is made up on later frames.
    int deltaX = (int)(startX * fraction - view.offsetX);
    int deltaY = (int)(startY * fraction - view.offsetY);
    
    view.offsetX += deltaX;
    view.offsetY += deltaY;
    view.setScaleX(startScale + fraction * (endScale - startScale));
    view.setScaleY(startScale + fraction * (endScale - startScale));
    // Alpha goes from 1 at the start to finalAlpha at the end, and is left alone when finalAlpha
    // is 1.
    if (DragView.finalAlpha != 1.0F) {
      view.setAlpha((1.0F - fraction) + fraction * DragView.finalAlpha);
    }
    // Once the view is detached, the animation is stopped, but the offsets above are still updated
    // for this frame.
    if (view.getParent() == null)
    {
      animation.cancel();
    }
    else
    {
      view.setTranslationX(deltaX + view.getTranslationX());
      view.setTranslationY(view.getTranslationY() + deltaY);
    }
  }
}
