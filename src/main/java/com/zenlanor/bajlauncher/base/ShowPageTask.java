/*
 * Runnable that calls onPageShown on the page it was given when run.
 */
package com.zenlanor.bajlauncher.base;

final class ShowPageTask implements Runnable {
    private PageFragment page;

    ShowPageTask(PageFragment page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.onPageShown();
    }
}
