package com.zenlanor.bajlauncher;

import java.util.HashMap;
import java.util.Map;

import android.view.View;

/**
 * Where each item of a page would lie in a reorder being worked out.
 */
final class ItemMap {
    final HashMap<View, ItemCell> map = new HashMap<View, ItemCell>();

    ItemMap copy() {
        ItemMap copy = new ItemMap();
        for (Map.Entry<View, ItemCell> e : map.entrySet()) {
            ItemCell c = e.getValue();
            copy.map.put(e.getKey(), new ItemCell(c.x, c.y, c.spanX, c.spanY));
        }
        return copy;
    }
}
