package com.zenlanor.bajlauncher;

/**
 * The drag in progress, as drop targets see it: where the touch is in the drag layer, where it
 * holds the drag view, and what is dragged from where.
 */
public class DragObject implements DropData {
    public int x;
    public int y;
    /** The touch point's offset from the drag view's top left corner. */
    public int xOffset;
    public int yOffset;
    public Object dragInfo;
    public DragDropController dragSource;
    public DragView dragView;
    public int dragAction;
    /** Set once the drag has ended, by a drop or a fling. */
    public boolean dragComplete;
    /** Keeps the drag view up after the drag, for the one who finishes it. */
    public boolean deferDragViewCleanup;
}
