/*
 * Moves and uniformly scales a view on each frame of a float animator, blending start and end
 * values read from a shared TransitionState.
 */
package com.zenlanor.bajlauncher;

import android.animation.ValueAnimator;

final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private TransitionState transitionState;

    TransitionUpdateListener(TransitionState transitionState){
        this.transitionState = transitionState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values; other value types throw
        // ClassCastException.
        float interpolatedRatio = (Float) animation.getAnimatedValue();

        // animation between the calculated source and target 
        // in state 0 with the snap flag set, the translation jumps straight to the target
        float translationRatio;
        if (transitionState.state == 0 && transitionState.snapTranslation) {
            translationRatio = 1.0F;
        } else {
            translationRatio = interpolatedRatio;
        }
        // This is a linear blend: a ratio of 0.25 with startX 0 and endX 100 gives 25.
        float interpolatedX = translationRatio * transitionState.endX + (1.0F - translationRatio) * transitionState.startX;
        float interpolatedY = translationRatio * transitionState.endY + (1.0F - translationRatio) * transitionState.startY;
        transitionState.view.setTranslationX(interpolatedX);
        transitionState.view.setTranslationY(interpolatedY);
        // Scale always uses the raw ratio, so it keeps animating even while translation snaps.
        float interpolatedScale = transitionState.endScale * interpolatedRatio + (1.0F - interpolatedRatio) * transitionState.startScale;
        transitionState.view.setScaleX(interpolatedScale);
        transitionState.view.setScaleY(interpolatedScale);
    }
}
