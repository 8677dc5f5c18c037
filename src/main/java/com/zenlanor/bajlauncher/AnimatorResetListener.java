/*
 * On each repeat of an Animator, clears a RepeatingAnimation's offsets and re-reads its start
 * value from its value source.
 */
package com.zenlanor.bajlauncher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorResetListener extends AnimatorListenerAdapter {
    private RepeatingAnimation owner;
    
    AnimatorResetListener(RepeatingAnimation animator) {
        super();
        this.owner = animator;
    }
    
    @Override
    public final void onAnimationRepeat(Animator animation) {
        this.owner.offsetX = 0.0f;
        this.owner.offsetY = 0.0f;
        // Captures the source's current value as the start of the next cycle.
        this.owner.startValue = this.owner.valueSource.getValue();
        this.owner.restarted = true;
    }
}
