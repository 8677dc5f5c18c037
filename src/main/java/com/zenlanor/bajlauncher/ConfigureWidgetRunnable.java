package com.zenlanor.bajlauncher;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;

/**
 * The first step of binding a pressed widget ahead of its drop: a new id from the launcher's
 * widget host, bound to the widget's provider with the size options. A provider the launcher may
 * not bind keeps no id.
 */
final class ConfigureWidgetRunnable implements Runnable {
    private final AppWidgetPager pager;
    private final Bundle options;
    private final WidgetItemInfo info;

    ConfigureWidgetRunnable(AppWidgetPager pager, Bundle options, WidgetItemInfo info) {
        this.pager = pager;
        this.options = options;
        this.info = info;
    }

    @Override
    public void run() {
        WidgetHost host = pager.mLauncher.getWidgetHost();
        int appWidgetId = host.allocateAppWidgetId();
        info.bindOptions = options;
        if (AppWidgetManager.getInstance(pager.mLauncher).bindAppWidgetIdIfAllowed(appWidgetId,
                info.componentName, options)) {
            pager.mPendingWidgetId = appWidgetId;
        } else {
            host.deleteAppWidgetId(appWidgetId);
        }
        pager.mPendingType = AppWidgetPager.PENDING_WIDGET_ALLOCATE;
    }
}
