package com.zenlanor.bajlauncher;

import android.os.AsyncTask;

/**
 * Frees a deleted widget's id in the widget host, off the UI thread.
 */
final class DeleteWidgetTask extends AsyncTask<Void, Void, Void> {
    private final DeleteDropTarget target;
    private final WidgetHost widgetHost;
    private final WidgetItemInfo widgetInfo;

    DeleteWidgetTask(DeleteDropTarget target, WidgetHost widgetHost, WidgetItemInfo widgetInfo) {
        this.target = target;
        this.widgetHost = widgetHost;
        this.widgetInfo = widgetInfo;
    }

    @Override
    protected Void doInBackground(Void... params) {
        widgetHost.deleteAppWidgetId(widgetInfo.appWidgetId);
        return null;
    }
}
