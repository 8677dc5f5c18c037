/*
 * Acts as the drop target that removes or uninstalls a dragged launcher item. When a drag starts,
 * onDragStart uses the item and its source to decide whether the target's parent is shown, and
 * with which label and icon; onDragEnter and onDragExit switch the icon transition and text color
 * for hover. A drop (onDrop) or a fling (onFlingToDelete) first animates the drag view on the
 * DragLayer, passing a completion object as the end action. completeDrop then performs the
 * uninstall, database delete, folder or widget removal that the item's type and drag source
 * select. The pending flag is shared by these steps: it is cleared before each animation and read
 * back in completeDrop.
 */
package com.zenlanor.bajlauncher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class DeleteDropTarget extends ButtonDropTarget {

    /**
     * Durations in milliseconds for the drop animation (285) and the fling animation (350); the
     * friction is handed to FlingAlongVectorListener to slow the fling.
     */
    private static int deleteAnimationDuration = 285;
    private static int flingDeleteAnimationDuration = 350;
    private static float flingToDeleteFriction = 0.035f;
    private static int modeFlingToTrash = 0;
    private static int modeFlingAlongVector = 1;
    /**
     * mode is final and equal to modeFlingAlongVector, so onFlingToDelete builds a
     * FlingAlongVectorListener; the fling-to-trash values select the other branch.
     */
    private final int mode = modeFlingAlongVector;

    /**
     * Icons for the remove and uninstall labels, loaded in onFinishInflate; currentDrawable is the
     * icon the button shows now, and hover transitions and icon-rect sizes use it.
     */
    private TransitionDrawable removeDrawable;
    private TransitionDrawable uninstallDrawable;
    private TransitionDrawable currentDrawable;
    /**
     * Text colors captured at inflation so resetAppearance can restore them after hover tinting.
     */
    private ColorStateList textColors;
    /**
     * Cleared before each drop or fling animation and read back by completeDrop to decide whether
     * a Folder or Workspace source gets an uninstall result.
     */
    boolean pending = false;

    public DeleteDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Removes the dropped item once the drop or fling animation has finished
    static void completeDrop(DeleteDropTarget target, DragObject d) {
        // The cast requires dragInfo to be a CellTag; the branches are tested in order, so an
        // AppInfo accepted by isAppFromAppList is uninstalled and never reaches the database
        // branches.
        CellTag item = (CellTag) d.dragInfo;
        // The flag is captured and cleared here so the final check compares its value on entry
        // with any value set while the branches ran.
        boolean wasPending = target.pending;
        target.pending = false;
        if (isAppFromAppList(d.dragSource, item)) {
            AppInfo appInfo = (AppInfo) item;
            target.launcher.startUninstall(appInfo.componentName, appInfo.flags);
        } else if (isWorkspaceOrFolder(d) && d.dragInfo instanceof RemovableItemInfo) {
            // Removable items from the workspace or a folder only lose their database row.
            LauncherModel.deleteItemFromDatabase(target.launcher, item);
        } else if (d.dragSource instanceof Workspace && d.dragInfo instanceof FolderInfo) {
            // Folders are handled only when dragged from the Workspace: the folder view is
            // removed, then the rows of its contents are deleted.
            FolderInfo folderInfo = (FolderInfo) item;
            target.launcher.removeFolder(folderInfo);
            LauncherModel.deleteFolderContentsFromDatabase(target.launcher, folderInfo);
        } else if (isWorkspaceOrFolder(d) && d.dragInfo instanceof WidgetItemInfo) {
            // A widget's view and row are removed at once; the host-side cleanup runs on the
            // AsyncTask thread pool, and only when a WidgetHost exists.
            target.launcher.removeWidget((WidgetItemInfo) item);
            LauncherModel.deleteItemFromDatabase(target.launcher, item);
            WidgetItemInfo widgetInfo = (WidgetItemInfo) item;
            WidgetHost widgetHost = target.launcher.getWidgetHost();
            if (widgetHost != null) {
                new DeleteWidgetTask(target, widgetHost, widgetInfo)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null});
            }
        }
        // Gives a Folder or Workspace source a false uninstall result when pending was set on
        // entry and nothing set it again; other sources get no callback.
        if (wasPending && !target.pending) {
            if (d.dragSource instanceof Folder) {
                ((Folder) d.dragSource).onUninstallResult(false);
            } else if (d.dragSource instanceof Workspace) {
                ((Workspace) d.dragSource).onUninstallResult(false);
            }
        }
    }

    /**
     * Types 1, 2 and 4 are always deletable; type 0 is deletable as a RemovableItemInfo, or as an
     * AppInfo only when the lowest flags bit is set, so flags 3 passes and flags 2 does not. Any
     * object that is not a CellTag gives false.
     */
    public static boolean isDeletable(Object obj) {
        if (obj instanceof CellTag) {
            CellTag ci = (CellTag) obj;
            if (ci.itemType == 4 || ci.itemType == 1)
                return true;
            if (ci.itemType == 2)
                return true;
            // Items of type 0 are only deletable when flag bit 1 is set
            if (ci.itemType == 0 && ci instanceof AppInfo) {
                return (((AppInfo) obj).flags & 1) != 0;
            }
            if (ci.itemType == 0 && ci instanceof RemovableItemInfo)
                return true;
        }
        return false;
    }

    /**
     * True for any AppInfo while the controller reports drop enabled; onDragStart and completeDrop
     * both rely on it to choose uninstall over removal.
     */
    static boolean isAppFromAppList(DragDropController controller, Object obj) {
        if (controller.isDropEnabled() && (obj instanceof AppInfo))
            return true;
        return false;
    }

    private void resetAppearance() {
        // Returns the icon to its first layer and the text to its inflated colors; used when a
        // drag starts, when it leaves without dropping, and when an AppsCustomize fling begins.
        currentDrawable.resetTransition();
        setTextColor(textColors);
    }

    private boolean isIconOnly() {
        // Landscape on a screen that LauncherAppState does not report as large shows only the
        // icon, so callers clear the label text.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !LauncherAppState.getInstance().isScreenLarge();
    }

    static boolean isWorkspaceOrFolder(DragObject d) {
        return d.dragSource instanceof Workspace || d.dragSource instanceof Folder;
    }

    @Override
    public final void onDragStart(DragDropController controller, Object dragInfo) {
        boolean canDelete = false;
        // Worked case: a deletable type 1 item from AppsCustomizePagedView gives canDelete false
        // even when removable is true; the same item from another removable source gives true.
        boolean fromAppList = isAppFromAppList(controller, dragInfo);
        // Removal applies only to items not offered by the app list, from a source whose items
        // may be removed (supportsRemove: the workspace and folders).
        boolean removable = !fromAppList && controller.supportsRemove();
        // Deletable items of type 1 or 4 dragged from AppsCustomize are still ignored
        if (isDeletable(dragInfo)) {
            boolean ignoreDrag = ((controller instanceof AppsCustomizePagedView) && (dragInfo instanceof ItemInfo) && (((ItemInfo) dragInfo).itemType == 1 || ((ItemInfo) dragInfo).itemType == 4));

            canDelete = !ignoreDrag;
        }

        // The label is cleared first, so a drag where neither case applies keeps no stale text
        // from the previous drag.
        setText("");
        // An app from the app list is uninstalled (completeDrop); other items are removed.
        if (fromAppList) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(uninstallDrawable, null, null, null);
            setText(R.string.delete_target_uninstall);

        } else if (removable) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(removeDrawable, null, null, null);
            setText(R.string.delete_target_shortcut);

        } else {
            // Neither uninstall nor remove applies, so the target stays hidden even for a
            // deletable item.
            canDelete = false;
        }
        // Only the icon, as at inflation.
        if (isIconOnly()) {
            setText("");
        }
        // Read back after the drawable change so hover transitions and getIconRect work on the
        // icon now shown.
        currentDrawable = (TransitionDrawable) getIconDrawable();
        active = canDelete;
        resetAppearance();
        ViewGroup parent = (ViewGroup) getParent();
        // The parent, not this button, is shown or hidden, and GONE also drops it from layout; the
        // cast needs the parent to be a ViewGroup.
        parent.setVisibility(canDelete ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onFlingToDelete(DragObject d, PointF vel) {
        boolean isAllApps = d.dragSource instanceof AppsCustomizePagedView;
        // The drag view's color is set to 0 and its scale baseline updated before animating; a
        // fling from AppsCustomizePagedView also resets this target's hover look at once.
        d.dragView.setColor(0);
        d.dragView.updateInitialScale();
        if (isAllApps) {
            resetAppearance();
        }
        if (mode == modeFlingToTrash) {
            dropTargetBar.fadeOut();
            dropTargetBar.deferOnDragEnd();
        }
        final ViewConfiguration config = ViewConfiguration.get(launcher);
        DragLayer dragLayer = launcher.getDragLayer();
        int animationDuration = flingDeleteAnimationDuration;

        long startTime = AnimationUtils.currentAnimationTimeMillis();
        // The interpolator gets the same start time and duration as the animation and the
        // along-vector listener, so all three run on one clock.
        final FlingInterpolator animationInterpolator = new FlingInterpolator(this, startTime, animationDuration);

        ValueAnimator.AnimatorUpdateListener updateListener = null;
        if (mode == modeFlingToTrash) {
            Rect to = getIconRect(d.dragView.getMeasuredWidth(), d.dragView.getMeasuredHeight(),
                    currentDrawable.getIntrinsicWidth(),
                    currentDrawable.getIntrinsicHeight());

            Rect startRect = new Rect();
            dragLayer.getViewRectRelativeToSelf(d.dragView, startRect);
            float maxVel = config.getScaledMaximumFlingVelocity();
            float velocity = vel.length();
            // Velocity is scaled against half the maximum fling velocity and capped at 1: with
            // maxVel 8000 and a speed of 2000, velocityPerc is 0.5, so a view at top 400 gets
            // offsetY -200 and moves halfway toward the layer's top.
            float velocityPerc = Math.min(1f, Math.abs(velocity) / (maxVel / 2));
            int offsetY = (int) (velocityPerc * -startRect.top);

            // Project the vertical offset along the fling vector direction
            int offsetX = (int) (offsetY / (vel.y / vel.x));

            // With vel (-1000, -2000), vel.y / vel.x is 2, so offsetY -200 gives offsetX -100; the
            // start point, this intermediate point and the icon rect's corner are all handed to
            // FlingToTrashUpdateListener.
            float finalDeleteY = offsetY + startRect.top;
            float finalDeleteX = startRect.left + offsetX;
            float startX = startRect.left;
            float startY = startRect.top;
            float toX = to.left;
            float toY = to.top;
            FlingAlphaSetter alphaSetter = new FlingAlphaSetter(this);

            updateListener = new FlingToTrashUpdateListener(
                    this, dragLayer, alphaSetter, startX, finalDeleteX, toX, startY,
                    finalDeleteY, toY);
        } else if (mode == modeFlingAlongVector) {
            Rect from = new Rect();
            dragLayer.getViewRectRelativeToSelf(d.dragView, from);
            // The along-vector listener receives the start rect, the fling velocity, the start
            // time and friction 0.035.
            updateListener = new FlingAlongVectorListener(dragLayer, vel, from, startTime, flingToDeleteFriction);
        }
        pending = false;
        FlingCompletion endAction = new FlingCompletion(this, isAllApps, d);
        // FlingCompletion runs once the flingDeleteAnimationDuration (350 ms) animation ends.
        dragLayer.animateView(d.dragView, updateListener, animationDuration, animationInterpolator, endAction, 0, null);
    }

    @Override
    public final boolean acceptDrop(DragObject d) {
        // Accepts whatever isDeletable allows; visibility and the choice between uninstall and
        // remove were already made in onDragStart.
        return isDeletable(d.dragInfo);
    }

    @Override
    public final boolean onDrop(final DragObject d) {
        DragLayer dragLayer = launcher.getDragLayer();
        Rect from = new Rect();
        dragLayer.getViewRectRelativeToSelf(d.dragView, from);
        Rect to = getIconRect(d.dragView.getMeasuredWidth(), d.dragView.getMeasuredHeight(), currentDrawable.getIntrinsicWidth(),
                currentDrawable.getIntrinsicHeight());
        // The target is the icon's rect sized against the drag view, and scale is their width
        // ratio: a 96 px wide drag view over a 48 px icon gives 0.5.
        float scale = (float) to.width() / from.width();
        // The drop bar fades out while the drag view shrinks into the icon; onDrop always reports
        // the drop as handled.
        dropTargetBar.fadeOut();
        pending = false;
        DropCompletion endAction = new DropCompletion(this, d);
        // Moves the drag view onto the icon rect over deleteAnimationDuration (285 ms);
        // DropCompletion runs at the end.
        dragLayer.animateView(d.dragView, from, to, scale, 1f, 1f, 0.1f, 0.1f,
                deleteAnimationDuration, new DecelerateInterpolator(2), new LinearInterpolator(),
                endAction, 0, null);
        return true;
    }

    @Override
    public final void onDragEnd() {
        super.onDragEnd();
        // Clears active so this target is not armed between drags; onDragStart sets it again from
        // canDelete.
        active = false;
    }

    @Override
    public final void onDragEnter(DragObject d) {
        super.onDragEnter(d);
        // Hover plays the icon's transition to its second layer and tints the label;
        // resetAppearance undoes both.
        currentDrawable.startTransition(transitionDuration);
        setTextColor(hoverColor);
    }

    @Override
    public final void onDragExit(DragObject d) {
        super.onDragExit(d);
        // A drag that leaves without dropping gets the normal look back; a completed drop instead
        // tints the drag view with hoverColor, so it stays tinted while onDrop animates it into
        // the icon.
        if (!d.dragComplete)
            resetAppearance();
        else
            d.dragView.setColor(hoverColor);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Captured before any hover tint so resetAppearance has the original colors.
        textColors = getTextColors();
        Resources resources = getResources();

        // Get the hover color
        hoverColor = resources
                .getColor(R.color.delete_target_hover_tint);

        // Both casts require the selector resources to be transition drawables; cross-fade makes
        // the first layer fade out as the second fades in.
        removeDrawable = (TransitionDrawable) resources
                .getDrawable(R.drawable.remove_target_selector);
        uninstallDrawable = (TransitionDrawable) resources
                .getDrawable(R.drawable.uninstall_target_selector);

        uninstallDrawable.setCrossFadeEnabled(true);
        removeDrawable.setCrossFadeEnabled(true);

        // The initial icon is whatever the layout set; onDragStart replaces it on each drag.
        currentDrawable = (TransitionDrawable) getIconDrawable();

        if (isIconOnly()) {
            setText("");
        }
    }
}
