/*
 * Auto-scrolls this scroll view while an item is dragged near its top or bottom edge, but only
 * over the Folder given to setOpenFolder while that folder is open. onDragMove converts the touch
 * position into this view's coordinates. When the touch falls within scrollZone of an edge and
 * there is room to scroll that way, it posts AutoScrollRunnable on the handler after 500 ms.
 * scrollState keeps a second runnable from being queued. Moving back between the zones, or calling
 * stopAutoScroll, cancels the queued runnable.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class DragScrollView extends OverScrollView implements DragMoveListener {

    // 0: idle, 1: a scroll has been scheduled
    private int scrollState = 0;
    /**
     * Height in pixels of each edge zone, taken from the app icon size.
     */
    private int scrollZone;
    private boolean autoScrollEnabled;
    private Launcher launcher;
    private Folder openFolder;
    Handler handler;
    /**
     * The single runnable instance is reused, so removeCallbacks in stopAutoScroll cancels exactly
     * what onDragMove posted.
     */
    AutoScrollRunnable scrollRunnable = new AutoScrollRunnable(this);
    /**
     * The constructor raises this from 6 to 9 on screens above 320 dpi.
     */
    int scrollStep = 6;

    public DragScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cast requires the context to be the Launcher; the Handler is bound to the looper of
        // the thread that builds the view.
        this.launcher = (Launcher) context;
        this.scrollZone = this.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
        handler = new Handler();
        if (LauncherApplication.densityDpi > 320) {
            scrollStep = (int) (scrollStep * 1.5f);
        }
    }

    // Bottom edge of the scrolled content: its top margin plus its height
    static int getChildBottom(DragScrollView view) {
        // Reads the first child of the first child, whose layout params must be
        // MarginLayoutParams: a top margin of 20 and a height of 600 give 620.
        View child = ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int height = child.getHeight();
        return lp.topMargin + height;
    }

    private int getChildHeight() {
        ViewGroup v = (ViewGroup) this.getChildAt(0);
        View child = v.getChildAt(0);
        return child.getHeight();
    }

    public final void enableAutoScroll() {
        this.autoScrollEnabled = true;
    }

    @Override
    public final void onDragMove(int touchY, DropTarget target) {
        if (this.openFolder != null && this.openFolder == target) {
            if (openFolder.isOpen()) {
                int[] locationInDragLayer = new int[2];
                this.launcher.getDragLayer().getLocationInDragLayer(this, locationInDragLayer);
                int scrollHeight = this.getHeight();
                // With this view at y 200 in the drag layer and a touch at 250, yInView is 50;
                // with scrollZone 96 that is the top zone, and with height 800 any value above 704
                // is the bottom zone.
                int yInView = touchY - locationInDragLayer[1];
                Log.i("app",
                        "touchY:" + touchY + " inDrayLayerY:" + locationInDragLayer[1] + " ScrollHeight:" + scrollHeight + " childHeight:"
                                + this.getChildHeight() + " mScrollZone:" + this.scrollZone + " ScrollY:" + this.getScrollY() + " ScroolOffset:"
                                + 0);
                if (yInView > 0 && yInView < this.scrollZone) {
                    // Direction 0 is posted only while scrollY is above 0, that is, while there is
                    // content above to reveal.
                    if (this.scrollState == 0 && this.getScrollY() > 0 && this.autoScrollEnabled) {
                        Log.i("app", "向上滑-->mScrollY=" + this.getScrollY());
                        this.scrollState = 1;
                        scrollRunnable.setDirection(0);
                        handler.postDelayed(scrollRunnable, 500);
                    }

                } else if (yInView > scrollHeight - this.scrollZone) {
                    // Direction 1 requires scrollY plus the height to be below the child's height,
                    // so some content is left below.
                    if (this.scrollState == 0 && this.getScrollY() + this.getHeight() < this.getChildHeight() && this.autoScrollEnabled) {
                        Log.i("app", "向下滑-->scrollY=" + this.getScrollY() + " scrollheight=" + this.getHeight() + " childHeight=" + this.getChildHeight());
                        this.scrollState = 1;
                        scrollRunnable.setDirection(1);
                        handler.postDelayed(scrollRunnable, 500);
                    }

                } else {
                    Log.i("app", "不滑动");
                    // Between the zones, a queued scroll is cancelled and auto-scroll is enabled
                    // again.
                    if (this.scrollState == 1)
                        this.stopAutoScroll();
                    this.autoScrollEnabled = true;
                }

            }
        }

    }

    public final void setOpenFolder(Folder folder) {
        this.openFolder = folder;
    }

    public final void stopAutoScroll() {
        // Does nothing when idle; otherwise resets the state so the next edge hit can schedule
        // again.
        if (this.scrollState != 0) {
            this.scrollState = 0;
            handler.removeCallbacks(scrollRunnable);
        }

    }

}
