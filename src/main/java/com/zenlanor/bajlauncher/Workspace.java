package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home screen: one CellLayout page per enabled screen, in rank order. Scrolling through
 * the pages pans the wallpaper behind them; a long press on an empty spot opens the screen
 * manager.
 */
public class Workspace extends SmoothPagedView implements DragDropController, DropTarget, View.OnLongClickListener {
    /** The id addScreen takes to make a new screen. */
    static final long NEW_SCREEN_ID = -201L;
    /** Every screen, the disabled ones too, in rank order. */
    private final ArrayList<WorkspaceItem> screens = new ArrayList<WorkspaceItem>();
    /** The page of each screen; only the enabled ones are shown. */
    private final HashMap<Long, CellLayout> layouts = new HashMap<Long, CellLayout>();
    private final Launcher launcher;
    private int countX;
    private int countY;

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = (Launcher) context;
        setOnLongClickListener(this);
    }

    void bindScreens(List<WorkspaceItem> items, int countX, int countY) {
        this.countX = countX;
        this.countY = countY;
        removeAllViews();
        screens.clear();
        layouts.clear();
        screens.addAll(items);
        for (WorkspaceItem item : items) {
            CellLayout page = newPage(item);
            if (item.enabled) {
                addView(page);
            }
        }
        setCurrentPage(0);
    }

    private CellLayout newPage(WorkspaceItem item) {
        CellLayout page = (CellLayout) launcher.getInflater().inflate(R.layout.workspace_screen, this, false);
        page.setGridSize(countX, countY);
        page.setTag(item);
        layouts.put(item.id, page);
        return page;
    }

    private WorkspaceItem findScreen(long id) {
        for (WorkspaceItem screen : screens) {
            if (screen.id == id) {
                return screen;
            }
        }
        return null;
    }

    /**
     * Makes a new empty screen after the others (id NEW_SCREEN_ID) or enables the disabled one
     * with the id, saves it and shows its page. Returns the screen's id.
     */
    public long addScreen(long id) {
        WorkspaceItem screen = findScreen(id);
        if (id == NEW_SCREEN_ID) {
            screen = new WorkspaceItem(LauncherAppState.getLauncherProvider().getNextScreenId());
            screen.type = WorkspaceItem.TYPE_DESKTOP;
            screens.add(screen);
            LauncherModel.addScreenToDatabase(getContext(), screen);
        } else if (screen == null || screen.enabled) {
            return id;
        } else {
            screen.enabled = true;
            LauncherModel.enableScreenInDatabase(getContext(), id, true);
        }
        int index = 0;
        for (WorkspaceItem before : screens.subList(0, screens.indexOf(screen))) {
            index += before.enabled ? 1 : 0;
        }
        addView(layouts.containsKey(screen.id) ? layouts.get(screen.id) : newPage(screen), index);
        return screen.id;
    }

    /** Deletes the screen and all that lies on it. */
    public void removeScreen(int id) {
        WorkspaceItem screen = findScreen(id);
        if (screen != null) {
            removeView(layouts.remove(screen.id));
            screens.remove(screen);
            LauncherModel.deleteScreenFromDatabase(getContext(), id);
            setCurrentPage(Math.min(currentPage, getChildCount() - 1));
        }
    }

    /** Disables the screen: its page leaves the pages and keeps its items for addScreen to bring back. */
    public void disableScreen(long id) {
        WorkspaceItem screen = findScreen(id);
        if (screen != null && screen.enabled) {
            screen.enabled = false;
            removeView(layouts.get(screen.id));
            LauncherModel.enableScreenInDatabase(getContext(), id, false);
            setCurrentPage(Math.min(currentPage, getChildCount() - 1));
        }
    }

    public void moveToScreen(int index) {
        setCurrentPage(index);
    }

    public List<WorkspaceItem> getScreens() {
        return screens;
    }

    /** The info pages stand before the first home screen. */
    @Override
    protected void onSwipePastFirstPage() {
        launcher.showInfoPages();
    }

    /** The page of the screen with the item's id, shown or not, or null for no such screen. */
    public CellLayout getCellLayout(WorkspaceItem item) {
        return layouts.get(item.id);
    }

    void addInScreen(View child, CellTag item) {
        CellLayout page = getCellLayout(new WorkspaceItem(item.screen));
        if (page != null) {
            page.addViewToCellLayout(child, -1, View.NO_ID,
                    new CellLayout.LayoutParams(item.cellX, item.cellY, item.spanX, item.spanY), true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateWallpaperOffset();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateWallpaperOffset();
    }

    /** The wallpaper pans from its left edge on the first page to its right edge on the last. */
    private void updateWallpaperOffset() {
        int maxScrollX = getScrollForPage(getChildCount() - 1);
        launcher.getWallpaperView().setOffset(maxScrollX > 0 ? (float) getScrollX() / maxScrollX : 0.5f, 0.5f);
    }

    // Drag and drop: an item is lifted by a long press and dropped on the page that shows.

    private DragController dragController;
    /** The item view being dragged from a page, and the page it came from. */
    private View dragCell;
    private CellLayout dragSourcePage;
    private CellLayout dragOverPage;
    private final int[] targetCell = {-1, -1};
    private boolean targetHasRoom;

    void setup(DragController controller) {
        dragController = controller;
    }

    int getNextPage() {
        return nextPage != INVALID_PAGE ? nextPage : currentPage;
    }

    /** A long press on an item lifts it; one on an empty spot of a page opens the screen manager. */
    @Override
    public boolean onLongClick(View v) {
        if (v == this) {
            launcher.showScreenManager();
            return true;
        }
        if (dragController.isDragging() || !(v.getTag() instanceof ItemInfo)) {
            return false;
        }
        dragCell = v;
        dragSourcePage = (CellLayout) v.getParent().getParent();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        v.setVisibility(View.INVISIBLE);
        dragController.startDrag(v, bitmap, this, (ItemInfo) v.getTag(), DragConstants.ACTION_MOVE, null, 1f);
        bitmap.recycle();
        return true;
    }

    /** The screen of the page, or null when the page is not one of the workspace's. */
    private WorkspaceItem screenOf(CellLayout page) {
        return indexOfChild(page) < 0 ? null : (WorkspaceItem) page.getTag();
    }

    /** Finds the cell under the drag view's centre on the page that shows, making room there. */
    @Override
    public void onDragOver(DragObject d) {
        CellLayout page = (CellLayout) getPageAt(getNextPage());
        if (page == null) {
            return;
        }
        if (page == appListPage) {
            onDragExit(d);
            return;
        }
        if (dragOverPage != page) {
            onDragExit(d);
            dragOverPage = page;
        }
        CellTag item = (CellTag) d.dragInfo;
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(page.childContainer, loc);
        // The drag view's size is its picture's, which it has before its first layout. The picker's
        // picture stands where the tile's preview was, above the finger: the finger picks the cell.
        boolean fromPicker = d.dragSource instanceof AppWidgetPager;
        int centerX = d.x - loc[0] + (fromPicker ? 0 : d.dragView.getLayoutParams().width / 2 - d.xOffset);
        int centerY = d.y - loc[1] + (fromPicker ? 0 : d.dragView.getLayoutParams().height / 2 - d.yOffset);
        int[] cell = page.findNearestArea(centerX, centerY, item.spanX, item.spanY, null);
        if (cell[0] != targetCell[0] || cell[1] != targetCell[1]) {
            targetCell[0] = cell[0];
            targetCell[1] = cell[1];
            targetHasRoom = page.makeRoom(dragCell, cell[0], cell[1], item.spanX, item.spanY);
        }
    }

    @Override
    public void onDragEnter(DragObject d) {
        targetCell[0] = targetCell[1] = -1;
    }

    @Override
    public void onDragExit(DragObject d) {
        if (dragOverPage != null && !d.dragComplete) {
            dragOverPage.revertTempState();
        }
        if (!d.dragComplete) {
            dragOverPage = null;
        }
        targetCell[0] = targetCell[1] = -1;
    }

    /** Takes items from its own pages, apps from the app list and widgets and shortcuts from the picker. */
    @Override
    public boolean acceptDrop(DragObject d) {
        boolean known = d.dragSource == this || d.dragInfo instanceof AppInfo || d.dragInfo instanceof WidgetItemInfo
                || d.dragInfo instanceof AppShortcutInfo;
        return known && dragOverPage != null && targetHasRoom;
    }

    @Override
    public boolean onDrop(DragObject d) {
        CellLayout page = dragOverPage;
        WorkspaceItem screen = screenOf(page);
        CellTag item = (CellTag) d.dragInfo;
        // The cell under the drop point, with room made there (the exit before the drop forgot
        // the last one).
        onDragOver(d);
        if (!targetHasRoom) {
            return false;
        }
        int[] cell = {targetCell[0], targetCell[1]};
        page.commitTempState(screen);
        if (d.dragSource == this) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) dragCell.getLayoutParams();
            lp.cellX = cell[0];
            lp.cellY = cell[1];
            if (page != dragSourcePage) {
                dragSourcePage.removeView(dragCell);
                page.addViewToCellLayout(dragCell, -1, View.NO_ID, lp, true);
            }
            LauncherModel.moveItemInDatabase(launcher, item, CellTag.CONTAINER_DESKTOP, screen.id, cell[0], cell[1]);
            dragCell.requestLayout();
        } else if (d.dragInfo instanceof AppInfo) {
            AppInfo app = (AppInfo) d.dragInfo;
            RemovableItemInfo shortcut = new RemovableItemInfo();
            shortcut.itemType = 0;
            shortcut.title = app.title;
            shortcut.intent = app.getIntent();
            placeNewItem(shortcut, screen, cell);
            LauncherModel.addItemToDatabase(launcher, shortcut, String.valueOf(app.title), shortcut.intent, -1);
            ArrayList<CellTag> items = new ArrayList<CellTag>();
            items.add(shortcut);
            launcher.bindItems(items);
        } else if (d.dragInfo instanceof AppShortcutInfo) {
            RemovableItemInfo shortcut = new RemovableItemInfo();
            shortcut.itemType = 1;
            placeNewItem(shortcut, screen, cell);
            launcher.addShortcut(((AppShortcutInfo) d.dragInfo).componentName, shortcut);
        } else {
            WidgetItemInfo widget = new WidgetItemInfo((WidgetItemInfo) d.dragInfo);
            placeNewItem(widget, screen, cell);
            launcher.addWidget(widget);
        }
        dragOverPage = null;
        return true;
    }

    private static void placeNewItem(CellTag item, WorkspaceItem screen, int[] cell) {
        item.container = CellTag.CONTAINER_DESKTOP;
        item.screen = screen.id;
        item.cellX = cell[0];
        item.cellY = cell[1];
    }

    /**
     * The end of a drag from a page: an item dropped elsewhere (the delete target) leaves its
     * page; one not dropped anywhere shows again in its place.
     */
    @Override
    public void onDrop(View target, DragObject d, boolean isFlingToDelete, boolean success) {
        if (dragCell == null) {
            return;
        }
        if (success && target != this) {
            dragSourcePage.removeView(dragCell);
        } else {
            dragCell.setVisibility(View.VISIBLE);
        }
        dragCell = null;
        dragSourcePage = null;
    }

    @Override
    public void getLocationInDragLayer(DragObject dragObject, PointF location) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(this, loc);
        location.set(loc[0], loc[1]);
    }

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    @Override
    public boolean isDragging() {
        return dragCell != null;
    }

    /** Items dragged from the pages may be removed on the delete target (DeleteDropTarget). */
    @Override
    public boolean supportsRemove() {
        return true;
    }

    @Override
    public float getDragScale() {
        return 1f;
    }

    @Override
    public void cancelDrag() {
        dragController.cancelDrag();
    }

    /** Nothing dragged from the pages is uninstalled, so a refused uninstall leaves nothing to undo. */
    void onUninstallResult(boolean success) {
    }

    // The app list: a page of its own after the home screens, with the list over all its cells.

    private CellLayout appListPage;

    /** Puts the app list on a page after the home screens. */
    void addAppListPage(View list) {
        appListPage = (CellLayout) launcher.getInflater().inflate(R.layout.workspace_screen, this, false);
        appListPage.setGridSize(countX, countY);
        appListPage.addViewToCellLayout(list, -1, View.NO_ID, new CellLayout.LayoutParams(0, 0, countX, countY), false);
        addView(appListPage);
    }

    public int pageIndexOf(CellLayout page) {
        return indexOfChild(page);
    }

    /** Snaps to the page, and posts the runnable, if any, to run next. */
    public void snapToPage(int page, Runnable next) {
        snapToPage(page);
        if (next != null) {
            post(next);
        }
    }

    /** A drag from the app list starts with no page chosen yet. */
    public void onDragStartedWithItem(ItemInfo info, Bitmap picture, boolean clipAlpha) {
        dragOverPage = null;
        targetCell[0] = targetCell[1] = -1;
    }

    /** A drag from the app list that ended elsewhere leaves the pages as they were. */
    public void cancelExternalDrag() {
        if (dragOverPage != null) {
            dragOverPage.revertTempState();
            dragOverPage = null;
        }
    }

    /** The first time the app list or the music panel shows, its hint shows too. */
    @Override
    protected void notifyPageSwitchListener() {
        super.notifyPageSwitchListener();
        if (appListPage != null && getPageAt(currentPage) == appListPage) {
            launcher.onAppListShown();
        } else if (getPageAt(currentPage) != null && getPageAt(currentPage).findViewById(R.id.music_above_panel) != null) {
            launcher.showFirstRunCling(ClingState.MUSIC);
        }
    }

    /** After a drop from the widget picker, whose panel stepped aside for it: the panel closes. */
    public void updateAfterDrop(Rect bounds) {
        launcher.hideScreenManager();
        requestLayout();
    }
}
