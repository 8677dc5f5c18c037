package com.zenlanor.bajlauncher;

import android.graphics.Rect;

/**
 * Told the window's system-bar insets when they change.
 */
interface InsetsListener {
    void onInsetsChanged(Rect insets);
}
