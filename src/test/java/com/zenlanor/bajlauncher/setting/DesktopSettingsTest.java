/*
 * Exercises the desktop settings screen from a live launcher. Setup sets a striped wallpaper and
 * waits until the launcher reports a blurred copy, and openSettings presses the menu key, builds
 * the started DesktopSettings and idles the main looper. Preferences are found and clicked by key
 * through the list's adapter. Tests cover the default-home toggle and its chooser, the blur switch
 * and its persistence, and the hide-and-show delay bar with the launcher hiding its pages. They
 * also cover the reset dialog that clears app data and ends the process through ProcessKillShadow,
 * recreation, and the feedback and About targets.
 */
package com.zenlanor.bajlauncher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.LauncherApplication;
import com.zenlanor.bajlauncher.ProcessKillShadow;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.WelcomeActivity;

/** Desktop settings and About, opened from the running launcher with its menu key. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessKillShadow.class)
public class DesktopSettingsTest {
    private Application app;
    private Launcher launcher;

    @Before
    public void startLauncher() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Alternating blue and white columns give the wallpaper detail, so it is not one flat
        // colour.
        Bitmap stripes = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                stripes.setPixel(x, y, x % 2 == 0 ? Color.BLUE : Color.WHITE);
            }
        }
        WallpaperManager.getInstance(app).setBitmap(stripes);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The blurred backdrop must be ready before any test runs.
        assertTrue(awaitBlur(true));
    }

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), sleeping the test thread instead of
     * idling the looper. It returns the last reading, so a timeout shows up in the caller's
     * assertion.
     */
    private boolean awaitBlur(boolean wanted) throws InterruptedException {
        for (int i = 0; i < 100 && launcher.hasBlurredWallpaper() != wanted; i++) {
            Thread.sleep(20);
        }
        return launcher.hasBlurredWallpaper();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private ActivityController<DesktopSettings> openSettings() {
        // Sends both halves of the menu key press. The launcher answers by starting the settings
        // screen, whose intent is checked and then used to build it.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Intent intent = nextStarted();
        assertEquals(DesktopSettings.class.getName(), intent.getComponent().getClassName());
        ActivityController<DesktopSettings> settings = Robolectric.buildActivity(DesktopSettings.class, intent).setup();
        // Runs what the new screen posted during setup before tests look up its rows.
        ShadowLooper.idleMainLooper();
        return settings;
    }

    private static ListView list(DesktopSettings settings) {
        return (ListView) settings.findViewById(android.R.id.list);
    }

    /**
     * Scans the adapter rather than the visible rows, so preferences scrolled off screen are found
     * too; returns null for an unknown key.
     */
    private static Preference pref(DesktopSettings settings, String key) {
        ListAdapter adapter = list(settings).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Preference p = (Preference) adapter.getItem(i);
            if (key.equals(p.getKey())) {
                return p;
            }
        }
        return null;
    }

    /**
     * Clicks through the ListView using the adapter's view at that position, the same route a user
     * tap takes to the preference, then idles. An unknown key fails with the key as the message.
     */
    private static void click(DesktopSettings settings, String key) {
        ListView list = list(settings);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(key);
    }

    private static boolean checked(DesktopSettings settings, String key) {
        return ((CheckBoxPreference) pref(settings, key)).isChecked();
    }

    @Test
    public void theMenuKeyOpensTheSettingsOverTheBlurredWallpaper() {
        DesktopSettings settings = openSettings().get();
        assertFalse(settings.isFinishing());
        assertNotNull(settings.findViewById(R.id.base).getBackground());
        assertEquals(app.getString(R.string.default_desktop_settings),
                ((TextView) settings.findViewById(R.id.title)).getText().toString());
        for (String key : new String[] {"set_default_desktop", "set_hide_and_show_check", "set_hide_and_show_seek",
                "set_wallpaper_blur", "reset_launcher", "user_feedback", "about_desktop"}) {
            assertNotNull(key, pref(settings, key));
        }
        // More than four rows are actually laid out, not just present in the adapter.
        assertTrue(list(settings).getChildCount() > 4);

        // The home option returns to the launcher with CLEAR_TOP, so the screens above it are
        // dropped.
        assertTrue(settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        Intent back = nextStarted();
        assertEquals(Launcher.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void defaultDesktopClearsThePreferredHomeAndBringsUpTheChooser() {
        PackageManager pm = app.getPackageManager();
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        ComponentName me = new ComponentName(app, Launcher.class);
        // Registering the launcher as the preferred home makes the checkbox start checked.
        pm.addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null, me);
        ActivityController<DesktopSettings> controller = openSettings();
        DesktopSettings settings = controller.get();
        assertTrue(checked(settings, "set_default_desktop"));

        // Unchecking clears every preferred activity of this package.
        click(settings, "set_default_desktop");
        assertFalse(checked(settings, "set_default_desktop"));
        assertEquals(0, pm.getPreferredActivities(new java.util.ArrayList<IntentFilter>(),
                new java.util.ArrayList<ComponentName>(), app.getPackageName()));

        // Checking again does not set a preference by itself. It starts the MAIN/HOME intent for
        // the chooser, leaves WelcomeActivity disabled and keeps the box unchecked.
        click(settings, "set_default_desktop");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_MAIN, chooser.getAction());
        assertTrue(chooser.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("WelcomeActivity is a home only for a moment", PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, WelcomeActivity.class)));
        assertFalse(checked(settings, "set_default_desktop"));

        // Once the launcher is preferred again, as after a chooser pick, pause and resume make the
        // screen read the preference again and check the box.
        pm.addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null, me);
        controller.pause().resume();
        assertTrue("the user picked this launcher in the chooser", checked(settings, "set_default_desktop"));
    }

    @Test
    public void wallpaperBlurSwitchesTheHomeBackdropAndLasts() throws Exception {
        ActivityController<DesktopSettings> controller = openSettings();
        assertTrue(checked(controller.get(), "set_wallpaper_blur"));
        // Switching blur off reaches the running launcher, which drops its blurred backdrop.
        click(controller.get(), "set_wallpaper_blur");
        assertFalse(awaitBlur(false));
        // After the settings screen is torn down, a fresh launcher starts unblurred, which shows
        // the choice was stored. The 100 ms sleep gives any blur work time to appear.
        controller.pause().stop().destroy();

        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Thread.sleep(100);
        assertFalse(launcher.hasBlurredWallpaper());
        DesktopSettings settings = openSettings().get();
        assertFalse(settings.isFinishing());
        assertFalse(checked(settings, "set_wallpaper_blur"));
        // Switching blur back on blurs the launcher again.
        click(settings, "set_wallpaper_blur");
        assertTrue(checked(settings, "set_wallpaper_blur"));
        assertTrue(awaitBlur(true));
    }

    /**
     * Sends a down, five evenly spaced moves 20 ms apart, and an up at 120 ms along the view's
     * middle row. For example, from 0 to 200 the moves land at 40, 80, 120, 160 and 200.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * A down and an up 50 ms apart at (10, 10), which the view handles as a tap.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void hideAndShowUnlocksTheDelayBarAndTheLauncherHidesItsPagesAfterIt() {
        LauncherAppState state = LauncherAppState.getInstance();
        DesktopSettings settings = openSettings().get();
        SeekBar bar = (SeekBar) settings.findViewById(R.id.hideandshow_bar);
        TextView seconds = (TextView) settings.findViewById(R.id.time);
        // Dragging the whole bar while the feature is off leaves progress at 0.
        drag(bar, 0, bar.getWidth());
        assertEquals("locked while off", 0, bar.getProgress());

        // Turning the feature on shows the default of 8 s and pushes it to the shared state.
        click(settings, "set_hide_and_show_check");
        assertTrue(checked(settings, "set_hide_and_show_check"));
        assertEquals("8s", seconds.getText().toString());
        assertTrue(state.isHideAndShowEnabled());
        assertEquals(8, state.getHideAndShowDelay());
        View pages = launcher.getWorkspace();
        // After 7 s the pages still show; one more second reaches the 8 s delay and hides them. A
        // tap on the launcher window brings them back.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, pages.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, pages.getVisibility());
        tap(launcher.getWindow().getDecorView());
        assertEquals(View.VISIBLE, pages.getVisibility());

        // Dragging past either end clamps the delay to 30 s or 2 s, and the stored preference
        // follows the bar.
        drag(bar, bar.getWidth() / 2f, bar.getWidth() + 10);
        assertEquals("30s", seconds.getText().toString());
        assertEquals(30, state.getHideAndShowDelay());
        assertEquals(30, prefs.DesktopPrefs.getHideAndShowDelay(app));
        drag(bar, bar.getWidth(), -10);
        assertEquals("2s", seconds.getText().toString());
        assertEquals(2, state.getHideAndShowDelay());

        // Turning the feature off clears both the state and the preference and locks the bar
        // again. The pages then stay up well past any delay.
        click(settings, "set_hide_and_show_check");
        assertFalse(checked(settings, "set_hide_and_show_check"));
        assertFalse(state.isHideAndShowEnabled());
        assertFalse(prefs.DesktopPrefs.isHideAndShowEnabled(app));
        drag(bar, 0, bar.getWidth());
        assertEquals("locked again", 0, bar.getProgress());
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, pages.getVisibility());
    }

    @Test
    public void everyBarPositionSettlesOnASecondsValueThatItShows() {
        DesktopSettings settings = openSettings().get();
        click(settings, "set_hide_and_show_check");
        SeekBar bar = (SeekBar) settings.findViewById(R.id.hideandshow_bar);
        TextView seconds = (TextView) settings.findViewById(R.id.time);
        // Every progress value from 0 to 100 must map to a stored delay between 2 and 30, and the
        // label and shared state must show that delay. The bar must also settle on the progress
        // for that delay, so the thumb never rests between values.
        for (int p = 0; p <= 100; p++) {
            bar.setProgress(p);
            int stored = prefs.DesktopPrefs.getHideAndShowDelay(app);
            assertTrue(p + " -> " + stored, stored >= 2 && stored <= 30);
            assertEquals(stored + "s", seconds.getText().toString());
            assertEquals(stored, LauncherAppState.getInstance().getHideAndShowDelay());
            assertEquals(prefs.DesktopPrefs.delayToProgress(stored), bar.getProgress());
        }
    }

    private DialogFragment resetDialog(DesktopSettings settings) {
        click(settings, "reset_launcher");
        // The confirmation is a support DialogFragment found by its tag.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("InfoDialogFragment");
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void resetAsksFirstThenClearsTheDataAndEndsTheProcess() throws Exception {
        // Writing a preference makes sure shared_prefs exists, so its removal later proves the
        // reset ran.
        prefs.DesktopPrefs.setWallpaperBlurEnabled(app, false);
        File data = new File(app.getApplicationInfo().dataDir);
        assertTrue(new File(data, "shared_prefs").exists());
        assertTrue(new File(data, "databases").exists());
        DesktopSettings settings = openSettings().get();

        DialogFragment dialog = resetDialog(settings);
        View content = dialog.getView();
        assertEquals(app.getString(R.string.reset_default_value), ((TextView) content.findViewById(R.id.tip_content)).getText().toString());
        assertEquals(app.getString(R.string.cancel), ((TextView) content.findViewById(R.id.tip_btn2_text)).getText().toString());
        // The second button cancels: the dialog goes away, the data stays and the process lives.
        content.findViewById(R.id.tip_btn2_text).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("InfoDialogFragment"));
        assertTrue(new File(data, "shared_prefs").exists());
        assertFalse(ShadowProcess.wasKilled(Process.myTid()));

        // The first button confirms. The kill arrives later on the main looper, where
        // ProcessKillShadow throws Killed, so the loop sleeps and idles up to 100 times until that
        // exception is seen.
        resetDialog(settings).getView().findViewById(R.id.tip_btn1_text).performClick();
        boolean killed = false;
        for (int i = 0; i < 100 && !killed; i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (ProcessKillShadow.Killed e) {
                killed = true;
            }
        }
        assertTrue(killed);
        assertTrue(ShadowProcess.wasKilled(Process.myTid()));
        // The reset removed both the preference files and the databases.
        assertFalse(new File(data, "shared_prefs").exists());
        assertFalse(new File(data, "databases").exists());
    }

    @Test
    public void theSettingsComeBackWhenTheScreenIsRecreated() {
        ActivityController<DesktopSettings> controller = openSettings();
        // After recreation the preference list is back, and the reset dialog still opens on the
        // new instance.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        DesktopSettings settings = controller.get();
        assertFalse(settings.isFinishing());
        assertNotNull(pref(settings, "set_wallpaper_blur"));
        resetDialog(settings);
    }

    @Test
    public void feedbackAndAboutOpenTheirTargets() throws Exception {
        DesktopSettings settings = openSettings().get();
        // Feedback and About each start an intent. The About page shows the version, and its three
        // links each start an intent with the expected data; the last is a SENDTO mail intent.
        click(settings, "user_feedback");
        assertEquals("http://feedback.example/app", nextStarted().getDataString());
        click(settings, "about_desktop");
        Intent about = nextStarted();
        assertEquals(AboutDesktop.class.getName(), about.getComponent().getClassName());

        AboutDesktop page = Robolectric.buildActivity(AboutDesktop.class, about).setup().get();
        assertFalse(page.isFinishing());
        assertNotNull(page.findViewById(R.id.base).getBackground());
        assertEquals("Version 1.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        page.findViewById(R.id.fb_container).performClick();
        assertEquals("http://m.social.example/app-page", nextStarted().getDataString());
        page.findViewById(R.id.gp_container).performClick();
        assertEquals("https://www.social.example/app-page", nextStarted().getDataString());
        page.findViewById(R.id.bottom_text).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());

        // LauncherApplication keeps its live activities in a private list, read here by
        // reflection. Building an activity adds it to the list and destroying it removes it.
        Field field = LauncherApplication.class.getDeclaredField("activities");
        field.setAccessible(true);
        List<?> live = (List<?>) field.get(app);
        ActivityController<CmaFragmentSupportActivity> page2 = Robolectric.buildActivity(CmaFragmentSupportActivity.class).setup();
        assertTrue(live.contains(page2.get()));
        page2.destroy();
        assertFalse(live.contains(page2.get()));
    }
}
