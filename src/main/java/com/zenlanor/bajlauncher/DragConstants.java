package com.zenlanor.bajlauncher;

/**
 * What a finished drag does with its item: a move takes it from its source, a copy leaves the
 * source as it was (an app from the app list, a widget from the widget picker).
 */
public final class DragConstants {
    public static final int ACTION_MOVE = 0;
    public static final int ACTION_COPY = 1;

    private DragConstants() {
    }
}
