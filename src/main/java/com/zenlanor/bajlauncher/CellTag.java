package com.zenlanor.bajlauncher;

/**
 * What a view on the home screen stands for, kept as its tag: the item's row in the favorites
 * table and the cells it takes.
 */
public class CellTag {
    public static final int NO_ID = -1;
    public static final int CONTAINER_DESKTOP = -100;

    public long id = NO_ID;
    /** 0 app, 1 shortcut, 2 folder, 4 widget. */
    public int itemType;
    public long container = NO_ID;
    public long screen = NO_ID;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
}
