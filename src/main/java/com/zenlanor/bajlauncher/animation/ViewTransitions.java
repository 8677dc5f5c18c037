/*
 * Animates one view shrinking into another view's place and growing back out of it, using property
 * animators on scale and translation. collapseTo moves fromView's center onto toView's center,
 * scales it by the width ratio and cross-fades the two views, then SwapEndListener swaps their
 * visibility. expandFrom plays the geometric part in reverse and uses AnimatingFlagListener.
 * Through these listeners the public animating flag is true while a set runs. Positions and sizes
 * come from getLeft, getTop, getWidth and getHeight, so both views must be laid out before either
 * call; a zero fromWidth makes the scale infinite.
 */
package com.zenlanor.bajlauncher.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewTransitions {
	/**
	 * Set true by the attached listener when a set starts, and back to false when it ends.
	 */
	public static boolean animating = false;

	public static void collapseTo(final View fromView, final View toView, long duration, float yOffset) {
		final float fromWidth = fromView.getWidth();
		final float fromHeight = fromView.getHeight();

		final float toWidth = toView.getWidth();
		final float toHeight = toView.getHeight();

		final float fromY = fromView.getTop();
		final float toY = toView.getTop();

		final float fromX = fromView.getLeft();
		final float toX = toView.getLeft();

		// One scale from the width ratio is applied to both axes. For example, fromWidth 400 and
		// toWidth 100 give 0.25, so the height shrinks by the same factor whatever toView's height
		// is.
		final float scale = toWidth / fromWidth;
		AnimatorSet set = new AnimatorSet();
		ValueAnimator scaleXAnim = ObjectAnimator.ofFloat(fromView, View.SCALE_X, 1.0f, scale);
		ValueAnimator scaleYAnim = ObjectAnimator.ofFloat(fromView, View.SCALE_Y, 1.0f, scale);
		// Moves center onto center rather than corner onto corner. For example, fromX 0 with width
		// 400 (center 200) and toX 50 with width 100 (center 100) give -100. Scaling is about the
		// view's pivot, its center by default, so the shrunk view ends centered on toView.
		ValueAnimator translateXAnim = ObjectAnimator.ofFloat(fromView, View.TRANSLATION_X, 0, toX + toWidth / 2 - (fromX + fromWidth / 2));
		// The same center offset vertically, plus yOffset, so the end point can sit above or below
		// toView's center.
		ValueAnimator translateYAnim = ObjectAnimator.ofFloat(fromView, View.TRANSLATION_Y, 0, toY + toHeight / 2 - (fromY + fromHeight / 2) + yOffset);
		ValueAnimator alphaFromAnim = ObjectAnimator.ofFloat(fromView, View.ALPHA, 1.0f, 0);
		ValueAnimator alphaToAnim = ObjectAnimator.ofFloat(toView, View.ALPHA, 0 , 1.0f);

		scaleXAnim.setDuration(duration);
		scaleYAnim.setDuration(duration);
		translateXAnim.setDuration(duration);
		translateYAnim.setDuration(duration);

		alphaFromAnim.setDuration(duration);
		alphaToAnim.setDuration(duration);

		// Added before start(), so onAnimationStart sets the flag, and onAnimationEnd restores
		// fromView and swaps visibility.
		set.addListener(new SwapEndListener(fromView, toView));
		set.playTogether(scaleXAnim, scaleYAnim, translateXAnim, translateYAnim, alphaFromAnim, alphaToAnim);
		set.start();
	}

	/**
	 * This is the reverse of collapseTo. fromView starts at toView's center (moved by yOffset) and
	 * scale and returns to its layout position. Alpha and visibility are left unchanged.
	 */
	public static void expandFrom(View fromView, View toView, long duration, float yOffset) {
		final float fromWidth = fromView.getWidth();
		final float fromHeight = fromView.getHeight();

		final float toWidth = toView.getWidth();
		final float toHeight = toView.getHeight();

		final float fromY = fromView.getTop();
		final float toY = toView.getTop();

		final float fromX = fromView.getLeft();
		final float toX = toView.getLeft();

		// The same ratio as in collapseTo, used here as the starting scale so this motion mirrors
		// it.
		final float scale = toWidth / fromWidth;
		AnimatorSet set = new AnimatorSet();
		ValueAnimator scaleXAnim = ObjectAnimator.ofFloat(fromView, View.SCALE_X, scale, 1.0f);
		ValueAnimator scaleYAnim = ObjectAnimator.ofFloat(fromView, View.SCALE_Y, scale, 1.0f);
		// Starts at the offset where collapseTo ends and returns to 0, the laid-out position.
		ValueAnimator translateXAnim = ObjectAnimator.ofFloat(fromView, View.TRANSLATION_X, toX + toWidth / 2 - (fromX + fromWidth / 2), 0);
		ValueAnimator translateYAnim = ObjectAnimator.ofFloat(fromView, View.TRANSLATION_Y, toY + toHeight / 2 - (fromY + fromHeight / 2) + yOffset, 0);

		scaleXAnim.setDuration(duration);
		scaleYAnim.setDuration(duration);
		translateXAnim.setDuration(duration);
		translateYAnim.setDuration(duration);

		// Only the flag is tracked here. Nothing needs resetting at the end because the animators
		// already finish at scale 1 and zero translation.
		set.addListener(new AnimatingFlagListener());
		set.playTogether(scaleXAnim, scaleYAnim, translateXAnim, translateYAnim);
		set.start();
	}

}
