package com.zenlanor.bajlauncher;

import android.content.pm.ActivityInfo;

/** A shortcut offered by the widget picker: the app activity that makes it. */
public class AppShortcutInfo extends ItemInfo {
    public final ActivityInfo activityInfo;

    public AppShortcutInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }
}
