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
}
