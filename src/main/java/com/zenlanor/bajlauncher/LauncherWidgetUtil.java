package com.zenlanor.bajlauncher;

import android.content.Context;

final class LauncherWidgetUtil
{
    /**
     * Called after every change to the launcher's data, to tell its app widgets. The launcher has
     * no widget of its own yet, so there is no one to tell; the widgets issue fills this in.
     */
    static void dataChanged(Context context)
    {
    }
}
