package com.zenlanor.bajlauncher;

/**
 * Ends a fling onto the delete target: the item is deleted once the fling animation is over. A
 * drag from the app list gets the bar's normal look back first.
 */
final class FlingCompletion implements Runnable {
    private final DeleteDropTarget target;
    private final boolean isAllApps;
    private final DragObject dragObject;

    FlingCompletion(DeleteDropTarget target, boolean isAllApps, DragObject dragObject) {
        this.target = target;
        this.isAllApps = isAllApps;
        this.dragObject = dragObject;
    }

    @Override
    public void run() {
        if (isAllApps) {
            dragObject.dragView.setColor(0);
        }
        DeleteDropTarget.completeDrop(target, dragObject);
    }
}
