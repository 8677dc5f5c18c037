package com.zenlanor.bajlauncher;

import android.content.Context;

final class LauncherWidgetUtil
{
    /**
     * Called after every change to the launcher's data, to tell the app widgets that show it. The
     * launcher publishes no app widget of its own, so there is no one to tell.
     */
    static void dataChanged(Context context)
    {
    }
}
