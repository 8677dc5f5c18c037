/*
 * Hit-tests a touch point against one row of the flat app list and reports the icon view, the app
 * tag and a horizontal offset when the point falls in the icon container.
 */
package com.zenlanor.bajlauncher.applist;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This holds individual App Items
 */
final class AppRowHolder implements CheckItemPosition {
    public AppRowHolder(FlatAppAdapter adapter) {
        this.adapter = adapter;
    }
    private FlatAppAdapter adapter;
    TextView letterView;
    TextView nameView;
    ImageView iconView;
    ViewGroup iconContainer;
    ViewGroup rowContainer;
    View divider;
    
    @Override
    public final Object[] checkPosition(int x, int y) {
       // The adapter's scratchRect is created on first use and then shared by every row holder.
       Rect hitRect= adapter.scratchRect;
       if (hitRect==null) {
        	adapter.scratchRect=new Rect();
        	hitRect=adapter.scratchRect;
        }
        y -= rowContainer.getTop();
        iconContainer.getHitRect(hitRect);
        if (hitRect.contains(x, y)) {
        	x -= rowContainer.getLeft() + iconContainer.getLeft();
        	y -= iconContainer.getTop();
            iconView.getHitRect(hitRect);
            int offset;

            // Offset is 0 on the icon itself; elsewhere in the container it is x measured from
            // nameView's left.
            if (hitRect.contains(x, y)){
            	
            offset = 0;
            }
            else {
            		offset = x - nameView.getLeft();
            }
           
            return new Object[] {
                    iconView, iconView, iconView.getTag(), offset
            };
        }
        return null;
    }
}
