package com.zenlanor.bajlauncher;

import android.view.ViewGroup;

/** The size of a page in the widget picker. */
public class PagedViewGridLayoutParams extends ViewGroup.LayoutParams {
    public PagedViewGridLayoutParams(int width, int height) {
        super(width, height);
    }
}
