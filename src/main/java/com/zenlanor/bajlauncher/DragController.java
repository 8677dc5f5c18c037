package com.zenlanor.bajlauncher;

import java.util.ArrayList;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * Runs a drag: lifts the item into a DragView, follows the touch over the drop targets, scrolls
 * the workspace when the touch rests near its side edges, and at the end drops the item on the
 * target under the touch, or on the delete target when the item is flung towards it.
 */
public class DragController {
    private static final int SCROLL_DELAY = 500;
    /** The widest angle, in degrees, from straight up at which a fling still reaches the delete target. */
    private static final float MAX_FLING_DEGREES = 35f;

    private final Launcher launcher;
    private final Handler handler = new Handler();
    private final ArrayList<DropTarget> dropTargets = new ArrayList<DropTarget>();
    private final ArrayList<DragListener> listeners = new ArrayList<DragListener>();
    private DragMoveListener moveListener;
    private ButtonDropTarget flingToDeleteTarget;
    private final int scrollZone;
    private final float flingToDeleteThreshold;
    private VelocityTracker velocityTracker;

    private boolean dragging;
    private DragObject dragObject;
    private DropTarget lastDropTarget;
    private int motionDownX;
    private int motionDownY;
    private int scrollDirection = -1;
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            Workspace workspace = launcher.getWorkspace();
            int page = workspace.getNextPage() + (scrollDirection == 0 ? -1 : 1);
            if (dragging && page >= 0 && page < workspace.getChildCount()) {
                workspace.onDragExit(dragObject);
                workspace.snapToPage(page);
            }
            scrollDirection = -1;
        }
    };

    public DragController(Launcher launcher) {
        this.launcher = launcher;
        scrollZone = launcher.getResources().getDimensionPixelSize(R.dimen.scroll_zone);
        flingToDeleteThreshold = launcher.getResources().getInteger(R.integer.config_flingToDeleteMinVelocity)
                * launcher.getResources().getDisplayMetrics().density;
    }

    public boolean isDragging() {
        return dragging;
    }

    public void addDragListener(DragListener listener) {
        listeners.add(listener);
    }

    public void removeDragListener(DragListener listener) {
        listeners.remove(listener);
    }

    public void addDropTarget(DropTarget target) {
        dropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        dropTargets.remove(target);
    }

    public void setMoveListener(DragMoveListener listener) {
        moveListener = listener;
    }

    public void setFlingToDeleteDropTarget(ButtonDropTarget target) {
        flingToDeleteTarget = target;
    }

    /**
     * Starts dragging the view's item. The drag view shows bitmap where the view is, held at the
     * touch point; dragOffset moves the picture within it, and initialScale is the size it grows
     * from.
     */
    public void startDrag(View view, Bitmap bitmap, DragDropController source, ItemInfo dragInfo, int dragAction,
            Point dragOffset, float initialScale) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(view, loc);
        int registrationX = motionDownX - loc[0] - (view.getWidth() - bitmap.getWidth()) / 2;
        int registrationY = motionDownY - loc[1] - (view.getHeight() - bitmap.getHeight()) / 2;
        if (dragOffset != null) {
            registrationX -= dragOffset.x;
            registrationY -= dragOffset.y;
        }
        for (DragListener listener : new ArrayList<DragListener>(listeners)) {
            listener.onDragStart(source, dragInfo);
        }
        dragging = true;
        dragObject = new DragObject();
        dragObject.dragComplete = false;
        dragObject.xOffset = registrationX;
        dragObject.yOffset = registrationY;
        dragObject.dragSource = source;
        dragObject.dragInfo = dragInfo;
        dragObject.dragAction = dragAction;
        dragObject.dragView = new DragView(launcher, bitmap, registrationX, registrationY, initialScale);
        dragObject.dragView.show(motionDownX, motionDownY);
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        handleMoveEvent(motionDownX, motionDownY);
    }

    public void cancelDrag() {
        // The drop under way ends the drag; the cancel that its work causes (the picker's panel,
        // which has the touch, closing) does not end it a second time.
        if (dragging && dragObject.dragComplete) {
            return;
        }
        if (dragging) {
            if (lastDropTarget != null) {
                lastDropTarget.onDragExit(dragObject);
            }
            dragObject.deferDragViewCleanup = false;
            dragObject.dragSource.onDrop(null, dragObject, false, false);
        }
        endDrag();
    }

    private void endDrag() {
        if (dragging) {
            dragging = false;
            handler.removeCallbacks(scrollRunnable);
            scrollDirection = -1;
            lastDropTarget = null;
            if (!dragObject.deferDragViewCleanup && launcher.getDragLayer().dropView != dragObject.dragView) {
                dragObject.dragView.remove();
            }
            for (DragListener listener : new ArrayList<DragListener>(listeners)) {
                listener.onDragEnd();
            }
        }
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    boolean onInterceptTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            motionDownX = x;
            motionDownY = y;
            lastDropTarget = null;
            break;
        case MotionEvent.ACTION_UP:
            if (dragging) {
                drop(x, y);
            }
            endDrag();
            break;
        case MotionEvent.ACTION_CANCEL:
            cancelDrag();
            break;
        }
        return dragging;
    }

    boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return false;
        }
        trackVelocity(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            motionDownX = x;
            motionDownY = y;
            break;
        case MotionEvent.ACTION_MOVE:
            handleMoveEvent(x, y);
            break;
        case MotionEvent.ACTION_UP:
            handleMoveEvent(x, y);
            if (!flingToDelete()) {
                drop(x, y);
            }
            endDrag();
            break;
        case MotionEvent.ACTION_CANCEL:
            cancelDrag();
            break;
        }
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void handleMoveEvent(int x, int y) {
        dragObject.dragView.move(x, y);
        dragObject.x = x;
        dragObject.y = y;
        DropTarget target = findDropTarget(x, y);
        if (target != lastDropTarget) {
            if (lastDropTarget != null) {
                lastDropTarget.onDragExit(dragObject);
            }
            if (target != null) {
                target.onDragEnter(dragObject);
            }
        }
        if (target != null) {
            target.onDragOver(dragObject);
        }
        lastDropTarget = target;
        if (moveListener != null) {
            moveListener.onDragMove(y, target);
        }

        // Resting near a side of the workspace turns to the page on that side.
        int direction = -1;
        if (target == launcher.getWorkspace()) {
            if (x < scrollZone) {
                direction = 0;
            } else if (x > launcher.getDragLayer().getWidth() - scrollZone) {
                direction = 1;
            }
        }
        if (direction != scrollDirection) {
            handler.removeCallbacks(scrollRunnable);
            scrollDirection = direction;
            if (direction != -1) {
                handler.postDelayed(scrollRunnable, SCROLL_DELAY);
            }
        }
    }

    private DropTarget findDropTarget(int x, int y) {
        Rect r = new Rect();
        PointF loc = new PointF();
        for (int i = dropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = dropTargets.get(i);
            if (!target.isDropEnabled()) {
                continue;
            }
            target.getHitRect(r);
            target.getLocationInDragLayer(dragObject, loc);
            r.offsetTo((int) loc.x, (int) loc.y);
            if (r.contains(x, y)) {
                return target;
            }
        }
        return null;
    }

    private void drop(int x, int y) {
        DropTarget target = findDropTarget(x, y);
        dragObject.x = x;
        dragObject.y = y;
        dragObject.dragComplete = true;
        boolean accepted = false;
        if (target != null) {
            target.onDragExit(dragObject);
            if (target.acceptDrop(dragObject)) {
                accepted = target.onDrop(dragObject);
            }
        }
        dragObject.dragSource.onDrop(target instanceof View ? (View) target : null, dragObject, false, accepted);
    }

    /**
     * A fast enough fling within MAX_FLING_DEGREES of straight up drops the item on the delete
     * target, when that target is up and takes it.
     */
    private boolean flingToDelete() {
        ButtonDropTarget target = flingToDeleteTarget;
        if (target == null || !target.isDropEnabled() || velocityTracker == null) {
            return false;
        }
        velocityTracker.computeCurrentVelocity(1000);
        PointF vel = new PointF(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
        if (vel.y > flingToDeleteThreshold) {
            return false;
        }
        double angle = Math.toDegrees(Math.acos(-vel.y / vel.length()));
        if (angle > MAX_FLING_DEGREES) {
            return false;
        }
        if (!target.acceptDrop(dragObject)) {
            return false;
        }
        dragObject.dragComplete = true;
        if (lastDropTarget != null) {
            lastDropTarget.onDragExit(dragObject);
        }
        target.onFlingToDelete(dragObject, vel);
        dragObject.dragSource.onDrop(target, dragObject, true, true);
        return true;
    }

    // Drags from the widget picker.

    /** One drag at a time. */
    public boolean isDragAllowed() {
        return !dragging;
    }

    /** A drag waits while the pages scroll. */
    public boolean isDragBlocked() {
        return launcher.getWorkspace().nextPage != PagedView.INVALID_PAGE;
    }

    /** The size in pixels of spanX by spanY cells on the pages. */
    public int[] calculateResizeSize(int spanX, int spanY, ItemInfo info, boolean springLoaded) {
        DeviceProfile grid = LauncherAppState.getInstance().getDeviceProfile();
        return new int[] {spanX * grid.cellWidthPx + (spanX - 1) * grid.widgetGapPx,
                spanY * grid.cellHeightPx + (spanY - 1) * grid.widgetGapPx};
    }

    /** The panel over the pages steps aside, so the drag preview goes over the pages. */
    public void startDragPreview(ItemInfo info, Bitmap preview, boolean scale) {
        View panel = launcher.findViewById(R.id.overview_panel);
        if (panel != null) {
            panel.setVisibility(View.INVISIBLE);
        }
    }

    /** Runs what completes a drop, after the drop's own work when post is set. */
    public void setDropHandler(boolean post, Runnable handler) {
        if (post) {
            launcher.getDragLayer().post(handler);
        } else {
            handler.run();
        }
    }
}
