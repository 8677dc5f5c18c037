/*
 * Keeps the shared ViewTransitions.animating flag true while the animator it listens to runs, and
 * sets it back to false when that animator ends.
 */
package com.zenlanor.bajlauncher.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatingFlagListener extends AnimatorListenerAdapter {
	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		ViewTransitions.animating = false;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		ViewTransitions.animating = true;
		super.onAnimationStart(animation);
	}
}
