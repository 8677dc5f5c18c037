package com.zenlanor.bajlauncher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The bar over the top of the home screen that holds the delete target. The target shows it as
 * a drag starts; it fades out when the drag ends.
 */
public class DropTargetBar extends FrameLayout implements DragListener {
    private static final int FADE_DURATION = 175;

    private ButtonDropTarget deleteTarget;
    private ObjectAnimator fadeAnimator;
    private boolean deferOnDragEnd;

    public DropTargetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(DragController dragController) {
        deleteTarget = (ButtonDropTarget) findViewById(R.id.delete_target_text);
        deleteTarget.setDropTargetBar(this);
        dragController.addDragListener(this);
        dragController.addDragListener(deleteTarget);
        dragController.addDropTarget(deleteTarget);
        dragController.setFlingToDeleteDropTarget(deleteTarget);
    }

    /** Fades the bar out and hides it. */
    public void fadeOut() {
        if (getVisibility() != View.VISIBLE || fadeAnimator != null) {
            return;
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        fadeAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        fadeAnimator.setDuration(FADE_DURATION);
        fadeAnimator.addListener(new DropTargetBarLayerListener(this, this));
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (fadeAnimator == animation) {
                    fadeAnimator = null;
                    setVisibility(View.GONE);
                    setAlpha(1f);
                }
            }
        });
        fadeAnimator.start();
    }

    /** A drop animation onto the bar is under way: the end of the drag leaves the bar to it. */
    public void deferOnDragEnd() {
        deferOnDragEnd = true;
    }

    @Override
    public void onDragStart(DragDropController source, Object dragInfo) {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        setAlpha(1f);
    }

    @Override
    public void onDragEnd() {
        if (deferOnDragEnd) {
            deferOnDragEnd = false;
        } else {
            fadeOut();
        }
    }
}
