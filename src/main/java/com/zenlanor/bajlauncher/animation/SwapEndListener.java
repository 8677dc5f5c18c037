/*
 * Ends a collapse. While the animator runs it holds ViewTransitions.animating true. At the end it
 * puts toView in place of fromView and clears the flag.
 */
package com.zenlanor.bajlauncher.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class SwapEndListener extends AnimatorListenerAdapter {
	private final View fromView;
	private final View toView;

	SwapEndListener(View fromView, View toView) {
		this.fromView = fromView;
		this.toView = toView;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// Undo the scale, translation and alpha the animators left on fromView, so it sits at its
		// layout position at full opacity when it is next made visible.
		fromView.setAlpha(1.0f);
		fromView.setScaleX(1.0f);
		fromView.setScaleY(1.0f);
		fromView.setTranslationX(0);
		fromView.setTranslationY(0);

		toView.setVisibility(View.VISIBLE);
		fromView.setVisibility(View.GONE);
		ViewTransitions.animating = false;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		ViewTransitions.animating = true;
		super.onAnimationStart(animation);
	}

}
