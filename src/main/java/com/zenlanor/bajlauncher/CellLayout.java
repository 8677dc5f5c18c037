package com.zenlanor.bajlauncher;

import java.util.HashMap;
import java.util.Map;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One home-screen page: a grid of countX by countY cells. The items live in childContainer,
 * each placed by its LayoutParams' cell and span.
 */
public class CellLayout extends ViewGroup {
    int countX = 4;
    int countY = 4;
    ViewGroup childContainer;
    final Map<LayoutParams, Animator> layoutAnimators = new HashMap<LayoutParams, Animator>();

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        childContainer = new CellContainer(context, this);
        addView(childContainer);
    }

    public int getCountX() {
        return countX;
    }

    public void setGridSize(int x, int y) {
        countX = x;
        countY = y;
        childContainer.requestLayout();
    }

    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        child.setId(childId);
        childContainer.addView(child, index, params);
        return true;
    }

    public void setContainerAlpha(float alpha) {
        childContainer.setAlpha(alpha);
    }

    /** The child that covers the cell, or null. */
    public View getChildAt(int x, int y) {
        for (int i = 0; i < childContainer.getChildCount(); i++) {
            View child = childContainer.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (x >= lp.cellX && x < lp.cellX + lp.spanX && y >= lp.cellY && y < lp.cellY + lp.spanY) {
                return child;
            }
        }
        return null;
    }

    /**
     * Moves a child of this layout to another cell for good, sliding it there over duration ms
     * after delay ms. Returns false when the view is no child of this layout.
     */
    public boolean animateChildToPosition(final View child, int cellX, int cellY, int duration, int delay,
            boolean permanent, boolean adjustOccupied) {
        if (child == null || childContainer.indexOfChild(child) == -1) {
            return false;
        }
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Animator running = layoutAnimators.remove(lp);
        if (running != null) {
            running.cancel();
        }
        final int oldX = child.getLeft();
        final int oldY = child.getTop();
        lp.cellX = cellX;
        lp.cellY = cellY;
        final int newX = cellX * ((CellContainer) childContainer).cellWidth();
        final int newY = cellY * ((CellContainer) childContainer).cellHeight();
        lp.x = oldX;
        lp.y = oldY;
        lp.animationFinished = false;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float r = animation.getAnimatedFraction();
                lp.x = (int) ((1 - r) * oldX + r * newX);
                lp.y = (int) ((1 - r) * oldY + r * newY);
                child.requestLayout();
            }
        });
        animator.addListener(new LayoutAnimationListener(this, lp, child));
        layoutAnimators.put(lp, animator);
        animator.start();
        return true;
    }

    /** The cell, within the grid, whose area of spanX by spanY lies nearest the pixel (x, y). */
    public int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, int[] result) {
        int[] cell = result != null ? result : new int[2];
        int cellWidth = Math.max(1, ((CellContainer) childContainer).cellWidth());
        int cellHeight = Math.max(1, ((CellContainer) childContainer).cellHeight());
        cell[0] = Math.max(0, Math.min(countX - spanX, Math.round((float) pixelX / cellWidth - spanX / 2f)));
        cell[1] = Math.max(0, Math.min(countY - spanY, Math.round((float) pixelY / cellHeight - spanY / 2f)));
        return cell;
    }

    @Override
    public void removeView(View view) {
        childContainer.removeView(view);
    }

    @Override
    public void removeAllViews() {
        childContainer.removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        childContainer.measure(
                MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        childContainer.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + childContainer.getMeasuredWidth(), getPaddingTop() + childContainer.getMeasuredHeight());
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int spanX;
        public int spanY;
        /** Where the child stands while it slides to its cell. */
        int x;
        int y;
        /** False while the child slides; it then stands at x, y. */
        boolean animationFinished = true;

        public LayoutParams(int cellX, int cellY, int spanX, int spanY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }
}
