/*
 * Maps time onto a curve that rises to 1.2 at 0.6, falls to 0.85 at 0.85, then climbs linearly to
 * 1.
 */
package com.zenlanor.bajlauncher.dialog;

import android.view.animation.Interpolator;

/**
 * custom interpolator 
 *
 */
 final class WobbleInterpolator implements Interpolator {
	WobbleInterpolator() {
	}

	@Override
	public final float getInterpolation(float valIn) {
		float val = valIn;
		if (val <= 0.6f) {
			// damped overaccelerate:
			val = 2f * val;
		} else if (val <= 0.85f) {
			val = 1.2f - (val - 0.6f) * 1.4f;
		} else
			val = val - 0.85f + 0.85f;
		return val;
	}

}
