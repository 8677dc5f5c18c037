package com.zenlanor.bajlauncher;

/** After a drag from the picker that put nothing on the pages, the picker shows again. */
final class DropCompleteRunnable implements Runnable {
    private final AppWidgetPager pager;

    DropCompleteRunnable(AppWidgetPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.mLauncher.showWidgetPicker();
    }
}
