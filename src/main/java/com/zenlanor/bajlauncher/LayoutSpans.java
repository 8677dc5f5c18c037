/*
 * Tracks the grid extent of a fixed set of views, reading each view's cell position and span from
 * the shared ItemMap registry. applySpans folds every view's cell into a per-row or per-column
 * array of nearest or farthest edges, where -1 marks an unset entry. computeBounds unions all the
 * cells into one rectangle. The constructor calls resetSpans, so a new instance starts with every
 * edge array at -1 and all flags raised. The views are a shallow copy taken at construction, so
 * later changes to the caller's list are not seen here.
 */
package com.zenlanor.bajlauncher;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

final class LayoutSpans {
    boolean boundsClear;
    boolean colsClear;
    int colMax[];
    int colMin[];
    private CellLayout gridLayout;
    private boolean boundsDirty;
    private Rect bounds;
    ItemMap registry;
    boolean rowsClear;
    int rowMax[];
    int rowMin[];
    SpanComparator spanComparator;
    boolean spanClear;
    ArrayList views;

    public LayoutSpans(CellLayout layout, ArrayList views, ItemMap registry) {
        gridLayout = layout;
        bounds = new Rect();
        // Row arrays hold one entry per grid row (countY) and column arrays one per grid column
        // (countX), so any cell outside the grid would index past them.
        rowMin = new int[layout.countY];
        rowMax = new int[layout.countY];
        colMin = new int[layout.countX];
        colMax = new int[layout.countX];
        spanComparator = new SpanComparator(this);
        this.views = (ArrayList) views.clone();
        this.registry = registry;
        resetSpans();
    }

    final void resetSpans() {
        for (int j = 0; j < gridLayout.countX; j++) {
            colMin[j] = -1;
            colMax[j] = -1;
        }

        for (int i = 0; i < gridLayout.countY; i++) {
            rowMin[i] = -1;
            rowMax[i] = -1;
        }

        rowsClear = true;
        colsClear = true;
        boundsClear = true;
        spanClear = true;
        boundsDirty = true;
    }

    /**
     * type picks the fold, and out must be indexed to match it. 0 keeps each row's smallest left
     * x, 1 each column's smallest top y, 2 each row's largest right edge and 3 each column's
     * largest bottom edge. For example, with type 0 a cell at x=2, y=1, spanY=2 writes 2 into
     * out[1] and out[2] unless they already hold a smaller non-negative value.
     */
    final void applySpans(int type, int[] out) {
        ItemCell cell;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            cell = registry.map.get(views.get(i));
            switch (type) {
                case 0:
                    int left = cell.x;
                    int top = cell.y;
                    int bottom = cell.y + cell.spanY;
                    for (int row = top; row < bottom; row++) {
                        // A negative entry is still unset, so the first cell that covers it always
                        // wins.
                        if (left < out[row] || out[row] < 0) {
                            out[row] = left;
                        }
                    }

                    break;
                case 1:
                    int right = cell.x + cell.spanX;
                    int leftCol = cell.x;
                    int topEdge = cell.y;
                    for (int col = leftCol; col < right; col++) {
                        if (topEdge < out[col] || out[col] < 0) {
                            out[col] = topEdge;
                        }
                    }

                    break;
                case 2:
                    int rightEdge = cell.x + cell.spanX;
                    int topRow = cell.y;
                    int bottomRow = cell.y + cell.spanY;
                    for (int row = topRow; row < bottomRow; row++) {
                        // No unset check is needed here, because -1 is below any edge above -1, so
                        // the first covering cell replaces it.
                        if (rightEdge > out[row]) {
                            out[row] = rightEdge;
                        }
                    }

                    break;
                case 3:
                    int firstCol = cell.x;
                    int endCol = cell.x + cell.spanX;
                    int bottomEdge = cell.y + cell.spanY;
                    for (int col = firstCol; col < endCol; col++) {
                        if (bottomEdge > out[col]) {
                            out[col] = bottomEdge;
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Recomputes while boundsDirty is set: the first cell sets the rectangle and each later one
     * grows it by union. With no views the rectangle keeps its previous value, which is all zeros
     * on a new instance.
     */
    public final Rect computeBounds() {
        if (boundsDirty) {
            boolean isFirst = true;
            ItemCell cell;
            for (Iterator iter = views.iterator(); iter.hasNext();) {
                View child = (View) iter.next();
                cell = registry.map.get(child);
                if (isFirst) {
                    bounds.set(cell.x, cell.y, cell.x + cell.spanX, cell.y + cell.spanY);
                    isFirst = false;
                } else {
                    bounds.union(cell.x, cell.y, cell.x + cell.spanX, cell.y + cell.spanY);
                }
            }
        }
        return bounds;
    }
}
