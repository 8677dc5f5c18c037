package com.zenlanor.bajlauncher;

import android.view.animation.Interpolator;

/**
 * Scroll curve of SmoothPagedView's own scroll mode: eases out with a slight overshoot that
 * settles on the page, weaker the more pages the scroll crosses.
 */
final class PageScroller implements Interpolator {
    private static final float DEFAULT_TENSION = 1.3f;
    private float tension = DEFAULT_TENSION;

    void setDistance(int distance) {
        tension = distance > 0 ? DEFAULT_TENSION / distance : DEFAULT_TENSION;
    }

    void disableSettle() {
        tension = 0f;
    }

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * ((tension + 1) * t + tension) + 1.0f;
    }
}
