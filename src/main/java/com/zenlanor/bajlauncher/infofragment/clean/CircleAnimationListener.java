/*
 * Tells the memory circle when its animation starts, by setting the circle's loading flag, and
 * runs the supplied action when the animation ends.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.animation.Animator;

final class CircleAnimationListener implements Animator.AnimatorListener {
    private MemoryCircle circle;

    private final Runnable endAction;

    CircleAnimationListener(MemoryCircle memoryCircle, Runnable runnable) {
        this.circle = memoryCircle;
        this.endAction = runnable;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Called for a normal end only; onAnimationCancel does nothing, so a cancel alone does not
        // run the action.
        endAction.run();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        circle.loading = true;
    }
}
