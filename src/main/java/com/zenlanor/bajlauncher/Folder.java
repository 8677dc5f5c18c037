package com.zenlanor.bajlauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An open folder over the home screen: its title and its apps in a scrolling grid. A tap on an
 * app starts it; a long press drags it, and while it is dragged near the top or bottom of the
 * grid the grid scrolls.
 */
public class Folder extends LinearLayout implements DragDropController, DropTarget, View.OnLongClickListener {
    private final Launcher launcher;
    private FolderInfo info;
    private DragScrollView scrollView;
    private ViewGroup content;
    private boolean open;
    private View dragCell;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = (Launcher) context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollView = (DragScrollView) findViewById(R.id.scroll_view);
        content = (ViewGroup) findViewById(R.id.folder_content);
    }

    void bind(FolderInfo info) {
        this.info = info;
        ((TextView) findViewById(R.id.folder_name)).setText(info.title);
        IconCache iconCache = LauncherAppState.getInstance().getIconCache();
        int width = getResources().getDimensionPixelSize(R.dimen.folder_cell_width);
        int height = getResources().getDimensionPixelSize(R.dimen.folder_cell_height);
        for (RemovableItemInfo item : info.contents) {
            TextView icon = (TextView) launcher.getInflater().inflate(R.layout.application, content, false);
            icon.setText(item.title);
            icon.setCompoundDrawablesWithIntrinsicBounds(null,
                    new BitmapDrawable(getResources(), iconCache.getIcon(item.intent, null)), null, null);
            icon.setTag(item);
            icon.setOnClickListener(launcher);
            icon.setOnLongClickListener(this);
            content.addView(icon, new ViewGroup.LayoutParams(width, height));
        }
    }

    FolderInfo getInfo() {
        return info;
    }

    void open() {
        open = true;
        DragController dragController = launcher.getDragController();
        scrollView.setOpenFolder(this);
        scrollView.enableAutoScroll();
        dragController.setMoveListener(scrollView);
        dragController.addDropTarget(this);
    }

    void close() {
        open = false;
        DragController dragController = launcher.getDragController();
        scrollView.stopAutoScroll();
        scrollView.setOpenFolder(null);
        dragController.setMoveListener(null);
        dragController.removeDropTarget(this);
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public boolean onLongClick(View v) {
        DragController dragController = launcher.getDragController();
        if (dragController.isDragging()) {
            return false;
        }
        dragCell = v;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        v.setVisibility(View.INVISIBLE);
        dragController.startDrag(v, bitmap, this, (ItemInfo) v.getTag(), DragConstants.ACTION_MOVE, null, 1f);
        bitmap.recycle();
        return true;
    }

    // As a drop target: an app of this folder dropped on it keeps its place.

    @Override
    public boolean acceptDrop(DragObject d) {
        return d.dragSource == this;
    }

    @Override
    public boolean onDrop(DragObject d) {
        return true;
    }

    @Override
    public void onDragEnter(DragObject d) {
    }

    @Override
    public void onDragOver(DragObject d) {
    }

    @Override
    public void onDragExit(DragObject d) {
    }

    @Override
    public void getLocationInDragLayer(DragObject d, PointF location) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(this, loc);
        location.set(loc[0], loc[1]);
    }

    @Override
    public boolean isDropEnabled() {
        return open;
    }

    // As a drag source: an app dropped elsewhere (the delete target) leaves the folder.

    @Override
    public void onDrop(View target, DragObject d, boolean isFlingToDelete, boolean success) {
        scrollView.stopAutoScroll();
        if (dragCell == null) {
            return;
        }
        if (success && target != this) {
            content.removeView(dragCell);
            info.contents.remove(d.dragInfo);
        } else {
            dragCell.setVisibility(View.VISIBLE);
        }
        dragCell = null;
    }

    @Override
    public boolean isDragging() {
        return dragCell != null;
    }

    /** Apps dragged from a folder may be removed on the delete target (DeleteDropTarget). */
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
        launcher.getDragController().cancelDrag();
    }

    /** Nothing dragged from a folder is uninstalled, so a refused uninstall leaves nothing to undo. */
    void onUninstallResult(boolean success) {
    }
}
