/*
 * Holds a sectioned row's header, divider and four cells, and hit-tests a point against the
 * visible cells, returning the cell's icon twice, its container tag and offset 0, or null on a
 * miss.
 */
package com.zenlanor.bajlauncher.applist;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

final class SectionRowHolder implements CheckItemPosition {
    public SectionRowHolder(SectionedAppAdapter adapter) {
        cells=new ArrayList<AppSlotHolder>();
        for (int i = 0; i < 4; i++) {
            cells.add(new AppSlotHolder(this));
        }
    }

    ArrayList<AppSlotHolder> cells;
    TextView header;
    View rootView;
    View headerSpacer;
    View divider;
    private Rect hitRect; 

    @Override
    public final Object[] checkPosition(int x, int y) {
        if (hitRect == null) {
            hitRect = new Rect();
        }
        // y is moved below the row top and the spacer's top, so cell hit rects are compared in the
        // spacer's coordinates; x stays as given.
        y = (y - rootView.getTop()) - headerSpacer.getTop();
        for (int i = cells.size() - 1; i >= 0; i--) {
            
        	View container=cells.get(i).container;
        	if (container.getVisibility() != View.VISIBLE)        	
           	continue;
            container.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                return (new Object[] { 
                        cells.get(i).icon, cells.get(i).icon, container.getTag(), 0
                });
            }
        }

        return null;
    }
}
