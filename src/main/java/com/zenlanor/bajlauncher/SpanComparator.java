/*
 * Orders views by their registry cells along axis. Axis 0 sorts by right edge and 1 by bottom
 * edge, both largest first; 2 sorts by left x and any other value by top y, both smallest first.
 */
package com.zenlanor.bajlauncher;

import android.view.View;

import java.util.Comparator;

final class SpanComparator implements Comparator {
    int axis;
    private LayoutSpans owner;

    SpanComparator(LayoutSpans spans) {
        owner = spans;
        axis = 0;
    }

    @Override
    public final int compare(Object first, Object second) {
        View view1 = (View) first;
        View view2 = (View) second;
        ItemCell cell1 = owner.registry.map.get(view1);
        ItemCell cell2 = owner.registry.map.get(view2);
        switch (axis) {
            default:
                return cell1.y - cell2.y;

            case 0:
                return cell2.x + cell2.spanX - (cell1.x + cell1.spanX);

            case 1:
                return cell2.y + cell2.spanY - (cell1.y + cell1.spanY);

            case 2:
                return cell1.x - cell2.x;
        }
    }
}
