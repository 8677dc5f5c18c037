package com.zenlanor.bajlauncher;

import android.content.ComponentName;

/**
 * An item the user can see and drag: a cell tag with a title.
 */
public class ItemInfo extends CellTag {
    public CharSequence title;
    public ComponentName componentName;
}
