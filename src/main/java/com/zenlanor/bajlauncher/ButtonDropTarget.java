package com.zenlanor.bajlauncher;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A labelled button of the drop target bar that items are dropped on. It takes drops only while
 * active, which its subclass decides as each drag starts.
 */
public class ButtonDropTarget extends TextView implements DropTarget, DragListener {
    protected Launcher launcher;
    protected DropTargetBar dropTargetBar;
    protected boolean active;
    protected int hoverColor;
    protected final int transitionDuration;

    public ButtonDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = (Launcher) context;
        transitionDuration = getResources().getInteger(R.integer.config_dropTargetBgTransitionDuration);
    }

    void setDropTargetBar(DropTargetBar bar) {
        dropTargetBar = bar;
    }

    /** The button's icon: the drawable at the start of its text. */
    protected Drawable getIconDrawable() {
        return getCompoundDrawablesRelative()[0];
    }

    /**
     * Where a view of viewWidth x viewHeight lies, in the drag layer, when its centre is on the
     * centre of this button's icon of drawableWidth x drawableHeight.
     */
    protected Rect getIconRect(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        Rect to = new Rect();
        launcher.getDragLayer().getViewRectRelativeToSelf(this, to);
        int left = to.left + getPaddingStart();
        int top = to.top + (getMeasuredHeight() - drawableHeight) / 2;
        to.set(left, top, left + drawableWidth, top + drawableHeight);
        to.offset(-(viewWidth - drawableWidth) / 2, -(viewHeight - drawableHeight) / 2);
        return to;
    }

    @Override
    public void getLocationInDragLayer(DragObject dragObject, PointF location) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(this, loc);
        location.set(loc[0], loc[1]);
    }

    @Override
    public boolean isDropEnabled() {
        return active;
    }

    @Override
    public boolean onDrop(DragObject dragObject) {
        return false;
    }

    @Override
    public boolean acceptDrop(DragObject dragObject) {
        return false;
    }

    @Override
    public void onDragEnter(DragObject dragObject) {
        dragObject.dragView.setColor(hoverColor);
    }

    @Override
    public void onDragOver(DragObject dragObject) {
    }

    @Override
    public void onDragExit(DragObject dragObject) {
        dragObject.dragView.setColor(0);
    }

    @Override
    public void onDragStart(DragDropController source, Object dragInfo) {
    }

    @Override
    public void onDragEnd() {
    }

    /** A fling towards this target ended the drag; vel is the fling's speed in px/s. */
    public void onFlingToDelete(DragObject dragObject, PointF vel) {
    }
}
