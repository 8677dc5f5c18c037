package com.zenlanor.bajlauncher;

import android.animation.TimeInterpolator;
import android.view.animation.AnimationUtils;

/**
 * Paces a fling animation so that it goes on from where the fling has already brought the view:
 * on its second frame it skips ahead by the time passed since startTime, at most half of it.
 */
final class FlingInterpolator implements TimeInterpolator {
    private final DeleteDropTarget target;
    private final long startTime;
    private final int duration;
    private int count = -1;
    private float offset;

    FlingInterpolator(DeleteDropTarget target, long startTime, int duration) {
        this.target = target;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public float getInterpolation(float t) {
        if (count < 0) {
            count++;
        } else if (count == 0) {
            offset = Math.min(0.5f, (float) (AnimationUtils.currentAnimationTimeMillis() - startTime) / duration);
            count++;
        }
        return Math.min(1f, offset + t);
    }
}
