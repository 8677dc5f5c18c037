/*
 * Fills one page of the widget picker with previews sized to at most maxWidth by maxHeight, once
 * that page is laid out. Every input arrives through the constructor, and run() hands them to the
 * pager in one of two ways: loading them right away on the thread that runs it, or queueing a task
 * for them.
 */
package com.zenlanor.bajlauncher;

import java.util.ArrayList;

/**
 * Runs once a page of the picker is laid out: its previews, sized to the cells, are loaded at
 * once (immediate) or queued in the background.
 */
final class PageLayoutRunnable implements Runnable {
    private final AppWidgetPager pager;
    private final int maxWidth;
    private final int maxHeight;
    private final PagedViewGridLayout layout;
    private final boolean immediate;
    private final int page;
    private final ArrayList items;

    PageLayoutRunnable(AppWidgetPager pager, int maxWidth, int maxHeight, PagedViewGridLayout layout,
            boolean immediate, int page, ArrayList items) {
        this.pager = pager;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.layout = layout;
        this.immediate = immediate;
        this.page = page;
        this.items = items;
    }

    @Override
    public void run() {
        if (immediate) {
            // Immediate path: the request is built, loaded by loadPreviewsInBackground and then
            // passed to onSyncPreviewPageItems, all inline on the running thread.
            PreviewRequest request = new PreviewRequest(page, items, maxWidth, maxHeight, null, null,
                    pager.getPreviewLoader());
            AppWidgetPager.loadPreviewsInBackground(pager, null, request);
            AppWidgetPager.onSyncPreviewPageItems(pager, request, true);
        } else {
            // Queued path: the layout's column count goes along with the items so the task can
            // place them on the grid.
            AppWidgetPager.prepareLoadPreviewsTask(pager, page, items, maxWidth, maxHeight,
                    layout.computeColumnCount());
        }
    }
}
