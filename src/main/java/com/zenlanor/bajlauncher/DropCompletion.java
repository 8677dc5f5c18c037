package com.zenlanor.bajlauncher;

/**
 * Ends a drop on the delete target once the drag view has flown into its icon.
 */
final class DropCompletion implements Runnable {
    private final DeleteDropTarget target;
    private final DragObject dragObject;

    DropCompletion(DeleteDropTarget target, DragObject dragObject) {
        this.target = target;
        this.dragObject = dragObject;
    }

    @Override
    public void run() {
        DeleteDropTarget.completeDrop(target, dragObject);
    }
}
