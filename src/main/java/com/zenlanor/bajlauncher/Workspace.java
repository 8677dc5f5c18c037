package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home screen: one CellLayout page per enabled screen, in rank order. Scrolling through
 * the pages pans the wallpaper behind them.
 */
public class Workspace extends SmoothPagedView {
    private final ArrayList<WorkspaceItem> screens = new ArrayList<WorkspaceItem>();
    private final Launcher launcher;

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = (Launcher) context;
    }

    void bindScreens(List<WorkspaceItem> items, int countX, int countY) {
        removeAllViews();
        screens.clear();
        for (WorkspaceItem item : items) {
            if (item.enabled) {
                CellLayout page = (CellLayout) launcher.getInflater().inflate(R.layout.workspace_screen, this, false);
                page.setGridSize(countX, countY);
                addView(page);
                screens.add(item);
            }
        }
        setCurrentPage(0);
    }

    public List<WorkspaceItem> getScreens() {
        return screens;
    }

    /** The page of the screen with the item's id, or null when no such page shows. */
    public CellLayout getCellLayout(WorkspaceItem item) {
        for (int i = 0; i < screens.size(); i++) {
            if (screens.get(i).id == item.id) {
                return (CellLayout) getPageAt(i);
            }
        }
        return null;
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
