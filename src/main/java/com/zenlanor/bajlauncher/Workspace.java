package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home screen: one CellLayout page per enabled screen, in rank order. Scrolling through
 * the pages pans the wallpaper behind them; a long press on an empty spot opens the screen
 * manager.
 */
public class Workspace extends SmoothPagedView {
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
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                launcher.showScreenManager();
                return true;
            }
        });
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
            LauncherModel.enableScreenInDatabase(getContext(), id);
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

    public void moveToScreen(int index) {
        setCurrentPage(index);
    }

    /** True when the first page is one of the launcher's own, not a home screen. */
    public boolean hasCustomContent() {
        return getChildCount() > 0 && !(getPageAt(0).getTag() instanceof WorkspaceItem);
    }

    public List<WorkspaceItem> getScreens() {
        return screens;
    }

    /** The page of the screen with the item's id, shown or not, or null for no such screen. */
    public CellLayout getCellLayout(WorkspaceItem item) {
        return layouts.get(item.id);
    }

    void addInScreen(View child, CellTag item) {
        CellLayout page = getCellLayout(new WorkspaceItem(item.screen));
        if (page != null) {
            page.addViewToCellLayout(child, -1, (int) item.id,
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
}
