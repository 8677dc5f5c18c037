package com.zenlanor.bajlauncher.weather;

import android.view.animation.Interpolator;

final class PeekInterpolator implements Interpolator {
	PeekInterpolator(TimeWeatherLayer layer) {
    	
    }

	// rises past the end value, falls back, then follows the input linearly
	@Override
	public final float getInterpolation(float input) {
		float result;
        if (input <= 0.6F) {
            // Rises to 1.2 at input 0.6.
            result = 2.0F * input;
        } else if (input <= 0.85F) {
            // Falls from 1.2 to 1.2 − 1.4 × 0.25 = 0.85 at input 0.85, meeting the last segment
            // with no jump.
            result = 1.2F - 1.4F * (input - 0.6F);
        } else {
            // Equals the input, reaching 1.0 at the end.
            result = input - 0.85F + 0.85F;
        }

        return result;
	}
}
