/*
 * Exercises the screen manager and the first-run customize hint of a new Launcher, under native
 * graphics so tile pictures can be drawn into real bitmaps. The manager opens on a long press;
 * tiles are reached by index in its child container; taps go through the window's decor view;
 * confirmation dialogs are answered by button id. Screen rows are read back through
 * LauncherModel.SCREENS_URI to check what was stored, and a second start sees rows a first one
 * changed.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The screen manager and the first-run hints, from the Launcher start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenManagerTest {

    /**
     * Each call builds a new Launcher over the same stored screens, so a start after a database
     * change shows that change.
     */
    private static Launcher start() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /** A long press on an empty spot of the page opens the screen manager. */
    static ScreenLayout openScreenManager(Launcher launcher) {
        View workspace = launcher.getWorkspace();
        // Both events share this down time; the up is stamped a second later, as a held finger's
        // would be.
        long t = SystemClock.uptimeMillis();
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling a second of looper time runs the posted long-press check before the release
        // arrives.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        // Null if no manager opened; the first test asserts it is there.
        return (ScreenLayout) launcher.findViewById(R.id.overview_screen_container);
    }

    /**
     * index counts tiles in the container, the add tile included; part is a view id inside that
     * tile.
     */
    static View tile(ScreenLayout manager, int index, int part) {
        return manager.childContainer.getChildAt(index).findViewById(part);
    }

    /** A tap on the middle of the view, as a finger gives it to the launcher's window. */
    static void tap(Launcher launcher, View view) {
        // Idles first so pending layout places the view before its window location is read.
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Middle of the view in window coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Sending to the decor view lets every parent between the window and the view handle the
        // touch, as with a real finger.
        View window = launcher.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press, far short of a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The tile shows its delete icon and a picture of its screen's page. */
    private static void assertShowsItsScreen(ScreenLayout manager, int index) {
        assertEquals(View.VISIBLE, tile(manager, index, R.id.overview_screen_item_delete).getVisibility());
        ImageView image = (ImageView) tile(manager, index, R.id.overview_screen_item_image);
        assertTrue(image.getDrawable() instanceof PhotoDrawable);
        // Draws the tile's drawable into a bitmap of the image view's size; a fully transparent
        // picture leaves every pixel 0 and fails the count.
        Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.getDrawable().draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        int drawnPixels = 0;
        for (int pixel : pixels) {
            drawnPixels += pixel != 0 ? 1 : 0;
        }
        assertTrue("the page's picture is drawn", drawnPixels > 0);
    }

    private static int screensInDatabase(Launcher launcher, String where) {
        // A null where counts every screen row.
        Cursor c = launcher.getContentResolver().query(LauncherModel.SCREENS_URI, null, where, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void theManagerShowsEachScreenAndAnAddTileAndATapMovesToThatScreen() {
        Launcher launcher = start();
        ScreenLayout manager = openScreenManager(launcher);
        assertNotNull(manager);
        // Five screens and the add tile make six children, the add tile last at index 5.
        assertEquals(6, manager.childContainer.getChildCount());
        assertTrue(manager.isAddButtonAt(5));
        assertNotNull(((android.widget.ImageView) tile(manager, 2, R.id.overview_screen_item_image)).getDrawable());

        // A click on tile 2's image moves the workspace to page 2 and closes the manager.
        tile(manager, 2, R.id.overview_screen_item_image).performClick();
        assertEquals(2, launcher.getWorkspace().getCurrentPage());
        assertNull(launcher.findViewById(R.id.overview_panel));
    }

    @Test
    public void theAddTileAddsAScreenAndADisabledOneIsEnabledAgain() {
        Launcher launcher = start();
        // Disables screen row 4 and starts a new Launcher, which builds pages only for enabled
        // screens.
        ContentValues disabled = new ContentValues();
        disabled.put("enabled", 0);
        launcher.getContentResolver().update(LauncherModel.SCREENS_URI, disabled, "_id=4", null);
        launcher = start();
        // The pages of the enabled screens, then the app list's.
        assertEquals(5, launcher.getWorkspace().getChildCount());

        ScreenLayout manager = openScreenManager(launcher);
        // Tapping the disabled screen's tile enables it again: its page returns and no disabled
        // row is left.
        tap(launcher, manager.childContainer.getChildAt(4));
        assertEquals(6, launcher.getWorkspace().getChildCount());
        assertEquals(0, screensInDatabase(launcher, "enabled=0"));
        // The re-enabled tile and the first both show their screen's picture.
        assertShowsItsScreen(manager, 4);
        assertShowsItsScreen(manager, 0);

        // A click on the add tile at index 5 adds a sixth screen: seven workspace children and six
        // rows, and the add tile leaves the container so it still holds six.
        manager.childContainer.getChildAt(5).performClick();
        assertEquals(7, launcher.getWorkspace().getChildCount());
        assertEquals(6, screensInDatabase(launcher, null));
        assertEquals("six screens leave no room for the add tile", 6, manager.childContainer.getChildCount());
    }

    static void answer(Launcher launcher, int button) {
        // Idles so the dialog fragment is committed before it is found by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("InfoDialogFragment");
        dialog.getDialog().findViewById(button).performClick();
        // A second of idling runs work the choice posts with a delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void deletingAScreenAsksFirstAndClosesTheGap() {
        Launcher launcher = start();
        ScreenLayout manager = openScreenManager(launcher);
        View third = manager.childContainer.getChildAt(2);

        // tip_btn2_text declines: the workspace keeps its six children.
        tap(launcher, tile(manager, 2, R.id.overview_screen_item_delete));
        answer(launcher, R.id.tip_btn2_text);
        assertEquals(6, launcher.getWorkspace().getChildCount());

        tap(launcher, tile(manager, 2, R.id.overview_screen_item_delete));
        // tip_btn1_text confirms: one page fewer and the screen's row gone.
        answer(launcher, R.id.tip_btn1_text);
        assertEquals(5, launcher.getWorkspace().getChildCount());
        assertEquals(0, screensInDatabase(launcher, "_id=2"));
        // The deleted tile leaves the container and the next tile takes cell (2, 0).
        assertEquals(-1, manager.indexOfChild(third));
        CellLayout.LayoutParams moved = (CellLayout.LayoutParams) manager.childContainer.getChildAt(2).getLayoutParams();
        assertEquals("the next tile moved up into the gap", 2, moved.cellX);
        assertEquals(0, moved.cellY);

        // The second tile deletes its screen as well.
        int second = manager.childContainer.getChildAt(1).getId();
        tap(launcher, tile(manager, 1, R.id.overview_screen_item_delete));
        answer(launcher, R.id.tip_btn1_text);
        assertEquals(4, launcher.getWorkspace().getChildCount());
        assertEquals(0, screensInDatabase(launcher, "_id=" + second));
    }

    @Test
    public void deletingTheFirstTileDisablesItsScreenTheOthersStillShowTheirOwnAndATapBringsItBack() {
        Launcher launcher = start();
        ScreenLayout manager = openScreenManager(launcher);
        // Deleting the first tile disables its screen rather than removing it: the row stays with
        // enabled 0, its page goes, and its delete icon hides.
        tap(launcher, tile(manager, 0, R.id.overview_screen_item_delete));
        answer(launcher, R.id.tip_btn1_text);
        assertEquals(View.GONE, tile(manager, 0, R.id.overview_screen_item_delete).getVisibility());
        assertEquals(5, launcher.getWorkspace().getChildCount());
        assertEquals(1, screensInDatabase(launcher, "enabled=0"));

        // The disabled screen has no page, yet each other tile shows its own screen.
        for (int i = 1; i < 5; i++) {
            int screen = manager.childContainer.getChildAt(i).getId();
            tap(launcher, tile(manager, i, R.id.overview_screen_item_image));
            Workspace workspace = launcher.getWorkspace();
            assertEquals(screen, ((WorkspaceItem) workspace.getPageAt(workspace.getCurrentPage()).getTag()).id);
            manager = openScreenManager(launcher);
        }
        // A tap on the disabled first tile enables it again.
        tap(launcher, manager.childContainer.getChildAt(0));
        assertEquals(6, launcher.getWorkspace().getChildCount());
        assertEquals(0, screensInDatabase(launcher, "enabled=0"));
        assertShowsItsScreen(manager, 0);
    }

    /**
     * A full press and release, as the hardware key gives them.
     */
    private static void back(Launcher launcher) {
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backClosesTheManagerAndNeverEndsTheHomeScreen() {
        Launcher launcher = start();
        openScreenManager(launcher);
        back(launcher);
        assertNull(launcher.findViewById(R.id.overview_panel));
        // With the manager closed, back leaves the launcher running.
        back(launcher);
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void theDesktopHintShowsTheFirstTimeAndGoesForGoodOnATap() throws Exception {
        Launcher launcher = start();
        View cling = launcher.findViewById(R.id.launcher_cling_customize);
        // The hint may appear only after real time passes, so each round sleeps before idling: at
        // most 100 rounds of 50 ms, about five seconds.
        for (int i = 0; i < 100 && cling.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, cling.getVisibility());
        assertEquals(View.VISIBLE, cling.findViewById(R.id.launcher_clings_content).getVisibility());

        cling.performClick();
        // The tap removes the hint, and a newly started Launcher adds none, so the dismissal is
        // stored.
        assertNull(launcher.findViewById(R.id.launcher_cling_customize));
        assertNull(start().findViewById(R.id.launcher_cling_customize));
    }
}
