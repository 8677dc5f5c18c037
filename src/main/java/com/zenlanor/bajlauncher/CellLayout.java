package com.zenlanor.bajlauncher;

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
        boolean animationFinished;

        public LayoutParams(int cellX, int cellY, int spanX, int spanY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }
}
