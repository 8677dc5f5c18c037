package com.zenlanor.bajlauncher;

/**
 * Ends a fling onto the delete target: the item is deleted once the fling animation is over.
 * A drag from the app list ends the same way; the list restores its own entry when its drag
 * ends, so isAllApps asks nothing more here.
 */
final class FlingCompletion implements Runnable {
    private final DeleteDropTarget target;
    private final DragObject dragObject;

    FlingCompletion(DeleteDropTarget target, boolean isAllApps, DragObject dragObject) {
        this.target = target;
        this.dragObject = dragObject;
    }

    @Override
    public void run() {
        DeleteDropTarget.completeDrop(target, dragObject);
    }
}
