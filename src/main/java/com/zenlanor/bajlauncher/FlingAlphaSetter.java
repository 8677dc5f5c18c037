package com.zenlanor.bajlauncher;

import android.animation.TimeInterpolator;

/**
 * How far a view flung into the trash has shrunk and faded: nothing over the first half of the
 * flight, then steadily to the end.
 */
final class FlingAlphaSetter implements TimeInterpolator {
    private final DeleteDropTarget target;

    FlingAlphaSetter(DeleteDropTarget target) {
        this.target = target;
    }

    @Override
    public float getInterpolation(float t) {
        return t < 0.5f ? 0f : (t - 0.5f) * 2f;
    }
}
