/*
 * Lays out child pages side by side, each one view width apart, and turns horizontal drags into
 * page changes. Touch events move the scroll directly; on release, snapToPage starts the Scroller,
 * computeScroll advances it frame by frame, and once it ends nextPage becomes currentPage and
 * notifyPageSwitchListener runs. unboundedScrollX, the Scroller and currentPage/nextPage are state
 * shared by the touch, scroll and snap methods. Pages built from data only appear after
 * setDataIsReady: the next measure pass then calls invalidatePageData, which runs syncPages and
 * fills the current page and its neighbours through syncPageItems.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A row of full-size pages that the user swipes through one at a time. A swipe past a fifth of
 * the width, or a fling, moves one page; a shorter one springs back.
 */
public abstract class PagedView extends ViewGroup {
    protected static final int INVALID_PAGE = -1;
    protected static final int TOUCH_STATE_REST = 0;
    protected static final int TOUCH_STATE_SCROLLING = 1;
    /**
     * Length of a snap animation in milliseconds, as Scroller takes it; flings shorten it.
     */
    private static final int PAGE_SNAP_ANIMATION_DURATION = 550;

    protected int currentPage;
    /**
     * Set by animateToPage and kept until the Scroller finishes, when computeScrollHelper makes it
     * currentPage and resets it to INVALID_PAGE.
     */
    protected int nextPage = INVALID_PAGE;
    protected int touchState = TOUCH_STATE_REST;
    /** The scroll asked for, which may lie past either end; the view itself stays within. */
    protected int unboundedScrollX;
    protected float touchX;
    protected float smoothingTime;
    protected Scroller flingScroller;
    protected boolean usePagingTouchSlop = true;
    protected boolean deferScrollUpdate;

