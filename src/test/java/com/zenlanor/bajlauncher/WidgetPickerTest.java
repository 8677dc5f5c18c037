/*
 * Tests drive a running Launcher under Robolectric: setup registers six widget providers and one
 * shortcut activity, then builds the launcher. Each test opens the picker by long-pressing the
 * workspace and tapping the widget tab. It waits for the tile previews by sleeping real time as
 * well as idling the main looper, so work off the main looper can finish. Gestures go through the
 * window's decor view as raw events, so touch mode, long-press timing and the drag controller act
 * as they do for a finger. The time field keeps event times rising within one gesture, and press
 * and swipeToNextPage reset it from the uptime clock.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The widget picker on the screen manager's widget tab, with app widgets and a shortcut installed
 * for the run, from the Launcher start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHostShadow.class)
public class WidgetPickerTest {
    /**
     * Every provider and the shortcut live in this package; a provider's class name is this
     * package, a dot and its label, which the tests compare against.
     */
    private static final String PKG = "com.example.widgets";
    private Application app;
    private Launcher launcher;
    /**
     * Set by openPicker; it stays null until the picker is first opened.
     */
    private View panel;
    /**
     * Event time of the last touch; each touch adds 20 ms to it.
     */
    private long time;

    /**
     * Registers an installed provider with a fixed minHeight of 40. It returns the registered
     * info, so the caller can add a configure activity or disable its component.
     */
    private AppWidgetProviderInfo provider(String name, int minWidth) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(PKG, PKG + "." + name);
        info.label = name;
        info.minWidth = minWidth;
        info.minHeight = 40;
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info);
        return info;
    }

    /**
     * Of the six providers, Huge (minWidth 4000) and the disabled Off are left out of the picker.
     * Page 0 then holds Alpha, Beta, Gamma and Setup, and page 1 holds the shortcut, as the first
     * test asserts.
     */
    @Before
    public void install() throws Exception {
        // BitmapUtils keeps one Canvas for good; Robolectric drops the native side of canvases
        // between tests, so each test starts it anew.
        java.lang.reflect.Field canvas = com.zenlanor.bajlauncher.util.BitmapUtils.class.getDeclaredField("scratchCanvas");
        canvas.setAccessible(true);
        // The field is static, so the instance argument is null.
        canvas.set(null, new android.graphics.Canvas());
        app = RuntimeEnvironment.getApplication();
        provider("Alpha", 40);
        provider("Beta", 40);
        provider("Gamma", 40);
        provider("Setup", 40).configure = new ComponentName(PKG, PKG + ".SetupActivity");
        provider("Huge", 4000);
        app.getPackageManager().setComponentEnabledSetting(provider("Off", 40).provider,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // Lets bind calls succeed without asking the user; the tests then read the bound provider
        // back by id.
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        ResolveInfo shortcut = new ResolveInfo();
        shortcut.activityInfo = new ActivityInfo();
        shortcut.activityInfo.packageName = PKG;
        shortcut.activityInfo.name = PKG + ".DirectDial";
        shortcut.activityInfo.applicationInfo = new ApplicationInfo();
        shortcut.activityInfo.applicationInfo.packageName = PKG;
        shortcut.nonLocalizedLabel = "Direct dial";
        // The shortcut is found by a query for ACTION_CREATE_SHORTCUT, and its label "Direct dial"
        // is what its tile on page 1 shows.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CREATE_SHORTCUT), shortcut);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * Advances the main looper in 20 ms steps, so idle(100) makes five steps and any ms below 20
     * makes none. After each step it calls computeScroll on the workspace and the pager, because
     * scrolls that move on in computeScroll advance only when it is called.
     */
    private void idle(int ms) {
        for (int i = 0; i < ms / 20; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            launcher.getWorkspace().computeScroll();
            // The pager is not in the view tree until the picker opens.
            if (pager() != null) {
                pager().computeScroll();
            }
        }
    }

    private AppWidgetPager pager() {
        return (AppWidgetPager) launcher.findViewById(R.id.apps_customize_pane);
    }

    /** A long press on an empty spot opens the screen manager; its widget tab the picker. */
    private void openPicker() {
        View workspace = launcher.getWorkspace();
        long t = SystemClock.uptimeMillis();
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holding the finger down for a second lets the long-press timeout fire before the up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        panel = launcher.findViewById(R.id.overview_panel);
        panel.findViewById(R.id.overview_tab_widget).performClick();
        idle(100);
    }

    private ViewGroup page(int index) {
        return (ViewGroup) pager().getPageAt(index);
    }

    /**
     * An empty page counts as having all its previews.
     */
    private static boolean hasPreviews(ViewGroup page) {
        for (int i = 0; i < page.getChildCount(); i++) {
            if (((ImageView) page.getChildAt(i).findViewById(R.id.widget_preview)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries up to 200 times; each try sleeps 10 ms of real time and idles 20 ms of looper time,
     * about two seconds of real waiting. The final assert fails the test if the previews never
     * come.
     */
    private void awaitPreviews(int pageIndex) throws InterruptedException {
        for (int i = 0; i < 200 && !hasPreviews(page(pageIndex)); i++) {
            Thread.sleep(10);
            idle(20);
        }
        assertTrue(hasPreviews(page(pageIndex)));
    }

    /**
     * Each entry is the tile's name and size joined by a space, e.g. "Alpha 1 x 1".
     */
    private static List<String> tiles(ViewGroup page) {
        List<String> tiles = new ArrayList<String>();
        for (int i = 0; i < page.getChildCount(); i++) {
            View tile = page.getChildAt(i);
            tiles.add(((TextView) tile.findViewById(R.id.widget_name)).getText() + " "
                    + ((TextView) tile.findViewById(R.id.widget_dims)).getText());
        }
        return tiles;
    }

    /** The view's centre in the window. */
    private static int[] inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** A touch on the launcher's window, as a finger gives it. */
    private void touch(int action, int x, int y) {
        // Adding before the dispatch means a down right after a reset is stamped 20 ms past the
        // uptime clock.
        time += 20;
        // Going in through the decor view lets the whole hierarchy, drag layer included, see the
        // event.
        launcher.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /**
     * Always a tile of the first picker page.
     */
    private View tile(int index) {
        return page(0).getChildAt(index);
    }

    /** The window is in touch mode, as a finger's first touch puts it (Robolectric's window stays out of it). */
    private static void inTouchMode(View view) {
        // Reads View's attach info by reflection; the view must be attached, otherwise info is
        // null and the next lookup throws. If the field names are not found, the test fails with
        // an AssertionError.
        try {
            java.lang.reflect.Field attach = View.class.getDeclaredField("mAttachInfo");
            attach.setAccessible(true);
            Object info = attach.get(view);
            java.lang.reflect.Field touchMode = info.getClass().getDeclaredField("mInTouchMode");
            touchMode.setAccessible(true);
            touchMode.setBoolean(info, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Holds a press on the tile for ms, in touch mode. */
    private int[] press(View tile, int ms) {
        // Touch mode is set before the down, so the press is handled as a finger's.
        inTouchMode(panel);
        int[] c = inWindow(tile);
        time = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        // The hold length picks the gesture: 200 ms stays under the long-press timeout and gives a
        // short press, while the timeout plus 200 ms starts a drag. The centre is returned, so the
        // caller can let go at the same spot.
        idle(ms);
        return c;
    }

    private void swipeToNextPage() {
        int width = pager().getWidth();
        int y = inWindow(pager())[1];
        time = SystemClock.uptimeMillis();
        // With width 1000 the finger goes down at 800, moves to 625, 450, 275 and 100, and lets go
        // at 100: a fast leftward fling to the next page.
        touch(MotionEvent.ACTION_DOWN, width * 8 / 10, y);
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, width * 8 / 10 - width * 7 / 10 * i / 4, y);
        }
        touch(MotionEvent.ACTION_UP, width / 10, y);
        // A second of looper time lets the page scroll settle before the current page is read.
        idle(1000);
    }

    @Test
    public void pickerShowsAllowedWidgetsAndShortcutsInPagesWithPreviewsAndReportsTheEdges() throws InterruptedException {
        openPicker();
        assertEquals(2, pager().getChildCount());
        assertEquals("[Alpha 1 x 1, Beta 1 x 1, Gamma 1 x 1, Setup 1 x 1]", tiles(page(0)).toString());
        assertEquals("[Direct dial 1 x 1]", tiles(page(1)).toString());
        awaitPreviews(0);
        awaitPreviews(1);
        // On the first page the left arrow is hidden and the right one shown; after the swipe to
        // the last page the two swap.
        assertEquals(View.INVISIBLE, panel.findViewById(R.id.overview_tab_left).getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.overview_tab_right).getVisibility());

        swipeToNextPage();
        assertEquals(1, pager().getCurrentPage());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.overview_tab_left).getVisibility());
        assertEquals(View.INVISIBLE, panel.findViewById(R.id.overview_tab_right).getVisibility());
    }

    @Test
    public void aShortPressBindsTheWidgetAheadAndLettingGoUndoesIt() throws InterruptedException {
        openPicker();
        awaitPreviews(0);
        int[] c = press(tile(0), 200);
        // The pager's pending id is -1 when nothing is bound ahead; here it is the id bound for
        // Alpha during the short press.
        int id = pager().mPendingWidgetId;
        assertEquals(PKG + ".Alpha", AppWidgetManager.getInstance(app).getAppWidgetInfo(id).provider.getClassName());
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
        idle(100);
        assertEquals(-1, pager().mPendingWidgetId);
        // The list is static and shared by every test in the run, so only this id is checked.
        assertTrue(WidgetHostShadow.deletedIds.contains(id));

        // A widget with a configuration step is bound when it is placed, not ahead.
        c = press(tile(3), 200);
        assertEquals(-1, pager().mPendingWidgetId);
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
    }

    /**
     * Finds the widget host view whose cell tag starts at the given cell, skipping shortcuts and
     * other children; returns null if none is there.
     */
    private View widgetAt(int pageIndex, int cellX, int cellY) {
        CellLayout cells = (CellLayout) launcher.getWorkspace().getPageAt(pageIndex);
        for (int i = 0; i < cells.childContainer.getChildCount(); i++) {
            View child = cells.childContainer.getChildAt(i);
            if (child instanceof AppWidgetHostView && ((CellTag) child.getTag()).cellX == cellX
                    && ((CellTag) child.getTag()).cellY == cellY) {
                return child;
            }
        }
        return null;
    }

    /**
     * Long-presses the tile and drags it onto cell (cellX, cellY) of the first home screen, letting
     * go in the cell's upper part, through the window.
     */
    private void dragToCell(View tile, int cellX, int cellY) {
        // Holding past the long-press timeout starts the drag that the next assert checks.
        press(tile, ViewConfiguration.getLongPressTimeout() + 200);
        assertTrue(launcher.getDragController().isDragging());
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        int[] origin = inWindow(page.childContainer);
        int w = page.childContainer.getWidth() / page.countX;
        int h = page.childContainer.getHeight() / page.countY;
        // The centre from inWindow is moved back half a width and half a height to the container's
        // corner. Example: a 400 x 400 container at (0, 100) with 4 x 4 cells gives w = h = 100;
        // cell (1, 2) gives x = 200 - 200 + 100 + 50 = 150 and y = 300 - 200 + 200 + 25 = 325, a
        // quarter of the way into row 2.
        int x = origin[0] - page.childContainer.getWidth() / 2 + w * cellX + w / 2;
        int y = origin[1] - page.childContainer.getHeight() / 2 + h * cellY + h / 4;
        // Two moves, the second one pixel on, then the up at that spot, so the drop lands on the
        // cell that was last moved over.
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 1, y);
        touch(MotionEvent.ACTION_UP, x + 1, y);
        // 600 ms lets the drop finish before the cells are read.
        idle(600);
    }

    /** The window as drawn now. */
    private Bitmap drawWindow() {
        View window = launcher.getWindow().getDecorView();
        // Real pixels need the native graphics mode, which the test that calls this turns on.
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        return drawn;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWidgetHeldOverAPageShowsItsPreviewUnderTheFinger() throws InterruptedException {
        openPicker();
        awaitPreviews(0);
        press(tile(1), ViewConfiguration.getLongPressTimeout() + 200);
        int[] over = inWindow(launcher.getWorkspace());
        // Two moves a pixel apart bring the held tile over the workspace centre.
        touch(MotionEvent.ACTION_MOVE, over[0] - 1, over[1]);
        touch(MotionEvent.ACTION_MOVE, over[0], over[1]);
        idle(300);
        DragLayer layer = launcher.getDragLayer();
        // The drag view is taken as the drag layer's top child, the one added last.
        View dragView = layer.getChildAt(layer.getChildCount() - 1);
        assertTrue(dragView instanceof DragView);
        assertTrue(dragView.getWidth() + " x " + dragView.getHeight(), dragView.getWidth() > 20 && dragView.getHeight() > 20);

        Bitmap held = drawWindow();
        dragView.setVisibility(View.INVISIBLE);
        Bitmap without = drawWindow();
        // Compares the pixel under the finger with the drag view shown and hidden; any difference
        // means the preview was drawn there.
        assertTrue("the preview shows under the finger", held.getPixel(over[0], over[1]) != without.getPixel(over[0], over[1]));
    }

    @Test
    public void aWidgetOrShortcutDraggedToThePagesIsPlacedSavedAndThereAfterARestart() throws InterruptedException {
        openPicker();
        awaitPreviews(0);
        dragToCell(tile(1), 1, 2);
        // A drop closes the screen manager, so its panel is no longer in the window.
        assertNull(launcher.findViewById(R.id.overview_panel));
        View placed = widgetAt(0, 1, 2);
        assertNotNull(placed);
        WidgetItemInfo info = (WidgetItemInfo) placed.getTag();
        assertEquals(PKG + ".Beta", AppWidgetManager.getInstance(app).getAppWidgetInfo(info.appWidgetId).provider.getClassName());
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://com.zenlanor.bajlauncher.settings/favorites"),
                new String[] {"itemType", "appWidgetId", "cellX", "cellY"}, "_id=?", new String[] {String.valueOf(info.id)}, null)) {
            assertTrue(c.moveToNext());
            // The stored row says item type 4 for the widget, with its bound id and cell (1, 2).
            assertEquals("4 " + info.appWidgetId + " 1 2", c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2) + " " + c.getInt(3));
        }

        // The widget with a configuration activity is bound on the drop and its activity opens.
        openPicker();
        awaitPreviews(0);
        dragToCell(tile(3), 2, 2);
        // Setup was bound at the drop, and its configure activity is started with that new id.
        Intent configure = shadowOf(app).getNextStartedActivity();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.getAction());
        assertEquals(((WidgetItemInfo) widgetAt(0, 2, 2).getTag()).appWidgetId,
                configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // A shortcut is made by its app, which the drop asks, and goes in the cell.
        openPicker();
        swipeToNextPage();
        awaitPreviews(1);
        dragToCell(page(1).getChildAt(0), 3, 2);
        // The drop asks the shortcut's own activity for a result; answering it with a dial intent
        // and the name "Call Ann" completes the shortcut.
        Intent make = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(PKG, PKG + ".DirectDial"), make.getComponent());
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5551234"));
        shadowOf(launcher).receiveResult(make, android.app.Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, call).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Call Ann"));
        CellLayout cells = (CellLayout) launcher.getWorkspace().getPageAt(0);
        // The new shortcut is taken as the cell container's last child.
        View shortcut = cells.childContainer.getChildAt(cells.childContainer.getChildCount() - 1);
        assertEquals("Call Ann", ((TextView) shortcut).getText().toString());
        assertEquals("3 2", ((CellTag) shortcut.getTag()).cellX + " " + ((CellTag) shortcut.getTag()).cellY);

        launcher.finish();
        // A fresh activity in the same application reads the saved rows back, so both placed items
        // must reappear.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(info.appWidgetId, ((WidgetItemInfo) widgetAt(0, 1, 2).getTag()).appWidgetId);
        cells = (CellLayout) launcher.getWorkspace().getPageAt(0);
        boolean shortcutBack = false;
        for (int i = 0; i < cells.childContainer.getChildCount(); i++) {
            View child = cells.childContainer.getChildAt(i);
            // The |= keeps the flag true once any child is the "Call Ann" shortcut.
            shortcutBack |= child instanceof TextView && "Call Ann".contentEquals(((TextView) child).getText());
        }
        assertTrue(shortcutBack);
    }
}
