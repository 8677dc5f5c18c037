package com.zenlanor.bajlauncher;

/**
 * Closes the gap a deleted tile left: the tiles after it move up one cell each.
 */
final class ScreenReorderCallback implements ReorderCallback {
    private final ScreenLayout layout;

    ScreenReorderCallback(ScreenLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAlarm(Alarm alarm) {
        // The gap is the deleted tile's cell; the last occupied cell is how far the shift goes.
        layout.realTimeReorder(layout.removedCell, layout.emptyCell);
    }
}
