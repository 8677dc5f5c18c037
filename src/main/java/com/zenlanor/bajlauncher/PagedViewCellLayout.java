package com.zenlanor.bajlauncher;

import android.content.Context;
import android.view.ViewGroup;

/** The measure of a picker page's content area, with the page padding: it lays out nothing itself. */
public class PagedViewCellLayout extends ViewGroup {
    public PagedViewCellLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
