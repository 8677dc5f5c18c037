/*
 * Holds the container, icon and label views of one cell in a sectioned row; the constructor stores
 * nothing.
 */
package com.zenlanor.bajlauncher.applist;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class AppSlotHolder {
    public ViewGroup container;
    public ImageView icon;
    public TextView label;
    public AppSlotHolder(SectionRowHolder sectionRowHolder) {		
	}
}
