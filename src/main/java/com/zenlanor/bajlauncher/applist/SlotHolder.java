/*
 * Holds the container, icon and label of one slot in a RowHitTester row; the constructor keeps
 * nothing.
 */
package com.zenlanor.bajlauncher.applist;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class SlotHolder {
    public ViewGroup container;
    public ImageView icon;
    public TextView label;

    SlotHolder(RowHitTester rowHitTester) {
    }
}
