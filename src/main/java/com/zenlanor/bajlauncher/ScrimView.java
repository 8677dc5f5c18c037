/*
 * A FrameLayout that registers as an InsetsListener but ignores every insets change, so its layout
 * is not adjusted for insets.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimView extends FrameLayout implements InsetsListener {
    public ScrimView(Context context) {
        this(context, null, 0);
    }

    public ScrimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onInsetsChanged(Rect rect) {
    }
}
