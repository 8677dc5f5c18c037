package com.zenlanor.bajlauncher.timewidget;

/**
 * Interface methods are implicitly public and abstract, so the abstract modifier here changes
 * nothing.
 */
public interface TimeChangeListener {
    abstract void onTimeChanged();
}
