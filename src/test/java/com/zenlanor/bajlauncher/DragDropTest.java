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
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drag and drop on the home screen, the delete target and folders, from the Launcher start. */
@RunWith(RobolectricTestRunner.class)
public class DragDropTest {
    private static final ComponentName DIALER = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
    private static final ComponentName CONTACTS = new ComponentName("com.android.contacts", "com.android.contacts.activities.PeopleActivity");
    private static final ComponentName CAMERA = new ComponentName("com.android.camera2", "com.android.camera.CameraLauncher");
    private static final ComponentName CALCULATOR = new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator");
    private static final ComponentName CLOCK = new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock");

    private Application app;
    private Launcher launcher;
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

    private int[] centerOf(View view) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(view, loc);
        return new int[] {loc[0] + view.getWidth() / 2, loc[1] + view.getHeight() / 2};
    }

    private void touch(int action, int x, int y) {
        time += 20;
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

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
        assertEquals(View.INVISIBLE, dialer.getVisibility());

        int[] over = centerOf(contacts);
        touch(MotionEvent.ACTION_MOVE, over[0], over[1]);
        touch(MotionEvent.ACTION_MOVE, over[0] + 1, over[1]);
        idle(300);
        assertEquals("the contacts icon made room", 2, ((CellLayout.LayoutParams) contacts.getLayoutParams()).cellX);
        touch(MotionEvent.ACTION_UP, over[0] + 1, over[1]);
        idle(300);
        assertFalse(launcher.getDragController().isDragging());
        assertEquals(View.VISIBLE, dialer.getVisibility());
        long screen0 = launcher.getWorkspace().getScreens().get(0).id;
        assertArrayEqualsL(new long[] {screen0, 1, 3, -100}, row(((CellTag) dialer.getTag()).id));
        assertArrayEqualsL(new long[] {screen0, 2, 3, -100}, row(((CellTag) contacts.getTag()).id));

        // Resting at the right edge turns to the next page, where the icon is dropped.
        longPress(dialer);
        int width = launcher.getDragLayer().getWidth();
        touch(MotionEvent.ACTION_MOVE, width - 5, over[1]);
        touch(MotionEvent.ACTION_MOVE, width - 4, over[1]);
        idle(1500);
        assertEquals(1, launcher.getWorkspace().getCurrentPage());
        touch(MotionEvent.ACTION_MOVE, over[0], over[1]);
        touch(MotionEvent.ACTION_UP, over[0], over[1]);
        idle(300);
        assertSame(dialer, itemOn(1, RemovableItemInfo.class, DIALER));
        assertNull(itemOn(0, RemovableItemInfo.class, DIALER));
        assertEquals(launcher.getWorkspace().getScreens().get(1).id, row(((CellTag) dialer.getTag()).id)[0]);
    }

    private static void assertArrayEqualsL(long[] expected, long[] actual) {
        assertNotNull(actual);
        assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(actual));
    }
}
