package com.zenlanor.bajlauncher;

import android.animation.ValueAnimator;

/**
 * Carries a flung drag view on a curve from (x1, y1) through (x2, y2) into the trash icon at
 * (x3, y3), shrinking and fading it as the alpha setter says.
 */
final class FlingToTrashUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private static final float FINAL_ALPHA = 0.5f;

    private final DeleteDropTarget target;
    private final DragLayer dragLayer;
    private final FlingAlphaSetter alphaSetter;
    private final float x1, x2, x3, y1, y2, y3;
    private float initialScale = -1f;

    FlingToTrashUpdateListener(DeleteDropTarget target, DragLayer dragLayer, FlingAlphaSetter alphaSetter,
            float x1, float x2, float x3, float y1, float y2, float y3) {
        this.target = target;
        this.dragLayer = dragLayer;
        this.alphaSetter = alphaSetter;
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.y1 = y1;
        this.y2 = y2;
        this.y3 = y3;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DragView dragView = dragLayer.dropView;
        if (dragView == null) {
            return;
        }
        if (initialScale < 0) {
            initialScale = dragView.getScaleX();
        }
        float t = (Float) animation.getAnimatedValue();
        float tp = alphaSetter.getInterpolation(t);
        float scale = dragView.getScaleX();
        float x1o = (1f - scale) * dragView.getMeasuredWidth() / 2f;
        float y1o = (1f - scale) * dragView.getMeasuredHeight() / 2f;
        // A quadratic Bezier curve through the three points.
        float x = (1f - t) * (1f - t) * (x1 - x1o) + 2 * (1f - t) * t * (x2 - x1o) + t * t * x3;
        float y = (1f - t) * (1f - t) * (y1 - y1o) + 2 * (1f - t) * t * (y2 - y1o) + t * t * y3;
        dragView.setTranslationX(x);
        dragView.setTranslationY(y);
        dragView.setScaleX(initialScale * (1f - tp));
        dragView.setScaleY(initialScale * (1f - tp));
        dragView.setAlpha(FINAL_ALPHA + (1f - FINAL_ALPHA) * (1f - tp));
    }
}
