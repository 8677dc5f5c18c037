/*
 * Clears the memory circle's loading flag and shows the stored percent and label on the circle
 * once the animation ends.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.animation.Animator;

final class CircleUpdateListener implements Animator.AnimatorListener {
    private MemoryCircle circle;

    private final float percent;
    private final String configString;

    CircleUpdateListener(MemoryCircle memoryCircle, float percent, String configString) {
        this.circle = memoryCircle;
        this.percent = percent;
        this.configString = configString;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The flag is cleared before updatePercent so the circle no longer counts as loading when
        // it draws the final value.
        circle.loading = false;
        circle.updatePercent(percent, configString);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
