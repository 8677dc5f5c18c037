/*
 * Hit-tests a point against the four slot containers of one grid row, returning the container, its
 * icon, its tag and offset 0, or null on a miss.
 */
package com.zenlanor.bajlauncher.applist;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

final class RowHitTester implements CheckItemPosition {
    public RowHitTester(GridRowAdapter adapter) {
        for (int i = 0; i < 4; i++) {
            slots.add(new SlotHolder(this));
        }

    }

    View anchor;
    private Rect hitRect;
    private int location[];
    ArrayList<SlotHolder> slots = new ArrayList<SlotHolder>();

    @Override
    public final Object[] checkPosition(int x, int y) {
        if (hitRect == null) {
            hitRect = new Rect();
        }
        if (location == null) {
            location = new int[2];
        }
        // Only y is moved into anchor coordinates; x is used as given.
        y -= anchor.getTop();
        // Slots are checked last to first and hidden ones skipped; the first hit wins.
        for (int i = slots.size() - 1; i >= 0; i--) {
            View container = slots.get(i).container;
            if (container.getVisibility() != View.VISIBLE)
                continue;
            container.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                return new Object[] {
                        container, slots.get(i).icon, container.getTag(), 0
                };
            }
        }

        return null;
    }
}
