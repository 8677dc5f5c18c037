package com.zenlanor.bajlauncher;

/**
 * Told by the DragController when a drag starts and when it ends.
 */
public interface DragListener {
    void onDragStart(DragDropController source, Object dragInfo);

    void onDragEnd();
}
