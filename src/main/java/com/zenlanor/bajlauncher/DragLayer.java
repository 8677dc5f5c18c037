package com.zenlanor.bajlauncher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * The layer over the whole home screen in which drags happen: it hands the touch events of a
 * drag to the DragController, holds the drag views and the open folder, and animates a dropped
 * view to its end.
 */
public class DragLayer extends FrameLayout {
    public static final int DRAG_ACTION_COPY = DragConstants.ACTION_COPY;

    private Launcher launcher;
    private DragController dragController;
    /** The drag view of a running drop animation, which the end of the drag leaves in place. */
    DragView dropView;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(Launcher launcher, DragController controller) {
        this.launcher = launcher;
        this.dragController = controller;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch outside the open folder closes it.
        Folder folder = launcher.getOpenFolder();
        if (folder != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN && !dragController.isDragging()) {
            Rect hit = new Rect();
            getViewRectRelativeToSelf(folder, hit);
            if (!hit.contains((int) ev.getX(), (int) ev.getY())) {
                launcher.closeFolders(true);
                return true;
            }
        }
        return dragController.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return dragController.onTouchEvent(ev);
    }

    /** The descendant's top left corner in this layer's coordinates. */
    public void getLocationInDragLayer(View child, int[] loc) {
        float[] pt = {0, 0};
        child.getMatrix().mapPoints(pt);
        pt[0] += child.getLeft();
        pt[1] += child.getTop();
        ViewParent parent = child.getParent();
        while (parent instanceof View && parent != this) {
            View view = (View) parent;
            view.getMatrix().mapPoints(pt);
            pt[0] += view.getLeft() - view.getScrollX();
            pt[1] += view.getTop() - view.getScrollY();
            parent = view.getParent();
        }
        loc[0] = Math.round(pt[0]);
        loc[1] = Math.round(pt[1]);
    }

    public void getViewRectRelativeToSelf(View view, Rect r) {
        int[] loc = new int[2];
        getLocationInDragLayer(view, loc);
        r.set(loc[0], loc[1], loc[0] + view.getMeasuredWidth(), loc[1] + view.getMeasuredHeight());
    }

    /**
     * Runs updateListener over duration, then removes the view and runs onComplete.
     * animationEndStyle and anchorView are kept for callers that pass them; 0 and null are the
     * only ones in use.
     */
    public void animateView(final DragView view, ValueAnimator.AnimatorUpdateListener updateListener, int duration,
            TimeInterpolator interpolator, final Runnable onComplete, int animationEndStyle, View anchorView) {
        dropView = view;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(updateListener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (dropView == view) {
                    dropView = null;
                }
                view.remove();
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
        animator.start();
    }

    /**
     * Moves the view from the rect from to the rect to, scaling it from initScaleX to
     * finalScaleX (both axes; initScaleY and finalScaleY are kept for callers that pass them) and
     * fading it to finalAlpha; motionInterpolator paces the move and the scale, alphaInterpolator
     * the fade.
     */
    public void animateView(final DragView view, final Rect from, final Rect to, final float finalAlpha,
            final float initScaleX, final float initScaleY, final float finalScaleX, final float finalScaleY, int duration,
            final Interpolator motionInterpolator, final Interpolator alphaInterpolator, Runnable onComplete,
            int animationEndStyle, View anchorView) {
        final float startAlpha = view.getAlpha();
        TransitionState move = new TransitionState();
        move.view = view;
        move.startX = view.getTranslationX();
        move.startY = view.getTranslationY();
        move.endX = move.startX + to.left - from.left;
        move.endY = move.startY + to.top - from.top;
        move.startScale = initScaleX;
        move.endScale = finalScaleX;
        final TransitionUpdateListener mover = new TransitionUpdateListener(move);
        ValueAnimator.AnimatorUpdateListener updater = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mover.onAnimationUpdate(animation);
                // The animator runs on motionInterpolator; the fade follows the time passed.
                float percent = Math.min(1f, (float) animation.getCurrentPlayTime() / animation.getDuration());
                float alpha = alphaInterpolator.getInterpolation(percent);
                view.setAlpha(startAlpha + (finalAlpha - startAlpha) * alpha);
            }
        };
        animateView(view, updater, duration, motionInterpolator, onComplete, animationEndStyle, anchorView);
    }

    /** Starts a drag of the view's item in the launcher's drag controller. */
    public void startDrag(View view, Bitmap bitmap, DragDropController source, ItemInfo dragInfo, int dragAction,
            Point dragOffset, float initialScale) {
        dragController.startDrag(view, bitmap, source, dragInfo, dragAction, dragOffset, initialScale);
    }

    /** The layer's bounds in its parent. */
    public Rect getViewBounds() {
        return new Rect(getLeft(), getTop(), getRight(), getBottom());
    }
}
