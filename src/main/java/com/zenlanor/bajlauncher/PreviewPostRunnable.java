package com.zenlanor.bajlauncher;

/** The UI-thread step of a page's previews: puts them on the page's tiles. */
final class PreviewPostRunnable {
    private final AppWidgetPager pager;

    PreviewPostRunnable(AppWidgetPager pager) {
        this.pager = pager;
    }

    void run(LoadPreviewTask task, PreviewRequest data) {
        AppWidgetPager.onSyncPreviewPageItems(pager, data, false);
    }
}
