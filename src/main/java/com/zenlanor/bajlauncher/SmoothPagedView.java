/*
 * A PagedView with two scroll modes, chosen by scrollMode. In mode 1, snaps and computeScroll go
 * to PagedView unchanged. In mode 0, snaps go through scrollToPage with the PageScroller
 * interpolator, and while dragging, computeScroll eases the scroll toward the touch point. init
 * sets scrollMode to 1, so the mode 0 setup it guards does not run.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public abstract class SmoothPagedView extends PagedView {

    /**
     * Negative, so exp(dt / SCROLL_DECAY) equals 0.75 at dt = 0.016 s and 0.75 raised to dt/0.016
     * in general.
     */
    private static final float SCROLL_DECAY = (float) (0.016 / Math.log(0.75));
    private float maxVelocity;
    private int scrollMode;
    private Interpolator scroller;
    private float velocityScale;

    public SmoothPagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothPagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        usePagingTouchSlop = false;
        deferScrollUpdate = scrollMode != 1;
    }

    /**
     * Clamps page to the child range and times the animation by page distance. For example, page 0
     * to page 3 gives distance 3 and 100 * 4 = 400 ms, plus 100 ms because velocity is zero here,
     * for 500 ms in all. Any running fling is stopped first.
     */
    private void scrollToPage(int page, int delay, boolean immediate) {
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        int distance = Math.max(1, Math.abs(page - currentPage));
        int delta = getScrollForPage(page) - unboundedScrollX;
        int duration = 100 * (distance + 1);
        if (!flingScroller.isFinished()) {
            flingScroller.abortAnimation();
        }
        if (immediate) {
            ((PageScroller) scroller).setDistance(distance);
        } else {
            ((PageScroller) scroller).disableSettle();
        }
        int velocity = Math.abs(0);
        if (velocity > 0) {
            duration += (duration / (velocity / maxVelocity)) * velocityScale;
        } else {
            duration += 100;
        }
        animateToPage(page, delta, duration);
    }

    @Override
    protected final void snapToDestination() {
        if (scrollMode == 1) {
            super.snapToDestination();
        } else {
            snapToPageWithVelocity(getPageNearestToCenter(), 0);
        }
    }

    @Override
    protected final void snapToPageWithVelocity(int page, int delay) {
        if (scrollMode == 1) {
            super.snapToPageWithVelocity(page, delay);
        } else {
            scrollToPage(page, 0, true);
        }
    }

    @Override
    protected final void init() {
        super.init();
        scrollMode = 1;
        if (scrollMode == 0) {
            maxVelocity = 2500F;
            velocityScale = 0.4F;
            scroller = new PageScroller();
            setScrollInterpolator(scroller);
        }
    }

    @Override
    public void computeScroll() {
        if (scrollMode == 1) {
            super.computeScroll();
        } else if (!computeScrollHelper() && touchState == TOUCH_STATE_SCROLLING) {
            // With 16 ms since the last frame and a 100 px gap to touchX, the factor is 0.75 and
            // the new position is 75 px past the old one; redraws continue while the gap exceeds 1
            // px.
            float time = (float) System.nanoTime() / 1000000000F;
            float dt = time - smoothingTime;
            float dx = (float) Math.exp(dt / SCROLL_DECAY);
            float dScroll = touchX - unboundedScrollX;
            scrollTo(Math.round(dx * dScroll + unboundedScrollX), getScrollY());
            smoothingTime = time;
            if (dScroll > 1.0F || dScroll < -1F) {
                invalidate();
            }
        }
    }

    @Override
    protected final void snapToPage(int page) {
        if (scrollMode == 1) {
            super.snapToPage(page);
        } else {
            scrollToPage(page, 0, false);
        }
    }
}
