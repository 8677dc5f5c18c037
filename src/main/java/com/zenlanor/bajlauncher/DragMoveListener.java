package com.zenlanor.bajlauncher;

/**
 * Told of each move of a drag: the touch's y in the drag layer and the drop target under it.
 */
public interface DragMoveListener {
    void onDragMove(int touchY, DropTarget target);
}
