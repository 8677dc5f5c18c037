/*
 * Tests drag and drop on the launcher home screen, the delete target, folders and the screen
 * manager, under Robolectric with WidgetHostShadow. Touches are built by hand and dispatched
 * straight into the drag layer on a private event clock. The main looper is idled in fixed steps
 * so that the long-press, page-turn, reorder and scroll timers fire, and the workspace scroller is
 * pumped on each step. Saved positions are read back from the favorites content provider. Apps,
 * widgets and the app-list source are created in the test itself: AddSource acts as the drag
 * source for the app list and the widget picker.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.graphics.Bitmap;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Drag and drop on the home screen, the delete target and folders, from the Launcher start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHostShadow.class)
public class DragDropTest {
    private static final ComponentName DIALER = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
    private static final ComponentName CONTACTS = new ComponentName("com.android.contacts", "com.android.contacts.activities.PeopleActivity");
    private static final ComponentName CAMERA = new ComponentName("com.android.camera2", "com.android.camera.CameraLauncher");
    private static final ComponentName CALCULATOR = new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator");
    private static final ComponentName CLOCK = new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock");

    private Application app;
    private Launcher launcher;
    /**
     * Event clock for the synthesized MotionEvents. touch moves it 20 ms ahead per event, and idle
     * sets it back to the looper's uptime.
     */
    private long time;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        for (ComponentName c : new ComponentName[] {DIALER, CONTACTS, CAMERA, CALCULATOR, CLOCK}) {
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
        }
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        time = SystemClock.uptimeMillis();
    }

    /**
     * Returns the first child on the page whose tag is of the type and, when a component is given,
     * whose intent targets it, or null. The cast to RemovableItemInfo happens only when component
     * is non-null.
     */
    private View itemOn(int page, Class<?> type, ComponentName component) {
        CellLayout cells = (CellLayout) launcher.getWorkspace().getPageAt(page);
        for (int i = 0; i < cells.childContainer.getChildCount(); i++) {
            View child = cells.childContainer.getChildAt(i);
            Object tag = child.getTag();
            if (type.isInstance(tag) && (component == null || component.equals(((RemovableItemInfo) tag).intent.getComponent()))) {
                return child;
            }
        }
        return null;
    }

    /**
     * Converts the view's position into drag-layer coordinates and adds half its size, rounding
     * down through integer division, so that touches hit the same layer they are dispatched to.
     */
    private int[] centerOf(View view) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(view, loc);
        return new int[] {loc[0] + view.getWidth() / 2, loc[1] + view.getHeight() / 2};
    }

    /**
     * The down time and event time are both the current clock. Idling 20 ms keeps the looper's
     * clock in step with time and runs whatever the event posted.
     */
    private void touch(int action, int x, int y) {
        time += 20;
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /**
     * Idles in 50 ms steps, truncating, so 600 gives 12 steps and 1500 gives 30. computeScroll is
     * called on each step because nothing draws the workspace, so its scroller would not advance
     * otherwise. The reset of time keeps later events from being older than the looper's clock.
     */
    private void idle(int ms) {
        for (int i = 0; i < ms / 50; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            launcher.getWorkspace().computeScroll();
        }
        time = SystemClock.uptimeMillis();
    }

    /** Presses the view until it lifts into a drag. */
    private void longPress(View view) {
        int[] c = centerOf(view);
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        idle(ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** The saved row of the item: screen, cellX, cellY, container; null once deleted. */
    private long[] row(long id) {
        // Reads the row by id, with columns in the same order as the returned array.
        Cursor c = app.getContentResolver().query(LauncherModel.FAVORITES_URI,
                new String[] {"screen", "cellX", "cellY", "container"}, "_id=?", new String[] {String.valueOf(id)}, null);
        try {
            return c.moveToNext() ? new long[] {c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3)} : null;
        } finally {
            c.close();
        }
    }

    @Test
    public void anIconDraggedOverAnotherMakesRoomAndIsSavedWhereItIsDropped() {
        View dialer = itemOn(0, RemovableItemInfo.class, DIALER);
        View contacts = itemOn(0, RemovableItemInfo.class, CONTACTS);
        longPress(dialer);
        assertTrue(launcher.getDragController().isDragging());
        // The original icon hides while its picture is being dragged.
        assertEquals(View.INVISIBLE, dialer.getVisibility());

        int[] over = centerOf(contacts);
        // A second move one pixel away follows the first, so the drop target sees motion resting
        // over the spot; the 300 ms idle then lets the make-room step run.
        touch(MotionEvent.ACTION_MOVE, over[0], over[1]);
        touch(MotionEvent.ACTION_MOVE, over[0] + 1, over[1]);
        idle(300);
        assertEquals("the contacts icon made room", 2, ((CellLayout.LayoutParams) contacts.getLayoutParams()).cellX);
        touch(MotionEvent.ACTION_UP, over[0] + 1, over[1]);
        idle(300);
        assertFalse(launcher.getDragController().isDragging());
        assertEquals(View.VISIBLE, dialer.getVisibility());
        long screen0 = launcher.getWorkspace().getScreens().get(0).id;
        // Both positions are saved to the database, not just laid out: the dialer at 1,3 and the
        // contacts icon at 2,3 on the first screen.
        assertArrayEqualsL(new long[] {screen0, 1, 3, -100}, row(((CellTag) dialer.getTag()).id));
        assertArrayEqualsL(new long[] {screen0, 2, 3, -100}, row(((CellTag) contacts.getTag()).id));

        // Resting at the right edge turns to the next page, where the icon is dropped.
        longPress(dialer);
        int width = launcher.getDragLayer().getWidth();
        // The drag rests within 5 px of the right edge for 1500 ms, which is long enough for the
        // workspace to turn to page 1.
        touch(MotionEvent.ACTION_MOVE, width - 5, over[1]);
        touch(MotionEvent.ACTION_MOVE, width - 4, over[1]);
        idle(1500);
        assertEquals(1, launcher.getWorkspace().getCurrentPage());
        touch(MotionEvent.ACTION_MOVE, over[0], over[1]);
        touch(MotionEvent.ACTION_UP, over[0], over[1]);
        idle(300);
        // assertSame proves the same view moved to page 1, and the saved row's screen changes to
        // page 1's id.
        assertSame(dialer, itemOn(1, RemovableItemInfo.class, DIALER));
        assertNull(itemOn(0, RemovableItemInfo.class, DIALER));
        assertEquals(launcher.getWorkspace().getScreens().get(1).id, row(((CellTag) dialer.getTag()).id)[0]);
    }

    /** Drags the item on the page that shows onto the delete target. */
    private void dropOnDeleteTarget(View item) {
        longPress(item);
        int[] bar = centerOf(launcher.findViewById(R.id.delete_target_text));
        touch(MotionEvent.ACTION_MOVE, bar[0], bar[1]);
        touch(MotionEvent.ACTION_MOVE, bar[0] + 1, bar[1]);
        touch(MotionEvent.ACTION_UP, bar[0] + 1, bar[1]);
        idle(600);
    }

    /**
     * Returns null when no page has a folder. It also switches to the folder's page, because
     * dropOnDeleteTarget and clicks act on the page that shows.
     */
    private View folderIcon() {
        for (int page = 0; page < launcher.getWorkspace().getChildCount(); page++) {
            View folder = itemOn(page, FolderInfo.class, null);
            if (folder != null) {
                launcher.getWorkspace().setCurrentPage(page);
                return folder;
            }
        }
        return null;
    }

    @Test
    public void itemsDroppedOrFlungOnTheDeleteTargetLeaveThePageAndTheDatabase() {
        View dialer = itemOn(0, RemovableItemInfo.class, DIALER);
        long dialerId = ((CellTag) dialer.getTag()).id;
        longPress(dialer);
        View bar = launcher.findViewById(R.id.drag_target_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // During a drag, the drag target bar appears with the shortcut label.
        assertEquals(app.getString(R.string.delete_target_shortcut),
                ((TextView) launcher.findViewById(R.id.delete_target_text)).getText().toString());
        int[] home = centerOf(dialer);
        // Dropping the item back where it was ends the drag without a delete, so the row survives.
        touch(MotionEvent.ACTION_UP, home[0], home[1]);
        idle(600);
        assertEquals(View.VISIBLE, dialer.getVisibility());
        assertNotNull(row(dialerId));
        dropOnDeleteTarget(dialer);
        assertNull(itemOn(0, RemovableItemInfo.class, DIALER));
        assertNull(row(dialerId));
        assertEquals(View.GONE, bar.getVisibility());

        // A quick fling upwards throws the item on the delete target.
        View contacts = itemOn(0, RemovableItemInfo.class, CONTACTS);
        long contactsId = ((CellTag) contacts.getTag()).id;
        longPress(contacts);
        int[] c = centerOf(contacts);
        // The item moves 60 px up every 20 ms (about 3 px/ms) and is released 200 px above its
        // start. The test relies on this speed counting as a fling onto the delete target.
        for (int i = 1; i <= 3; i++) {
            touch(MotionEvent.ACTION_MOVE, c[0], c[1] - 60 * i);
        }
        touch(MotionEvent.ACTION_UP, c[0], c[1] - 200);
        idle(600);
        assertNull(itemOn(0, RemovableItemInfo.class, CONTACTS));
        assertNull(row(contactsId));

        // A folder goes with its apps.
        View folder = folderIcon();
        FolderInfo info = (FolderInfo) folder.getTag();
        long appId = info.contents.get(0).id;
        // Deleting the folder also removes the rows of the apps inside it.
        dropOnDeleteTarget(folder);
        assertNull(folderIcon());
        assertNull(row(info.id));
        assertNull(row(appId));
    }

    @Test
    public void aFolderOpensStartsItsAppsScrollsWhileDraggingAndCloses() {
        FolderInfo info = (FolderInfo) folderIcon().getTag();
        // Six more apps make the folder taller than the two rows it shows.
        for (int i = 0; i < 6; i++) {
            // The new rows point at the folder through container, use distinct cellX values from
            // 10 to 15, and all open the clock. A new Launcher is built afterwards so that they
            // are loaded.
            ContentValues values = new ContentValues();
            values.put("_id", 1000 + i);
            values.put("itemType", 0);
            values.put("intent", new Intent(Intent.ACTION_MAIN).setComponent(CLOCK).toUri(0));
            values.put("container", info.id);
            values.put("cellX", 10 + i);
            app.getContentResolver().insert(LauncherModel.FAVORITES_URI, values);
        }
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        folderIcon().performClick();
        idle(100);
        Folder folder = launcher.getOpenFolder();
        ViewGroup content = (ViewGroup) folder.findViewById(R.id.folder_content);
        // With the six rows added, the folder holds eight apps, more than its two visible rows.
        assertEquals(8, content.getChildCount());
        assertEquals(info.title, ((TextView) folder.findViewById(R.id.folder_name)).getText().toString());

        // checkActivities(true) makes starting an unresolvable activity fail, so the click must
        // reach the installed calculator.
        shadowOf(app).checkActivities(true);
        content.getChildAt(0).performClick();
        assertEquals(CALCULATOR, shadowOf(app).getNextStartedActivity().getComponent());

        View first = content.getChildAt(0);
        DragScrollView scroll = (DragScrollView) folder.findViewById(R.id.scroll_view);
        longPress(first);
        int[] c = centerOf(scroll);
        // The drag rests 10 px above the bottom edge of the scroll view; after 1500 ms it has
        // scrolled to its limit, content height minus view height.
        int bottom = c[1] + scroll.getHeight() / 2 - 10;
        touch(MotionEvent.ACTION_MOVE, c[0], bottom);
        touch(MotionEvent.ACTION_MOVE, c[0], bottom + 1);
        idle(1500);
        assertEquals(content.getHeight() - scroll.getHeight(), scroll.getScrollY());
        touch(MotionEvent.ACTION_UP, c[0], bottom + 1);
        idle(300);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(8, content.getChildCount());

        // A touch outside the folder closes it, and so does Back, which leaves the home screen up.
        touch(MotionEvent.ACTION_DOWN, 2, 2);
        touch(MotionEvent.ACTION_UP, 2, 2);
        idle(300);
        assertNull(launcher.getOpenFolder());
        assertNull(folder.getParent());
        folderIcon().performClick();
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(launcher.getOpenFolder());
        // Back is consumed by closing the folder and does not finish the activity.
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void aScreenDeletedInTheScreenManagerTakesItsFolderAndTheFolderApps() {
        FolderInfo info = (FolderInfo) folderIcon().getTag();
        long appId = info.contents.get(0).id;
        ScreenLayout manager = ScreenManagerTest.openScreenManager(launcher);
        // Finds the manager tile whose screen id matches the folder's screen; the tile index
        // equals the screen's index in getScreens.
        int tile = 0;
        while (launcher.getWorkspace().getScreens().get(tile).id != info.screen) {
            tile++;
        }
        ScreenManagerTest.tap(launcher, ScreenManagerTest.tile(manager, tile, R.id.overview_screen_item_delete));
        // Answers the prompt that follows the delete tap with its first button; after that, the
        // folder and its app are gone from the database.
        ScreenManagerTest.answer(launcher, R.id.tip_btn1_text);
        assertNull(row(info.id));
        assertNull(row(appId));
    }

    /** The drag side of the app list and the widget picker, which come with their own parts. */
    private static class AddSource implements AppsCustomizePagedView {
        /**
         * true plays the app list and false the widget picker. It is returned from isDropEnabled.
         */
        private final boolean appList;

        AddSource(boolean appList) {
            this.appList = appList;
        }

        public boolean isDropEnabled() {
            return appList;
        }

        public boolean isDragging() {
            return false;
        }

        public float getDragScale() {
            return 1f;
        }

        public boolean supportsRemove() {
            return false;
        }

        public void onDrop(View target, DragObject d, boolean fling, boolean success) {
        }

        public void cancelDrag() {
        }
    }

    /** Drags the item from the source (held at the middle of the screen) to the point in the drag layer. */
    private void dragFrom(AddSource source, ItemInfo item, int x, int y) {
        View from = launcher.getWorkspace();
        int[] c = centerOf(from);
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        launcher.getDragController().startDrag(from, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                source, item, DragConstants.ACTION_COPY, null, 1f);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 1, y);
        touch(MotionEvent.ACTION_UP, x + 1, y);
        idle(600);
    }

    /**
     * Assumes equal cells with no gaps: for example, a 400 px wide container with countX 4 gives
     * 100 px cells, so cell 2's center is at 250 px.
     */
    private int[] cellCenter(int cellX, int cellY) {
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(page.childContainer, loc);
        int w = page.childContainer.getWidth() / page.countX;
        int h = page.childContainer.getHeight() / page.countY;
        return new int[] {loc[0] + w * cellX + w / 2, loc[1] + h * cellY + h / 2};
    }

    @Test
    public void anAppOrAWidgetDroppedOnAPageIsPlacedAndAListAppOnTheDeleteTargetIsUninstalled() throws InterruptedException {
        long screen0 = launcher.getWorkspace().getScreens().get(0).id;
        AppInfo camera = new AppInfo(CAMERA, "Camera", 1);
        int[] at = cellCenter(2, 2);
        // Dropping an AppInfo from the list creates a new shortcut at the cell under the finger
        // and saves it.
        dragFrom(new AddSource(true), camera, at[0], at[1]);
        View placed = itemOn(0, RemovableItemInfo.class, CAMERA);
        assertEquals(2, ((CellLayout.LayoutParams) placed.getLayoutParams()).cellX);
        assertArrayEqualsL(new long[] {screen0, 2, 2, -100}, row(((CellTag) placed.getTag()).id));

        // With checks off, the uninstall intent is recorded even though nothing handles it.
        shadowOf(app).checkActivities(false);
        int[] bar = centerOf(launcher.findViewById(R.id.delete_target_text));
        // The same list app dropped on the delete target does not add anything. It starts
        // ACTION_DELETE for the camera package.
        dragFrom(new AddSource(true), camera, bar[0], bar[1]);
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(CAMERA.getPackageName(), uninstall.getData().getSchemeSpecificPart());

        // The provider is registered and binding is allowed, so the drop can allocate a widget id
        // and bind it to this provider.
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(provider);
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        WidgetItemInfo widget = new WidgetItemInfo(provider, null, null);
        widget.spanX = 2;
        at = cellCenter(0, 0);
        // The widget spans two cells, and the drop point 20 px right of cell 0,0's center still
        // places it at 0,0.
        dragFrom(new AddSource(false), widget, at[0] + 20, at[1]);
        View widgetView = itemOn(0, WidgetItemInfo.class, null);
        WidgetItemInfo placedWidget = (WidgetItemInfo) widgetView.getTag();
        assertEquals(provider.provider, AppWidgetManager.getInstance(app).getAppWidgetInfo(placedWidget.appWidgetId).provider);
        assertArrayEqualsL(new long[] {screen0, 0, 0, -100}, row(placedWidget.id));

        // A widget on the delete target goes, and its id is given back.
        dropOnDeleteTarget(widgetView);
        assertNull(itemOn(0, WidgetItemInfo.class, null));
        assertNull(row(placedWidget.id));
        // The id is released off the test thread, so the test polls up to 100 times, 20 ms apart,
        // for WidgetHostShadow to record it.
        for (int i = 0; i < 100 && !WidgetHostShadow.deletedIds.contains(placedWidget.appWidgetId); i++) {
            Thread.sleep(20);
        }
        assertTrue(WidgetHostShadow.deletedIds.contains(placedWidget.appWidgetId));
    }

    @Test
    public void aPictureStartedSmallerGrowsToFullSizeUnderTheFingerAndFollowsIt() {
        View from = launcher.getWorkspace();
        int[] c = centerOf(from);
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        // As the widget picker starts the drag of a preview: smaller than its picture.
        launcher.getDragController().startDrag(from, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                new AddSource(true), new AppInfo(CAMERA, "Camera", 1), DragConstants.ACTION_COPY, null, 0.5f);
        ViewGroup layer = launcher.getDragLayer();
        // The dragged picture is the last child added to the drag layer.
        View picture = layer.getChildAt(layer.getChildCount() - 1);
        assertEquals(0.5f, picture.getScaleX(), 0.01f);
        float x = picture.getTranslationX();
        touch(MotionEvent.ACTION_MOVE, c[0] + 39, c[1] + 30);
        touch(MotionEvent.ACTION_MOVE, c[0] + 40, c[1] + 30);
        idle(200);
        assertEquals(1f, picture.getScaleX(), 0.01f);
        assertEquals(1f, picture.getScaleY(), 0.01f);
        // After 200 ms the picture is at full size, and it moved exactly the 40 px the finger
        // moved, so growing did not shift it sideways.
        assertEquals(x + 40, picture.getTranslationX(), 0.01f);
    }

    /**
     * Adds a plain 1x1 view tagged with its cell directly to the page, bypassing the model, so no
     * database rows are involved. Index -1 appends it.
     */
    private View itemAt(CellLayout page, int x, int y) {
        CellTag tag = new CellTag();
        tag.cellX = x;
        tag.cellY = y;
        View view = new View(launcher);
        view.setTag(tag);
        page.addViewToCellLayout(view, -1, View.NO_ID, new CellLayout.LayoutParams(x, y, 1, 1), true);
        return view;
    }

    /**
     * Reads the layout params, so it shows temporary positions during makeRoom as well as settled
     * ones.
     */
    private static String cellOf(View view) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
        return lp.cellX + "," + lp.cellY;
    }

    @Test
    public void makingRoomPushesWholeRowsToTheFirstSideWithSpaceAndGivesUpOnAFullPage() {
        // Page 2 is cleared so that only the views this test adds take part.
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(2);
        page.removeAllViews();
        View a = itemAt(page, 1, 0);
        View b = itemAt(page, 2, 0);
        // Room at 1,0 pushes a and b one cell right together, as a run.
        assertTrue(page.makeRoom(null, 1, 0, 1, 1));
        assertEquals("2,0 3,0", cellOf(a) + " " + cellOf(b));

        // A full row cannot go right or left, so it makes room downwards.
        View c = itemAt(page, 0, 0);
        View d = itemAt(page, 3, 0);
        // revertTempState returns a and b to 1,0 and 2,0, so the first row is full again: c, a, b,
        // d.
        page.revertTempState();
        assertTrue(page.makeRoom(null, 1, 0, 1, 1));
        assertEquals("0,0 1,1 2,0 3,0", cellOf(c) + " " + cellOf(a) + " " + cellOf(b) + " " + cellOf(d));

        for (int y = 1; y < page.countY; y++) {
            for (int x = 0; x < page.countX; x++) {
                itemAt(page, x, y);
            }
        }
        // With every cell taken, makeRoom fails and leaves a at its original cell.
        assertFalse(page.makeRoom(null, 1, 0, 1, 1));
        assertEquals("1,0", cellOf(a));
    }

    /**
     * Compares through Arrays.toString so that a failure shows both arrays. assertNotNull first
     * turns a deleted row (null) into a clear failure.
     */
    private static void assertArrayEqualsL(long[] expected, long[] actual) {
        assertNotNull(actual);
        assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(actual));
    }
}
