package com.zenlanor.bajlauncher;

import android.content.ComponentName;
import android.content.Intent;

/**
 * A launchable app, as the package manager lists it.
 */
public class AppInfo extends ItemInfo {
    /** Bit 1: a downloaded app, which may be uninstalled. */
    public int flags;
    public ComponentName componentName;
    private final Intent intent;

    public AppInfo(ComponentName componentName, CharSequence title, int flags) {
        this.componentName = componentName;
        this.title = title;
        this.flags = flags;
        this.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public Intent getIntent() {
        return intent;
    }

    /** When the app was first installed; the app list's grid modes sort by it. */
    public long firstInstallTime;

    public CharSequence getTitle() {
        return title;
    }

    public long getSortKey() {
        return firstInstallTime;
    }

    /** What IconCache finds the app's icon by. */
    public Intent getIconKey() {
        return intent;
    }

    /** The same activity is the same app, so a removed app is found by a new AppInfo. */
    @Override
    public boolean equals(Object o) {
        return o instanceof AppInfo && componentName.equals(((AppInfo) o).componentName);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode();
    }
}
