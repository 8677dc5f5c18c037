/*
 * Robolectric tests for the info pages, which a rightward swipe on the first home screen opens in
 * front of the launcher. A single launcher is created lazily by openInfoPages and reused for the
 * rest of the test, so the panel keeps its page between openings. Helpers feed the test fake
 * memory totals, running processes, per-process memory, storage volumes and media sizes, and
 * reflection reads the private fields that hold what the memory and storage rings draw. The tests
 * check page titles and refresh on page entry, the quick-settings toggles and the broadcasts they
 * follow, the memory cleanup on tap, and the storage breakdown with its link to settings.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The info pages, opened from the running launcher by a swipe right on its first screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    /**
     * 1 MB here is 1,048,576 bytes. The expected figures are built from this constant and then
     * formatted by Formatter, the same way the launcher formats them.
     */
    private static final long MB = 1024 * 1024;
    /** Where the clean and quick-settings pages stand among the pages. */
    private static final int CLEAN = 1, QUICK_SETTINGS = 3;
    private final Application app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    /** The device's media store: the bytes of each media type. */
    public static class MediaSizes extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Other readers of the media store (the music panel) find it empty.
            if (args != null) {
                cursor.addRow(new Object[] {Long.parseLong(args[0]) * 100 * MB});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A swipe right on the first home screen opens the info pages before it; the first time a swipe moves on to the clean page. */
    private InfoPanel openInfoPages() {
        // The first call builds the launcher and, after opening the panel, swipes forward CLEAN
        // times (once) to reach the clean page. Later calls only swipe the panel open again and
        // leave it on the page it had before.
        boolean first = launcher == null;
        if (first) {
            launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        }
        swipe(launcher.getWorkspace(), 0.1f, 0.8f);
        InfoPanel panel = (InfoPanel) launcher.findViewById(R.id.info_panel);
        for (int i = 0; first && i < CLEAN; i++) {
            swipe(panel, 0.8f, 0.1f);
        }
        return panel;
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads a private field declared on the object's own runtime class, not on a superclass, so
     * the field names must match that class exactly.
     */
    private static Object field(Object view, String name) throws Exception {
        Field field = view.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }

    /**
     * Gives the drawable resource id that the toggle's image was inflated from, so tests can
     * compare the icon with R.drawable constants.
     */
    private static int iconOf(View toggle) {
        return shadowOf(((ImageView) toggle.findViewById(R.id.image_view)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The start and end points are fractions of the panel width, at a fixed y of 100. One move
     * goes to the midpoint, and then twenty rounds of 50 ms idling plus computeScroll let the page
     * settle.
     */
    static void swipe(PagedView panel, float from, float to) {
        int width = panel.getWidth();
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * from, 100, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, width * (from + to) / 2, 100, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width * to, 100, 0));
        for (int i = 0; i < 20; i++) {
            idle(50);
            panel.computeScroll();
        }
    }

    /**
     * Total memory goes into TotalMemoryCache and available memory into the shadow activity
     * manager, both in MB. The shadow is returned so that a test can also set running processes on
     * it.
     */
    private ShadowActivityManager deviceMemory(long totalMb, long availableMb) {
        TotalMemoryCache.saveTotalMemory(app, totalMb * MB);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = availableMb * MB;
        ShadowActivityManager activities = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        activities.setMemoryInfo(memory);
        return activities;
    }

    /** The memory ring's figure, once the page has been shown and has read it. */
    private String usedMemory(View ring) throws Exception {
        // Polls for up to 100 rounds of a 10 ms sleep plus looper idling until the ring's text is
        // set. Once the text is set the loop exits at once, so later calls read the current value,
        // which earlier idling must already have refreshed.
        for (int i = 0; i < 100 && field(ring, "detailText") == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return (String) field(ring, "detailText");
    }

    /**
     * Builds the expected ring text for a given number of used MB from the same string resource
     * and formatter that the launcher uses.
     */
    private String used(long mb) {
        return app.getString(R.string.info_clean_memory_detail, Formatter.formatFileSize(app, mb * MB));
    }

    @Test
    public void aSwipeBeforeTheFirstScreenOpensThePagesWhichShowTheirTitlesAndAreShownAsTheUserMoves() throws Exception {
        // 2048 MB total with 512 MB available means 1536 MB in use.
        deviceMemory(2048, 512);
        InfoPanel panel = openInfoPages();
        // Five pages, with the clean page at index 1 and quick settings at index 3.
        assertEquals(5, panel.getChildCount());
        TextView title = (TextView) panel.getPageAt(CLEAN).findViewById(R.id.info_common_logo);
        assertEquals(app.getString(R.string.info_clean_title), title.getText().toString());
        assertNotNull(title.getCompoundDrawables()[1]);
        title = (TextView) panel.getPageAt(QUICK_SETTINGS).findViewById(R.id.info_common_logo);
        assertEquals(app.getString(R.string.page_title_quicksettings), title.getText().toString());
        assertNotNull(title.getCompoundDrawables()[1]);
        View ring = panel.getPageAt(CLEAN).findViewById(R.id.info_clean_memory);
        assertEquals("the page reached is shown", used(1536), usedMemory(ring));

        swipe(panel, 0.8f, 0.1f);
        assertEquals(CLEAN + 1, panel.getCurrentPage());
        assertEquals((CLEAN + 1) * panel.getWidth(), panel.getScrollX());
        // The memory changes while the clean page is off screen, so the ring must keep its old
        // 1536 MB figure until that page is shown again.
        deviceMemory(2048, 1024);
        assertEquals(used(1536), usedMemory(ring));
        swipe(panel, 0.1f, 0.8f);
        assertEquals(CLEAN, panel.getCurrentPage());
        // On returning to the page it reads again: 2048 − 1024 = 1024 MB in use.
        assertEquals("shown again on the way back", used(1024), usedMemory(ring));

        // Back hides the panel without finishing the activity. Reopening the panel must show the
        // clean page again and read 2048 − 1536 = 512 MB.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(launcher.isFinishing());
        deviceMemory(2048, 1536);
        openInfoPages();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(used(512), usedMemory(ring));
    }

    @Test
    public void quickSettingsSwitchAndFollowTheDevice() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off so that the first tap has to switch it on.
        wifi.setWifiEnabled(false);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        View page = openInfoPages().getPageAt(QUICK_SETTINGS);
        View wifiToggle = page.findViewById(R.id.info_setting_panel_wifi);
        View bluetoothToggle = page.findViewById(R.id.info_setting_panel_bluetooth);
        View soundToggle = page.findViewById(R.id.info_setting_panel_sound);
        View brightnessToggle = page.findViewById(R.id.info_setting_panel_bright);
        assertEquals("Wi-Fi", ((TextView) wifiToggle.findViewById(R.id.text_view)).getText().toString());

        wifiToggle.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.info_settings_wifi_open, iconOf(wifiToggle));
        // The state is changed behind the toggle's back. The broadcast is what makes the icon
        // follow the device.
        wifi.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.info_settings_wifi_close, iconOf(wifiToggle));

        bluetoothToggle.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.info_bluetooth_open, iconOf(bluetoothToggle));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.info_bluetooth_close, iconOf(bluetoothToggle));

        soundToggle.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(R.drawable.info_settings_ring_close, iconOf(soundToggle));
        soundToggle.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(R.drawable.info_settings_ring_open, iconOf(soundToggle));
        // Each step sets the ringer mode (normal for the first two, vibrate for the third) and
        // then sends an action. With the mode still normal, the first action must give the closed
        // icon, the ringer-changed action with normal mode gives the open icon, and vibrate gives
        // the closed icon.
        String[] soundActions = {"com.android.sound.off", AudioManager.RINGER_MODE_CHANGED_ACTION, AudioManager.RINGER_MODE_CHANGED_ACTION};
        int[] soundIcons = {R.drawable.info_settings_ring_close, R.drawable.info_settings_ring_open, R.drawable.info_settings_ring_close};
        for (int i = 0; i < soundActions.length; i++) {
            audio.setRingerMode(i < 2 ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_VIBRATE);
            app.sendBroadcast(new Intent(soundActions[i]));
            ShadowLooper.idleMainLooper();
            assertEquals(soundIcons[i], iconOf(soundToggle));
        }

        // Each tap moves one step through this cycle: 63, 127, 191, 255, then 178 with the
        // automatic mode flag set to 1, then back to 63. The window brightness follows each level
        // as a fraction of 255, for example 63 / 255 ≈ 0.247.
        int[] levels = {63, 127, 191, 255, 178, 63};
        int[] icons = {R.drawable.info_settings_bright_25, R.drawable.info_settings_bright_50, R.drawable.info_settings_bright_75,
                R.drawable.info_settings_bright_100, R.drawable.info_settings_bright_a, R.drawable.info_settings_bright_25};
        for (int i = 0; i < levels.length; i++) {
            brightnessToggle.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(levels[i], Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
            assertEquals(levels[i] / 255f, launcher.getWindow().getAttributes().screenBrightness, 0.001f);
            assertEquals(levels[i] == 178 ? 1 : 0, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
            assertEquals(icons[i], iconOf(brightnessToggle));
        }
        // A change to the brightness setting alone is picked up through the content observer
        // notification.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        app.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.info_settings_bright_100, iconOf(brightnessToggle));
        // The battery-mode broadcast also makes the toggle read the setting again, so 127 shows
        // the 50% icon.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
        app.sendBroadcast(new Intent("com.zenlanor.cma.battery.modeReceiver"));
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.info_settings_bright_50, iconOf(brightnessToggle));

        String[] screens = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_SOUND_SETTINGS,
                Settings.ACTION_DISPLAY_SETTINGS};
        View[] toggles = {wifiToggle, bluetoothToggle, soundToggle, brightnessToggle};
        // A long press on each toggle must be handled and must open that toggle's system settings
        // screen.
        for (int i = 0; i < toggles.length; i++) {
            assertTrue(toggles[i].performLongClick());
            assertEquals(screens[i], shadowOf(launcher).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void tappingTheMemoryRingEndsOtherAppsAndShowsWhatWasFreed() throws Exception {
        ShadowActivityManager activities = deviceMemory(2048, 512);
        // Only the other app's 300 MB is expected in the toast, so the launcher's own 100 MB
        // process must not be counted as freed.
        ProcessMemoryShadow.setHeldMemory("com.example.game", 300 * MB);
        ProcessMemoryShadow.setHeldMemory(app.getPackageName(), 100 * MB);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.example.game", 2, new String[] {"com.example.game"});
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), new String[] {app.getPackageName()});
        activities.setProcesses(Arrays.asList(other, own));
        View ring = openInfoPages().getPageAt(CLEAN).findViewById(R.id.info_clean_memory);
        assertEquals(used(1536), usedMemory(ring));

        ring.performClick();
        // The cleanup runs during this second of idling and must end the other app as a background
        // package.
        idle(1000);
        assertEquals("com.example.game", activities.getBackgroundPackage());
        assertEquals(app.getString(R.string.memory_optimized, Formatter.formatFileSize(app, 300 * MB)), ShadowToast.getTextOfLatestToast());
        idle(1100);
        // After a further 1.1 s the ring reads 1536 − 300 = 1236 MB in use, while the shadow still
        // reports 512 MB available.
        assertEquals(used(1236), usedMemory(ring));
    }

    @Test
    public void theStorageRingShowsTheVolumesAndOpensStorageSettings() throws Exception {
        File volume = new File(app.getCacheDir(), "sdcard");
        volume.mkdirs();
        StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        shadowOf(storage).addStorageVolume(new StorageVolume.Builder("primary", volume, "Internal", UserHandle.of(0),
                Environment.MEDIA_MOUNTED).build());
        // 2,560,000 blocks with 1,280,000 of them free and available. At the 4096-byte block size
        // that total uses, the volume holds 10,485,760,000 bytes and is half used.
        ShadowStatFs.registerStats(volume, 2560000, 1280000, 1280000);
        // Lets the storage ring read per-type media sizes: the queried types are expected to come
        // back as 200, 300 and 100 MB.
        Robolectric.buildContentProvider(MediaSizes.class).create("media");
        View ring = openInfoPages().getPageAt(CLEAN).findViewById(R.id.info_clean_storage);
        idle(100);

        long total = 2560000L * 4096;
        long used = total / 2;
        assertEquals(app.getString(R.string.info_clean_storage_detail, Formatter.formatFileSize(app, used),
                Formatter.formatFileSize(app, total)), field(ring, "detailText"));
        assertEquals("50%", field(ring, "percentText"));
        // The window is laid out again at another width: the texts stay where they were on the ring.
        float percentOffset = (Integer) field(ring, "centerX") - (Float) field(ring, "percentX");
        float detailOffset = (Integer) field(ring, "centerX") - (Float) field(ring, "detailX");
        View window = launcher.getWindow().getDecorView();
        // Lays out the whole window again at three quarters of its width to move the ring's
        // centre.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth() * 3 / 4, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        assertEquals(percentOffset, (Integer) field(ring, "centerX") - (Float) field(ring, "percentX"), 0.01f);
        assertEquals(detailOffset, (Integer) field(ring, "centerX") - (Float) field(ring, "detailX"), 0.01f);
        Object[] segments = (Object[]) field(ring, "segments");
        // The first three segments are the media sizes as shares of the total. The fourth is the
        // rest of the used space, used − 600 MB.
        float[] shares = {200f * MB / total, 300f * MB / total, 100f * MB / total, (used - 600f * MB) / total};
        for (int i = 0; i < 4; i++) {
            assertEquals(shares[i], (Float) field(segments[i], "value"), 0.0001f);
        }

        ring.performClick();
        assertEquals(Settings.ACTION_MEMORY_CARD_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        // With activity checking on, the settings intent no longer resolves, so the second tap
        // must show the no-settings toast and not throw.
        shadowOf(app).checkActivities(true);
        ring.performClick();
        assertEquals(app.getString(R.string.info_clean_no_storage_settings), ShadowToast.getTextOfLatestToast());
    }
}
