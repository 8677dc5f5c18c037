package com.zenlanor.bajlauncher;

import android.content.Context;
import android.widget.GridLayout;

/** A page of the widget picker: a grid of cellCountX by cellCountY tiles. */
public class PagedViewGridLayout extends GridLayout {
    private final int cellCountX;
    private final int cellCountY;
    private Runnable onLayout;

    public PagedViewGridLayout(Context context, int cellCountX, int cellCountY) {
        super(context, null, 0);
        this.cellCountX = cellCountX;
        this.cellCountY = cellCountY;
    }

    int computeColumnCount() {
        return cellCountX;
    }

    /** Runs the action once, after the next layout. */
    void afterLayout(Runnable action) {
        onLayout = action;
        requestLayout();
    }

    /** Empties the page, so it can be filled again. */
    void reset() {
        onLayout = null;
        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (onLayout != null) {
            Runnable action = onLayout;
            onLayout = null;
            action.run();
        }
    }
}
