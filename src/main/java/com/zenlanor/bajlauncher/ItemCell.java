package com.zenlanor.bajlauncher;

/**
 * The cells one item takes in a reorder being worked out: its top left cell and its span.
 */
final class ItemCell {
    int x;
    int y;
    int spanX;
    int spanY;

    ItemCell(int x, int y, int spanX, int spanY) {
        this.x = x;
        this.y = y;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    boolean intersects(int left, int top, int right, int bottom) {
        return x < right && left < x + spanX && y < bottom && top < y + spanY;
    }
}
