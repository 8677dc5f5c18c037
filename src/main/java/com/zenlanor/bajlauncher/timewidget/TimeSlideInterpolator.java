/*
 * Slide-in timing: rises twice as fast to 1.2 at 0.6, falls back to 0.85 at 0.85, then follows the
 * input to 1.
 */
package com.zenlanor.bajlauncher.timewidget;

import android.view.animation.Interpolator;

final class TimeSlideInterpolator implements Interpolator {
	
	@Override
	public final float getInterpolation(float input)
	{
        if (input <= 0.6f) {
            return 2.0f * input;
        }
        if (input <= 0.85f) {
            return (1.2f - 1.4f * (input - 0.6f));
        }
        return ((input - 0.85f) + 0.85f);
	}
}
