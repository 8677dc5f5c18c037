/*
 * Lays out the overview screen manager as a 3 by 2 grid of up to six tiles, one for each workspace
 * screen of type 2 or 3. While room remains, an add tile sits in the slot after the last tile.
 * loadScenes builds the tiles from the Launcher's Workspace, using scaled snapshots from
 * captureThumbnail. onClick routes taps on a tile's image, on its delete button or on a tile
 * itself. A delete tap only records the tile and opens the confirm dialog; onConfirm, called back
 * through InfoCallback, then removes or disables the screen and schedules the reorder alarm.
 * Snapshot bitmaps collect in thumbnails until clearThumbnails recycles them.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.zenlanor.bajlauncher.dialog.InfoCallback;
import com.zenlanor.bajlauncher.stat.UmengUtils;
import com.zenlanor.bajlauncher.util.BitmapUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ScreenLayout extends CellLayout implements View.OnClickListener, InfoCallback {
    /**
     * Fallback position for indices missing from the table, such as 6 or -1.
     */
    private static final CellPosition defaultCell = new CellPosition(0, 0);
    /**
     * Maps slot indices 0 to 5 to cells in row-major order over three columns, as filled by the
     * static block; for example, index 4 becomes x=1, y=1.
     */
    private static final SparseArray cellPositions = new SparseArray();
    private Launcher launcher;
    /**
     * Both are set by onConfirm just before the reorder alarm is scheduled: emptyCell holds the
     * last occupied slot and removedCell the deleted tile's cell.
     */
    int emptyCell[] = new int[2];
    int removedCell[] = new int[2];
    private ReorderCallback reorderCallback;
    private Alarm reorderAlarm;
    private View addButton;
    /**
     * Tile whose delete button was tapped, held until the confirm dialog calls onConfirm.
     */
    private View pendingDeleteView;
    /**
     * Every bitmap captured here, kept so clearThumbnails can recycle them.
     */
    private ArrayList thumbnails;

    static {
        for (int i = 0; i < 6; i++) {
            int x = i % 3;
            int y = i / 3;
            cellPositions.append(i, new CellPosition(x, y));
        }
    }

    public ScreenLayout(Context context) {
        this(context, null);
    }

    public ScreenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        thumbnails = new ArrayList();
        reorderAlarm = new Alarm();
        reorderCallback = new ScreenReorderCallback(this);
        launcher = (Launcher) getContext();
    }

    /**
     * Switches a tile between two modes. As an add-style tile (addButton true) it shows the add
     * icon centered, hides the delete button and takes clicks on the whole tile. Otherwise it
     * shows the bitmap fitted, and only the image and the delete button call back into onClick.
     * Which view carries the listener is how onClick tells the cases apart.
     */
    private void setupThumbnail(View scene, boolean addButton, Bitmap bitmap) {
        ImageView thumbnail = (ImageView) scene.findViewById(R.id.overview_screen_item_image);
        if (addButton) {
            thumbnail.setImageResource(R.drawable.overview_screen_add);
        } else {
            Drawable drawable = new PhotoDrawable(bitmap);
            thumbnail.setImageDrawable(drawable);
        }
        if (addButton) {
            thumbnail.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        thumbnail.setOnClickListener(addButton ? null : this);
        thumbnail.setClickable(!addButton);
        View delete = scene.findViewById(R.id.overview_screen_item_delete);
        delete.setVisibility(addButton ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(addButton ? null : this);
        thumbnail.setClickable(addButton ? false : true);
        scene.setOnClickListener(addButton ? this : null);
        scene.setClickable(addButton);
    }

    // Moves the scenes lying between the empty cell and the target cell one step towards the empty cell
    void realTimeReorder(int[] empty, int[] target) {
        // Does nothing when the target cell is empty. The forward branch runs when the target
        // comes after the hole in row-major order. Each child that animates into the hole leaves
        // its own cell as the new hole, so empty ends at the target. Example with three columns,
        // empty (2,0) and target (1,1): the scan starts on row 1, (0,1) moves to (2,0), then (1,1)
        // moves to (0,1).
        if (getChildAt(target[0], target[1]) != null) {
            if (target[1] > empty[1] || (target[1] == empty[1] && target[0] > empty[0])) {
                // When the hole is in the last column, the scan starts at the first cell of the
                // next row.
                int startY = empty[0] >= getCountX() - 1 ? empty[1] + 1 : empty[1];
                for (int y = startY; y <= target[1]; y++) {
                    int startX = y == empty[1] ? empty[0] + 1 : 0;
                    int endX = y < target[1] ? getCountX() - 1 : target[0];
                    for (int x = startX; x <= endX; x++) {
                        if (animateChildToPosition(getChildAt(x, y), empty[0], empty[1], 250, 0, true, true)) {
                            empty[0] = x;
                            empty[1] = y;
                        }
                    }
                }
                return;
            }
            // Mirror case for a target before the hole: the scan runs backwards, starting at the
            // previous row's last column when the hole is in column 0.
            int startY = empty[0] == 0 ? empty[1] - 1 : empty[1];
            for (int y = startY; y >= target[1]; y--) {
                int startX = y == empty[1] ? empty[0] - 1 : getCountX() - 1;
                int endX = y > target[1] ? 0 : target[0];
                for (int x = startX; x >= endX; x--) {
                    if (animateChildToPosition(getChildAt(x, y), empty[0], empty[1], 250, 0, true, true)) {
                        empty[0] = x;
                        empty[1] = y;
                    }
                }
            }
        }
    }

    /**
     * Each tile takes a single cell at its slot's table position.
     */
    private static LayoutParams createCellLayoutParams(int i) {
        CellPosition pos = (CellPosition) cellPositions.get(i, defaultCell);
        return new LayoutParams(pos.x, pos.y, 1, 1);
    }

    private static CellTag createCellTag(int i) {
        CellPosition pos = (CellPosition) cellPositions.get(i, defaultCell);
        CellTag tag = new CellTag();
        tag.cellX = pos.x;
        tag.cellY = pos.y;
        return tag;
    }

    /**
     * The count includes the add tile while it is attached.
     */
    private boolean canAddScene() {
        return childContainer.getChildCount() < 6;
    }

    /**
     * Snapshots a workspace page at full opacity and returns it scaled to a third of each side;
     * for example, a 1080 by 1920 page gives a 360 by 640 thumbnail. The page's alpha values are
     * put back before the null check, so they are restored even when capture fails and null is
     * returned. The full-size bitmap is recycled, and only the scaled one is handed back.
     */
    private static Bitmap captureThumbnail(CellLayout layout) {
        int width = layout.getWidth();
        int height = layout.getHeight();
        layout.setVisibility(View.VISIBLE);

        // Store working page alpha value
        float alpha = layout.getAlpha();
        float gridAlpha = layout.childContainer.getAlpha();

        layout.childContainer.destroyDrawingCache();
        layout.setAlpha(1.0f);
        layout.setContainerAlpha(1.0f);

        LauncherApplication.beginSnapshot();
        Bitmap bitmap = BitmapUtils.captureView(layout, width, height);
        LauncherApplication.endSnapshot();

        // Reset working page alpha value
        layout.setAlpha(alpha);
        layout.setContainerAlpha(gridAlpha);
        if (bitmap == null) {
            return null;
        }
        int screenWidth = layout.getWidth();
        int screenHeight = layout.getHeight();
        int scaledWidth = screenWidth / 3;
        int scaledHeight = screenHeight / 3;
        Bitmap scaledBitmap = BitmapUtils.scale(bitmap, scaledWidth, scaledHeight);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Inflates the add tile once and reuses it afterwards. Each call places it at the slot equal
     * to the current child count, the one after the last tile. Its tag is set only when it is
     * first inflated.
     */
    private void ensureAddButton() {
        int childCount = childContainer.getChildCount();

        if (addButton == null) {
            addButton = ((Launcher) getContext()).getInflater().inflate(R.layout.overview_screen_item, this,
                    false);
            setupThumbnail(addButton, true, null);
            addButton.setTag(createCellTag(childCount));
        }

        addViewToCellLayout(addButton, childCount, childCount, createCellLayoutParams(childCount), true);
    }

    @Override
    public final void onConfirm() {
        // Runs after the user confirms the dialog opened by a delete tap.
        if (pendingDeleteView != null) {
            // The first tile is never removed; it turns into an add tile instead, and its screen is
            // only disabled, for the tile to bring back.
            if (indexOfChild(pendingDeleteView) == 0) {
                setupThumbnail(pendingDeleteView, true, null);
                UmengUtils.userEvent("delete_scene");
            }

            int id;
            if (pendingDeleteView != null) {
                id = pendingDeleteView.getId();
                if (indexOfChild(pendingDeleteView) != 0) {
                    // The hole is taken as the last occupied slot, read before the view is
                    // removed, so with four children it is slot 3 at (0,1).
                    int index = childContainer.getChildCount();
                    CellPosition emptyCellPos = (CellPosition) cellPositions.get(index - 1);
                    emptyCell[0] = emptyCellPos.x;
                    emptyCell[1] = emptyCellPos.y;
                    removeView(pendingDeleteView);
                    LayoutParams layoutParams = (LayoutParams) pendingDeleteView.getLayoutParams();
                    removedCell[0] = layoutParams.cellX;
                    removedCell[1] = layoutParams.cellY;
                    // Cancelling first means quick successive deletes leave a single pending
                    // callback, due 100 ms after the last one.
                    reorderAlarm.cancel();
                    reorderAlarm.setCallback(reorderCallback);
                    reorderAlarm.schedule(100L);
                }
                // After removeView the deleted tile's index is -1. Only a first tile, still at
                // index 0, reaches disableScreen; every other deleted tile's screen is removed.
                if (indexOfChild(pendingDeleteView) == 0) {
                    launcher.getWorkspace().disableScreen(id);
                } else {
                    launcher.getWorkspace().removeScreen(id);
                }
                // Re-adds the add tile when a slot is free and it is not already attached.
                if (canAddScene() && indexOfChild(addButton) == -1) {
                    ensureAddButton();
                }
            }
        }
    }

    @Override
    public final int[] getLabels() {
        return new int[]{R.string.delete_scene_message, R.string.confirm, R.string.cancel};
    }

    @Override
    public final boolean shouldShowStub() {
        return false;
    }

    /**
     * Builds one tile per screen of type 2 or 3. j counts only those screens, so tiles fill slots
     * 0, 1, 2 and on without gaps when other screen types are skipped. Each tile's id is the
     * screen id cast to int, which onClick later uses to look the screen up. Always returns true.
     */
    final boolean loadScenes() {
        Workspace workspace = launcher.getWorkspace();
        int screenCount = workspace.getScreens().size();
        int j = 0;
        for (int i = 0; i < screenCount; i++) {
            WorkspaceItem info = workspace.getScreens().get(i);
            if (info.type == 2 || info.type == 3) {
                View scene = launcher.getInflater().inflate(R.layout.overview_screen_item, this, false);
                CellLayout layout = workspace.getCellLayout(info);
                // A snapshot is taken only once this layout already has children. Without one, or
                // when capture returns null, the tile gets no image, tag or click listeners here.
                if (getChildCount() > 0) {
                    Bitmap thumbnail = captureThumbnail(layout);
                    if (thumbnail != null) {
                        Drawable drawable = new PhotoDrawable(thumbnail);
                        ((ImageView) scene.findViewById(R.id.overview_screen_item_image)).setImageDrawable(drawable);
                        View delete = scene.findViewById(R.id.overview_screen_item_delete);
                        // Every tile gets the delete action; the first tile's only disables its screen
                        // (onConfirm).
                        delete.setOnClickListener(this);
                        scene.setTag(createCellTag(j));
                        scene.findViewById(R.id.overview_screen_item_image).setOnClickListener(this);
                        thumbnails.add(thumbnail);
                    }
                }
                // Disabled screens show as add-style tiles, which re-enable the screen when tapped
                // (see onClick).
                if (!info.enabled) {
                    setupThumbnail(scene, true, null);
                }
                addViewToCellLayout(scene, j, j, createCellLayoutParams(j), true);
                scene.setId((int) info.id);
                j++;
            }
        }
        if (canAddScene() && indexOfChild(addButton) == -1) {
            ensureAddButton();
        }
        return true;
    }

    /**
     * True only for the last index while the add tile is attached; for example, index 4 with five
     * children, the add tile among them.
     */
    final boolean isAddButtonAt(int index) {
        return (index == childContainer.getChildCount() - 1) && indexOfChild(addButton) != -1;
    }

    /**
     * Removes every tile first, then recycles each captured bitmap that is non-null and not yet
     * recycled. Clearing the list afterwards keeps a second call from touching them again.
     */
    final void clearThumbnails() {
        removeAllViews();
        Iterator iterator = thumbnails.iterator();
        while (iterator.hasNext()) {
            Bitmap bitmap = (Bitmap) iterator.next();
            if ((bitmap == null) || bitmap.isRecycled()) {
                continue;
            }
            bitmap.recycle();
        }
        thumbnails.clear();
    }

    final int[] findNearestCell(int cellX, int cellY, int cell[]) {
        return findNearestArea(cellX, cellY, 1, 1, cell);
    }

    /**
     * Every tile but the first can be deleted; a view not in the grid gives -1 and so also counts
     * as deletable.
     */
    final boolean isDeletable(View view) {
        return indexOfChild(view) != 0;
    }

    @Override
    public int indexOfChild(View v) {
        return childContainer.indexOfChild(v);
    }

    @Override
    public void onClick(View v) {
        int id;
        View view;
        if (v == null) {
            throw new NullPointerException();
        } else {
            // For image and delete clicks the parent is the tile itself, and v's id tells which
            // part was tapped.
            view = (View) v.getParent();
            id = v.getId();
            if (id == R.id.overview_screen_item_delete) {
                pendingDeleteView = view;
                launcher.showConfirmDialog(this);
                return;
            }
            if (id == R.id.overview_screen_item_image) {
                // The tile holds its screen's id; disabled screens and custom content pages make the
                // page index differ from the tile's.
                Workspace workspace = launcher.getWorkspace();
                workspace.moveToScreen(workspace.pageIndexOf(workspace.getCellLayout(new WorkspaceItem(view.getId()))));
                launcher.hideScreenManager();
                return;
            } else {
                // The add tile moves one slot on and the new tile takes its old slot. With three
                // children (two tiles and the add tile at slot 2), the add tile moves to slot 3 at
                // (0,1) and the new tile goes into slot 2 at (2,0). With six children the add tile
                // is removed and the new tile takes slot 5.
                if (v == addButton) {
                    int index = childContainer.getChildCount();
                    if (index < 6) {
                        LayoutParams layoutParams = (LayoutParams) addButton.getLayoutParams();
                        CellPosition pos = (CellPosition) cellPositions.get(index);
                        layoutParams.cellX = pos.x;
                        layoutParams.cellY = pos.y;
                        addButton.setId(index);
                    } else {
                        removeView(addButton);
                    }
                    index--;
                    View scene = launcher.getInflater().inflate(R.layout.overview_screen_item, this, false);
                    addViewToCellLayout(scene, index, index, createCellLayoutParams(index), true);
                    scene.findViewById(R.id.overview_screen_item_delete).setOnClickListener(this);
                    scene.findViewById(R.id.overview_screen_item_image).setOnClickListener(this);
                    scene.setTag(createCellTag(index));
                    // The new tile's id is the id the Workspace returns for the newly added
                    // screen.
                    scene.setId((int) launcher.getWorkspace().addScreen(Workspace.NEW_SCREEN_ID));
                    UmengUtils.userEvent("add_desktop");
                    return;
                } else {
                    // Any other tile re-enables its screen by id and shows its thumbnail again; a page
                    // that never showed is laid out first.
                    Workspace workspace = launcher.getWorkspace();
                    workspace.addScreen(id);
                    // Measures with exact specs at the workspace's current size, so the re-enabled
                    // page has a width and height before captureThumbnail reads them.
                    workspace.measure(MeasureSpec.makeMeasureSpec(workspace.getWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(workspace.getHeight(), MeasureSpec.EXACTLY));
                    workspace.layout(workspace.getLeft(), workspace.getTop(), workspace.getRight(), workspace.getBottom());
                    Bitmap thumbnail = captureThumbnail(workspace.getCellLayout(new WorkspaceItem(id)));
                    thumbnails.add(thumbnail);
                    setupThumbnail(v, false, thumbnail);
                    return;
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Three columns by two rows, matching the six-slot position table.
        setGridSize(3, 2);
    }
}