    private float downMotionX;
    private float lastMotionX;
    private int touchSlop;
    private int minFlingVelocity;
    private VelocityTracker velocityTracker;

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledPagingTouchSlop();
        // A release only counts as a fling above twice the platform's minimum fling velocity.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 2;
        setScrollInterpolator(new DecelerateInterpolator(1.5f));
    }

    protected void setScrollInterpolator(Interpolator interpolator) {
        flingScroller = new Scroller(getContext(), interpolator);
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        if (!flingScroller.isFinished()) {
            flingScroller.abortAnimation();
        }
        // Clamped to the pages that exist; with no children, min gives -1 and max raises it to 0.
        currentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(getScrollForPage(currentPage), 0);
        notifyPageSwitchListener();
    }

    protected int getScrollForPage(int index) {
        // Matches onLayout, which puts page i at i view widths; for example, page 2 of a 1000 px
        // wide view scrolls to 2000.
        return index * getMeasuredWidth();
    }

    protected int getPageNearestToCenter() {
        int width = getMeasuredWidth();
        if (width == 0) {
            return currentPage;
        }
        // Rounds to the page nearest the scroll: with width 1000 and scrollX 1600, 1.6 rounds to
        // page 2.
        int page = Math.round((float) getScrollX() / width);
        return Math.max(0, Math.min(page, getChildCount() - 1));
    }

    /** Called when a swipe asks for a page before the first. */
    protected void onSwipePastFirstPage() {
    }

    /** Called once a page switch has settled. */
    protected void notifyPageSwitchListener() {
        // Before data is ready there are no data pages to fill, so a page switch loads nothing.
        if (dataReady) {
            loadAssociatedPages(currentPage);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first measure after setDataIsReady builds the pages; pagesSynced is only ever set
        // true, so this block runs at most once.
        if (dataReady && !pagesSynced) {
            invalidatePageData();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each page gets exactly the view's size minus its padding.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i begins i full widths to the right, moved by any offsets set through
            // setPageOffsets.
            int left = i * width + getPaddingLeft();
            left += pageOffsetX;
            int top = getPaddingTop() + pageOffsetY;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // After a size change the old scroll no longer matches a page, so it is moved back onto
        // currentPage; a running animation is left alone and sets its own end.
        if (changed && flingScroller.isFinished()) {
            scrollTo(getScrollForPage(currentPage), 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Keeps the requested value even when the view is clamped, so that drags and snaps go on
        // from where the finger really is.
        unboundedScrollX = x;
        int maxScrollX = getScrollForPage(Math.max(0, getChildCount() - 1));
        // Clamped to [0, last page]: with 3 pages of 1000 px, scrollTo(2300) stores 2300 but shows
        // 2000.
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX)), y);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Builds on the unbounded value, so after a drag past an end the overshoot must be undone
        // before the view moves again.
        scrollTo(unboundedScrollX + x, getScrollY() + y);
    }

    /** Advances a running page animation; returns false when there is nothing to do. */
    protected boolean computeScrollHelper() {
        // The final call, after the Scroller finishes, still returns true, because that is when
        // the pending page is committed and listeners are told.
        if (flingScroller.computeScrollOffset()) {
            scrollTo(flingScroller.getCurrX(), 0);
            invalidate();
            return true;
        } else if (nextPage != INVALID_PAGE) {
            currentPage = Math.max(0, Math.min(nextPage, getChildCount() - 1));
            nextPage = INVALID_PAGE;
            notifyPageSwitchListener();
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        computeScrollHelper();
    }

    protected void animateToPage(int page, int delta, int duration) {
        nextPage = page;
        if (!flingScroller.isFinished()) {
            flingScroller.abortAnimation();
        }
        // Starts from the unbounded scroll, so a release past an end animates from the finger's
        // real position.
        flingScroller.startScroll(unboundedScrollX, 0, delta, 0, duration);
        invalidate();
    }

    protected void snapToPage(int page) {
        snapToPage(page, PAGE_SNAP_ANIMATION_DURATION);
    }

    private void snapToPage(int page, int duration) {
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        // The delta runs from that unbounded position to the page's resting scroll.
        animateToPage(page, getScrollForPage(page) - unboundedScrollX, duration);
    }

    protected void snapToDestination() {
        snapToPage(getPageNearestToCenter());
    }

    /** A fling snaps faster the faster it is, but never in less than a third of the usual time. */
    protected void snapToPageWithVelocity(int page, int velocity) {
        int duration = PAGE_SNAP_ANIMATION_DURATION;
        if (velocity != 0) {
            // Scales with the ratio of the fling threshold to the actual velocity: with
            // minFlingVelocity 200 and velocity 2000, 550*200*4/2000 = 220 ms; results stay
            // between 183 and 550 ms, and velocity 0 skips the division.
            duration = Math.max(duration / 3, Math.min(duration, duration * minFlingVelocity * 4 / Math.abs(velocity)));
        }
        snapToPage(page, duration);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downMotionX = lastMotionX = ev.getX();
            // A down while a snap is still running starts in the scrolling state, so the pager
            // takes the gesture from its children and the user can catch the page.
            touchState = flingScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
            break;
        case MotionEvent.ACTION_MOVE:
            if (touchState == TOUCH_STATE_REST && Math.abs(ev.getX() - downMotionX) > touchSlop) {
                touchState = TOUCH_STATE_SCROLLING;
                lastMotionX = ev.getX();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            touchState = TOUCH_STATE_REST;
            break;
        }
        // Returning true takes the rest of the gesture from the child that was touched.
        return touchState == TOUCH_STATE_SCROLLING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lets View detect a long press, which moving past the touch slop cancels.
        super.onTouchEvent(ev);
        // The tracker is obtained on first use and recycled at the end of each gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (!flingScroller.isFinished()) {
                flingScroller.abortAnimation();
            }
            downMotionX = lastMotionX = x;
            break;
        case MotionEvent.ACTION_MOVE:
            if (touchState == TOUCH_STATE_REST && Math.abs(x - downMotionX) > touchSlop) {
                touchState = TOUCH_STATE_SCROLLING;
            }
            if (touchState == TOUCH_STATE_SCROLLING) {
                touchX = x;
                // The scroll moves opposite to the finger: dragging left by 30 px scrolls 30 px to
                // the right.
                scrollBy((int) (lastMotionX - x), 0);
                lastMotionX = x;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (touchState == TOUCH_STATE_SCROLLING) {
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                int delta = (int) (x - downMotionX);
                // For a 1000 px wide view, the drag must pass 200 px.
                boolean farEnough = Math.abs(delta) > getMeasuredWidth() / 5;
                // A fling only counts when it goes the same way as the drag; since velocity is
                // then nonzero, delta is nonzero too.
                boolean fling = Math.abs(velocity) > minFlingVelocity && Integer.signum(velocity) == Integer.signum(delta);
                // A positive delta means the finger moved right, toward the previous page.
                if ((farEnough || fling) && delta > 0) {
                    if (currentPage == 0) {
                        // On the first page the hook runs, and snapToPage then clamps page -1 back
                        // to 0.
                        onSwipePastFirstPage();
                    }
                    snapToPageWithVelocity(currentPage - 1, fling ? velocity : 0);
                } else if ((farEnough || fling) && delta < 0) {
                    snapToPageWithVelocity(currentPage + 1, fling ? velocity : 0);
                } else {
                    snapToDestination();
                }
            }
            // fall through
        case MotionEvent.ACTION_CANCEL:
            // An UP falls through to here as well, but only a cancel mid-drag needs this snap back
            // to the nearest page.
            if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL && touchState == TOUCH_STATE_SCROLLING) {
                snapToDestination();
            }
            touchState = TOUCH_STATE_REST;
            velocityTracker.recycle();
            velocityTracker = null;
            break;
        }
        // Always consumes the event so that the rest of the gesture comes here.
        return true;
    }

    // Pages made from data (the widget picker): once the data is ready, syncPages makes the empty
    // pages and syncPageItems fills a page; the current page and its neighbours are filled.

    protected int mPageLayoutPaddingLeft;
    protected int mPageLayoutPaddingTop;
    protected int mPageLayoutPaddingRight;
    protected int mPageLayoutPaddingBottom;
    protected int[] mTempVisiblePagesRange = new int[2];
    private boolean dataReady;
    private boolean pagesSynced;
    private int pageOffsetX;
    private int pageOffsetY;

    protected boolean isDataReady() {
        return dataReady;
    }

    protected void setDataIsReady() {
        dataReady = true;
    }

    /** Makes the pages again from the data, and fills the current page and its neighbours. */
    protected void invalidatePageData() {
        // Does nothing until setDataIsReady, so early measure passes build no pages.
        if (!dataReady) {
            return;
        }
        pagesSynced = true;
        syncPages();
        // syncPages may change the page count, so currentPage is clamped again.
        currentPage = Math.max(0, Math.min(currentPage, getChildCount() - 1));
        loadAssociatedPages(currentPage);
        requestLayout();
    }

    public void syncPages() {
    }

    public void syncPageItems(int page, boolean immediate) {
    }

    /** Fills the empty pages from the one before page to the one after it. */
    protected void loadAssociatedPages(int page) {
        for (int i = getAssociatedLowerPageBound(page); i <= getAssociatedUpperPageBound(page); i++) {
            View child = getPageAt(i);
            // Only pages that are view groups with no children are filled, so pages already filled
            // are not synced again; with no children the bounds cross and the loop does not run.
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() == 0) {
                syncPageItems(i, false);
            }
        }
    }

    protected int getAssociatedLowerPageBound(int page) {
        return Math.max(0, page - 1);
    }

    protected int getAssociatedUpperPageBound(int page) {
        return Math.min(page + 1, getChildCount() - 1);
    }

    /** The first and last page that the scroll position shows (part of). */
    protected void getVisiblePages(int[] range) {
        // A width of at least 1 keeps the divisions defined before measuring.
        int width = Math.max(1, getMeasuredWidth());
        int last = Math.max(0, getChildCount() - 1);
        range[0] = Math.max(0, Math.min(getScrollX() / width, last));
        // The last pixel shown decides the second page: width 1000 and scrollX 1500 give pages 1
        // and 2, while scrollX 1000 gives 1 and 1.
        range[1] = Math.max(0, Math.min((getScrollX() + width - 1) / width, last));
    }

    protected boolean shouldDrawChild(View child) {
        return child.getVisibility() == View.VISIBLE && child.getAlpha() > 0;
    }

    /** Moves the pages by x, y within the view. */
    protected void setPageOffsets(int x, int y) {
        pageOffsetX = x;
        pageOffsetY = y;
    }

    /** Where the pages start, in the coordinates of the view's parent. */
    protected int getChildOffset() {
        // Adds the view's own left edge to its left padding; pageOffsetX is not included.
        return getLeft() + getPaddingLeft();
    }
}
