package com.zenlanor.bajlauncher;

/**
 * Scrolls a DragScrollView by its step every frame, up (0) or down (1), until its content's end
 * comes into view; then the view's auto scroll stops.
 */
final class AutoScrollRunnable implements Runnable {
    private static final int FRAME_DELAY = 16;

    private final DragScrollView view;
    private int direction;

    AutoScrollRunnable(DragScrollView view) {
        this.view = view;
    }

    void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void run() {
        view.scrollBy(0, direction == 0 ? -view.scrollStep : view.scrollStep);
        boolean more = direction == 0 ? view.getScrollY() > 0
                : view.getScrollY() + view.getHeight() < DragScrollView.getChildBottom(view);
        if (more) {
            view.handler.postDelayed(this, FRAME_DELAY);
        } else {
            view.stopAutoScroll();
        }
    }
}
