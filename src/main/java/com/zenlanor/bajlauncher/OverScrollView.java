package com.zenlanor.bajlauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A vertical scroll view that shows the over-scroll glow at its ends whenever its content can
 * be pulled past them.
 */
public class OverScrollView extends ScrollView {
    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
