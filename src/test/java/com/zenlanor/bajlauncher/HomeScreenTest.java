/*
 * Robolectric tests that start the launcher activity on a device where two launchable activities
 * have been registered, then check what its home screen shows and does. The setup method registers
 * both activities before each test, and every test builds its own launcher through start(). From
 * there the tests look up icons by the component their tag points to, drive page changes with
 * synthetic touch streams, and read the wallpaper offset through reflection. They also check
 * clicks that start apps, a blurred wallpaper that follows a changed-wallpaper broadcast, and the
 * receivers declared for the package.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home screen as the Launcher start brings it up, on apps installed for the run. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The dialer is expected on page 0 and the camera on page 1, so a mix-up between the two pages
     * shows up in the first test.
     */
    private static final ComponentName DIALER = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
    private static final ComponentName CAMERA = new ComponentName("com.android.camera2", "com.android.camera.CameraLauncher");

    private Application app;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        // The loop variable shadows the field of the same name, so the package manager is reached
        // through this.app.
        for (ComponentName app : new ComponentName[] {DIALER, CAMERA}) {
            shadowOf(this.app.getPackageManager()).addActivityIfNotPresent(app);
            // Each activity needs a MAIN/LAUNCHER filter as well as its registration, or a query
            // for launchable apps would not return it.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(this.app.getPackageManager()).addIntentFilterForActivity(app, filter);
        }
    }

    private static Launcher start() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * Returns null when no child of the page's cell container has a tag whose intent names the
     * component, which lets tests assert that an app is absent from a page.
     */
    private static TextView iconOf(Launcher launcher, int page, ComponentName component) {
        CellLayout cells = (CellLayout) launcher.getWorkspace().getPageAt(page);
        for (int i = 0; i < cells.childContainer.getChildCount(); i++) {
            View child = cells.childContainer.getChildAt(i);
            // The cast assumes every child on a page carries a RemovableItemInfo tag; any other
            // tag would throw ClassCastException.
            if (component.equals(((RemovableItemInfo) child.getTag()).intent.getComponent())) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsTheSavedAppsOnTheirPagesAndCells() {
        Launcher launcher = start();
        // Five home screens, then the app list's page.
        assertEquals(6, launcher.getWorkspace().getChildCount());
        TextView dialer = iconOf(launcher, 0, DIALER);
        assertNotNull(dialer);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) dialer.getLayoutParams();
        assertEquals(0, lp.cellX);
        assertEquals(3, lp.cellY);
        assertTrue(dialer.getText().length() > 0);
        assertNotNull(dialer.getCompoundDrawables()[1]);
        // Row 3 has to place the icon more than two icon heights below the top of its page, so
        // this fails if the cell coordinates are ignored during layout.
        assertTrue(dialer.getTop() > dialer.getHeight() * 2);
        assertNotNull(iconOf(launcher, 1, CAMERA));
        assertNull(iconOf(launcher, 0, CAMERA));
    }

    /**
     * Sends a down event, four evenly spaced moves 20 ms apart and an up event at 100 ms, then
     * gives the fling one second to settle in 20 rounds of 50 ms idling plus computeScroll.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            view.computeScroll();
        }
    }

    /**
     * Reads the private xOffset of the WallpaperView by reflection, because the test has no other
     * way to see how far the wallpaper has panned.
     */
    private static float wallpaperOffset(Launcher launcher) throws Exception {
        Field xOffset = WallpaperView.class.getDeclaredField("xOffset");
        xOffset.setAccessible(true);
        return xOffset.getFloat(launcher.getWallpaperView());
    }

    @Test
    public void swipingMovesOnePageAndPansTheWallpaper() throws Exception {
        Launcher launcher = start();
        Workspace workspace = launcher.getWorkspace();
        int width = workspace.getWidth();
        assertEquals(0f, wallpaperOffset(launcher), 0f);

        // A drag across 70% of the width toward the left moves to the next page.
        swipe(workspace, width * 0.8f, width * 0.1f);
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(width, workspace.getScrollX());
        // The expected 0.2 equals page 1 divided by 5, the highest index among the six pages.
        assertEquals(0.2f, wallpaperOffset(launcher), 0.001f);

        // This drag covers only 5% of the width, too little to change the page.
        swipe(workspace, width * 0.5f, width * 0.45f);
        assertEquals("a short drag springs back", 1, workspace.getCurrentPage());

        swipe(workspace, width * 0.1f, width * 0.8f);
        assertEquals(0, workspace.getCurrentPage());
        assertEquals(0f, wallpaperOffset(launcher), 0f);
    }

    @Test
    public void tappingAnIconStartsItsAppAndAGoneAppShowsAMessage() {
        Launcher launcher = start();
        // With activity checking on, starting an intent that no activity resolves throws, which is
        // the path that leads to the not-found toast.
        shadowOf(app).checkActivities(true);
        iconOf(launcher, 0, DIALER).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DIALER, started.getComponent());

        shadowOf(app.getPackageManager()).removePackage(DIALER.getPackageName());
        iconOf(launcher, 0, DIALER).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());

        // A package with no launchable activity must start nothing and must not throw.
        launcher.launchApp("com.example.gone");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Polls the view with real sleeps rather than looper idling, for up to 100 × 20 ms = 2 s. It
     * returns the final state either way so that the caller's assertion makes the decision.
     */
    private static boolean awaitBlur(WallpaperView view, boolean wanted) throws InterruptedException {
        for (int i = 0; i < 100 && view.hasWallpaper() != wanted; i++) {
            Thread.sleep(20);
        }
        return view.hasWallpaper();
    }

    @Test
    public void aNewWallpaperIsBlurredBehindThePagesWhileBlurIsOn() throws Exception {
        Launcher launcher = start();
        // Alternating black and white columns give a bitmap that blurring visibly changes.
        Bitmap stripes = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                stripes.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        WallpaperManager.getInstance(app).setBitmap(stripes);
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertTrue(awaitBlur(launcher.getWallpaperView(), true));

        // With blur turned off, a second change broadcast must leave the view without a wallpaper.
        prefs.DesktopPrefs.setWallpaperBlurEnabled(app, false);
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertFalse(awaitBlur(launcher.getWallpaperView(), false));
    }

    @Test
    public void theReceiversAreRegistered() {
        // Each of the two actions must reach exactly one receiver declared in this package.
        for (String action : new String[] {Intent.ACTION_WALLPAPER_CHANGED, Intent.ACTION_USER_INITIALIZE}) {
            assertEquals(action, 1, app.getPackageManager().queryBroadcastReceivers(
                    new Intent(action).setPackage(app.getPackageName()), 0).size());
        }
    }
}
