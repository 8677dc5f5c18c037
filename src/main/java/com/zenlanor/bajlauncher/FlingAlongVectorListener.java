/*
 * Flies the layer's current drop view on from the from rect, which it moves in place and keeps as
 * the position, by velocity times the time since the last frame. After each step it multiplies the
 * velocity by the friction factor and fades alpha by the animated fraction.
 */
package com.zenlanor.bajlauncher;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

/**
 * Lets a flung drag view fly on along its velocity (px/s), slowed by friction each frame, and
 * fade out.
 */
final class FlingAlongVectorListener implements ValueAnimator.AnimatorUpdateListener {
    private final DragLayer dragLayer;
    private final PointF velocity;
    private final Rect from;
    private final float friction;
    private final DecelerateInterpolator alphaInterpolator = new DecelerateInterpolator(0.75f);
    private long prevTime;

    FlingAlongVectorListener(DragLayer dragLayer, PointF velocity, Rect from, long startTime, float friction) {
        this.dragLayer = dragLayer;
        this.velocity = velocity;
        this.from = from;
        this.prevTime = startTime;
        // Friction is kept as the share of velocity left per frame, scaled by screen density:
        // density 2 and friction 0.035 give 0.93.
        this.friction = 1f - dragLayer.getResources().getDisplayMetrics().density * friction;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DragView dragView = dragLayer.dropView;
        // Frames are skipped while the layer has no drop view.
        if (dragView == null) {
            return;
        }
        float t = (Float) animation.getAnimatedValue();
        long time = AnimationUtils.currentAnimationTimeMillis();
        // The compound assignment narrows to int: 1200 px/s over 16 ms adds 19, not 19.2.
        from.left += velocity.x * (time - prevTime) / 1000f;
        from.top += velocity.y * (time - prevTime) / 1000f;
        dragView.setTranslationX(from.left);
        dragView.setTranslationY(from.top);
        dragView.setAlpha(1f - alphaInterpolator.getInterpolation(t));
        velocity.x *= friction;
        velocity.y *= friction;
        prevTime = time;
    }
}
