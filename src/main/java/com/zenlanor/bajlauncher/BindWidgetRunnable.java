/*
 * Turns the widget id that ConfigureWidgetRunnable bound into a host view for the pending item,
 * and marks the pager's pending step as bind. It depends on that step running first: while
 * mPendingWidgetId is -1 it returns, leaving the item and the pending type unchanged.
 */
package com.zenlanor.bajlauncher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;

/** The second step: the bound widget's view, made by the launcher's host, ready for the drop. */
final class BindWidgetRunnable implements Runnable {
    private final AppWidgetPager pager;
    private final AppWidgetProviderInfo providerInfo;
    private final WidgetItemInfo info;

    BindWidgetRunnable(AppWidgetPager pager, AppWidgetProviderInfo providerInfo, WidgetItemInfo info) {
        this.pager = pager;
        this.providerInfo = providerInfo;
        this.info = info;
    }

    @Override
    public void run() {
        if (pager.mPendingWidgetId == -1) {
            return;
        }
        // The item takes the bound id, and the view made below uses the same id, so both refer to
        // one widget.
        info.appWidgetId = pager.mPendingWidgetId;
        AppWidgetHostView view = pager.mLauncher.getWidgetHost().createView(pager.mLauncher,
                pager.mPendingWidgetId, providerInfo);
        info.boundWidget = view;
        pager.mPendingType = AppWidgetPager.PENDING_WIDGET_BIND;
    }
}
