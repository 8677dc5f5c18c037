package com.zenlanor.bajlauncher;

import android.appwidget.AppWidgetHost;
import android.content.Context;

/**
 * The launcher's app widget host: it hands out the ids of the widgets placed on the home screen
 * and makes their views.
 */
public class WidgetHost extends AppWidgetHost {
    public static final int HOST_ID = 1024;

    public WidgetHost(Context context) {
        super(context, HOST_ID);
    }
}
