/*
 * Sizes and places each child over the cells it spans. A cell is the container's measured size
 * divided by the owning CellLayout's countX or countY, and each child gets exactly spanX by spanY
 * cells starting at cellX, cellY. Integer division drops the remainder, so spare pixels stay at
 * the right and bottom edges.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a CellLayout's items and lays each one out over the cells its LayoutParams span.
 */
final class CellContainer extends ViewGroup {
    private final CellLayout cellLayout;

    CellContainer(Context context, CellLayout cellLayout) {
        super(context);
        this.cellLayout = cellLayout;
    }

    private int cellWidth() {
        return getMeasuredWidth() / cellLayout.countX;
    }

    private int cellHeight() {
        return getMeasuredHeight() / cellLayout.countY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // With a width of 1000 px and countX 4, a cell is 250 px, so a child with spanX 2 is
            // measured exactly 500 px wide.
            child.measure(MeasureSpec.makeMeasureSpec(lp.spanX * cellWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.spanY * cellHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            int left = lp.cellX * cellWidth();
            int top = lp.cellY * cellHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
