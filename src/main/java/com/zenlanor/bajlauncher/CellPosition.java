package com.zenlanor.bajlauncher;

/**
 * A cell of the screen manager's grid.
 */
final class CellPosition {
    final int x;
    final int y;

    CellPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
