package com.zenlanor.bajlauncher.applist;

import com.zenlanor.bajlauncher.AppInfo;

/**
 * This has the "key" and value for the app
 */
public final class AppEntry {
    public AppInfo app;
    /**
     * An upper-case A to Z letter, or "#" for anything else.
     */
    public String section;
}
