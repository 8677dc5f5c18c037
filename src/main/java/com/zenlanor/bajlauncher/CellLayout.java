package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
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

    /** The item covering the cell, or null. */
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
     * The top left cell of the spanX x spanY area within the grid whose centre is nearest the
     * point (in the item container's pixels), taken or not.
     */
    public int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, int[] result) {
        int cellWidth = childContainer.getWidth() / countX;
        int cellHeight = childContainer.getHeight() / countY;
        int x = Math.round((float) pixelX / cellWidth - spanX / 2f);
        int y = Math.round((float) pixelY / cellHeight - spanY / 2f);
        if (result == null) {
            result = new int[2];
        }
        result[0] = Math.max(0, Math.min(x, countX - spanX));
        result[1] = Math.max(0, Math.min(y, countY - spanY));
        return result;
    }

    /**
     * Moves the child to the cell, sliding it there over duration after delay. A permanent move
     * also becomes the item's saved cell. False when the child is not on this page.
     */
    public boolean animateChildToPosition(final View child, int cellX, int cellY, int duration, int delay,
            boolean permanent, boolean adjustOccupied) {
        if (child == null || childContainer.indexOfChild(child) == -1) {
            return false;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Animator running = layoutAnimators.get(lp);
        if (running != null) {
            running.cancel();
        }
        if (permanent && child.getTag() instanceof CellTag) {
            ((CellTag) child.getTag()).cellX = cellX;
            ((CellTag) child.getTag()).cellY = cellY;
        }
        int cellWidth = childContainer.getWidth() / countX;
        int cellHeight = childContainer.getHeight() / countY;
        final float fromX = child.getTranslationX() + (lp.cellX - cellX) * cellWidth;
        final float fromY = child.getTranslationY() + (lp.cellY - cellY) * cellHeight;
        lp.cellX = cellX;
        lp.cellY = cellY;
        lp.animationFinished = false;
        child.setTranslationX(fromX);
        child.setTranslationY(fromY);
        child.requestLayout();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                child.setTranslationX(fromX * f);
                child.setTranslationY(fromY * f);
            }
        });
        animator.addListener(new LayoutAnimationListener(this, lp, child));
        layoutAnimators.put(lp, animator);
        animator.start();
        return true;
    }

    private static final int REORDER_DURATION = 150;
    /** Push directions, in the order they are tried: right, left, down, up (LayoutSpans edge types). */
    private static final int[] PUSH_ORDER = {2, 0, 3, 1};

    /**
     * Makes room for a spanX x spanY item at the cell by pushing the items there, and those
     * they push in turn, to one side; the dragged view's own cell counts as free. Items not in
     * the way go back to their saved cells. False, with every item in its saved cell, when no
     * side has room.
     */
    boolean makeRoom(View dragged, int cellX, int cellY, int spanX, int spanY) {
        ItemMap saved = new ItemMap();
        ArrayList<View> inTheWay = new ArrayList<View>();
        for (int i = 0; i < childContainer.getChildCount(); i++) {
            View child = childContainer.getChildAt(i);
            CellTag tag = (CellTag) child.getTag();
            if (child != dragged) {
                ItemCell cell = new ItemCell(tag.cellX, tag.cellY, tag.spanX, tag.spanY);
                saved.map.put(child, cell);
                if (cell.intersects(cellX, cellY, cellX + spanX, cellY + spanY)) {
                    inTheWay.add(child);
                }
            }
        }
        Rect target = new Rect(cellX, cellY, cellX + spanX, cellY + spanY);
        ItemMap result = inTheWay.isEmpty() ? saved : null;
        for (int i = 0; result == null && i < PUSH_ORDER.length; i++) {
            ItemMap trial = saved.copy();
            if (pushViews(trial, inTheWay, target, PUSH_ORDER[i])) {
                result = trial;
            }
        }
        ItemMap apply = result != null ? result : saved;
        for (Map.Entry<View, ItemCell> e : apply.map.entrySet()) {
            LayoutParams lp = (LayoutParams) e.getKey().getLayoutParams();
            if (lp.cellX != e.getValue().x || lp.cellY != e.getValue().y) {
                animateChildToPosition(e.getKey(), e.getValue().x, e.getValue().y, REORDER_DURATION, 0, false, false);
            }
        }
        return result != null;
    }

    /**
     * Pushes the views one cell at a time in the direction until they are clear of target;
     * views they touch on their leading edge join them. False when they would leave the grid.
     */
    private boolean pushViews(ItemMap map, ArrayList<View> views, Rect target, int direction) {
        LayoutSpans cluster = new LayoutSpans(this, views, map);
        Rect bounds = cluster.computeBounds();
        int distance;
        switch (direction) {
        case 0:
            distance = bounds.right - target.left;
            break;
        case 1:
            distance = bounds.bottom - target.top;
            break;
        case 2:
            distance = target.right - bounds.left;
            break;
        default:
            distance = target.bottom - bounds.top;
            break;
        }
        ArrayList<View> others = new ArrayList<View>(map.map.keySet());
        others.removeAll(views);
        cluster.spanComparator.axis = direction;
        Collections.sort(others, cluster.spanComparator);
        int[] edges = new int[direction % 2 == 0 ? countY : countX];
        for (; distance > 0; distance--) {
            for (Iterator<View> it = others.iterator(); it.hasNext();) {
                View v = it.next();
                java.util.Arrays.fill(edges, -1);
                cluster.applySpans(direction, edges);
                if (touchesEdge(map.map.get(v), direction, edges)) {
                    cluster.views.add(v);
                    it.remove();
                }
            }
            for (Object v : cluster.views) {
                ItemCell cell = map.map.get(v);
                cell.x += direction == 0 ? -1 : direction == 2 ? 1 : 0;
                cell.y += direction == 1 ? -1 : direction == 3 ? 1 : 0;
            }
            cluster.resetSpans();
            bounds = cluster.computeBounds();
            if (bounds.left < 0 || bounds.top < 0 || bounds.right > countX || bounds.bottom > countY) {
                return false;
            }
        }
        return true;
    }

    /** Whether the cell lies right against the cluster's leading edge in the push direction. */
    private static boolean touchesEdge(ItemCell cell, int direction, int[] edges) {
        boolean rows = direction % 2 == 0;
        int from = rows ? cell.y : cell.x;
        int to = from + (rows ? cell.spanY : cell.spanX);
        int side = direction == 0 ? cell.x + cell.spanX : direction == 1 ? cell.y + cell.spanY
                : direction == 2 ? cell.x : cell.y;
        for (int i = from; i < to && i < edges.length; i++) {
            if (edges[i] >= 0 && edges[i] == side) {
                return true;
            }
        }
        return false;
    }

    /** Sends every item back to its saved cell. */
    void revertTempState() {
        makeRoom(null, 0, 0, 0, 0);
    }

    /** Makes the cells the items now take their saved cells, in the database too. */
    void commitTempState(WorkspaceItem screen) {
        for (int i = 0; i < childContainer.getChildCount(); i++) {
            View child = childContainer.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            CellTag tag = (CellTag) child.getTag();
            if (tag.cellX != lp.cellX || tag.cellY != lp.cellY) {
                LauncherModel.moveItemInDatabase(getContext(), tag, CellTag.CONTAINER_DESKTOP, screen.id, lp.cellX, lp.cellY);
            }
        }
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
