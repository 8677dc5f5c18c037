package com.zenlanor.bajlauncher.timewidget;

/**
 * Told when the flip clock dialog closes, so the clock widget can catch up with the time.
 */
public interface TimeChangeListener {
    void onTimeChanged();
}
