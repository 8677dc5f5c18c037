package com.zenlanor.bajlauncher;

/**
 * An item the user can see and drag: a cell tag with a title.
 */
public class ItemInfo extends CellTag {
    public CharSequence title;
}
