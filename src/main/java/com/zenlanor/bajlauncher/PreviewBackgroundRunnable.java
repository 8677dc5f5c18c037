package com.zenlanor.bajlauncher;

/** The background step of a page's previews: waits its turn (farther pages wait longer), then loads them. */
final class PreviewBackgroundRunnable {
    private final AppWidgetPager pager;
    private final int sleepMs;

    PreviewBackgroundRunnable(AppWidgetPager pager, int sleepMs) {
        this.pager = pager;
        this.sleepMs = sleepMs;
    }

    void run(LoadPreviewTask task, PreviewRequest data) {
        try {
            Thread.sleep(sleepMs);
        } catch (InterruptedException e) {
            return;
        }
        AppWidgetPager.loadPreviewsInBackground(pager, task, data);
    }
}
