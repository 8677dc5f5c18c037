package com.zenlanor.bajlauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A hint laid over the launcher; ClingFocusRunnable focuses it and ClingHideListener and
 * ClingHideNotifyListener hide it after its fade.
 */
public class Cling extends FrameLayout {

    public Cling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
