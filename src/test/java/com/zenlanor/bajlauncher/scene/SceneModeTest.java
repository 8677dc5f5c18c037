/*
 * Drives the scene-mode feature end to end under Robolectric. Each test starts a launcher bound to
 * one SceneModeService instance, taps through the widget, menu, overview, timer and Wi-Fi screens,
 * and reads the chosen scene mode and its priority back from the shared LauncherAppState. The host
 * does not run the services the app starts, so deliver() drains the recorded start intents into
 * onStartCommand and then idles the paused main looper until the service's posted work reaches the
 * launcher. The navigation helpers build on each other: openDisplay goes through openMenu and
 * openTimer through openDisplay, and each asserts the started activity before building it. The
 * store singletons, the timer and connection values and the default time zone are reset around
 * each test so that no state carries over.
 */
package com.zenlanor.bajlauncher.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.zenlanor.bajlauncher.CellTag;
import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.R;

/**
 * Scene modes from the running launcher: it binds SceneModeService (the host hands the binding
 * the service instance and passes on the intents the app starts it with), the scene widget opens
 * the menu, the menu the overview, the overview the timer and Wi-Fi screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneModeTest {
    /**
     * Scene priorities the tests expect: a manual pick leaves MANUAL and a mapped Wi-Fi network
     * leaves WIFI, one below it. The timer test expects one lower still, and mode 0 comes with
     * priority 0 when no source holds a scene.
     */
    private static final int MANUAL = 0x7FFFFFFF;
    private static final int WIFI = 0x7FFFFFFE;

    private Application app;
    private SceneModeService service;
    private Launcher launcher;
    private ServiceController<SceneModeService> controller;
    /**
     * One process-wide instance is shared by the launcher, the service and every test, which is
     * why startLauncher zeroes its timer and connection values.
     */
    private final LauncherAppState state = LauncherAppState.getInstance();
    /**
     * Captured when the test object is built, before setLocalTime replaces the JVM-wide default,
     * so restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startLauncher() {
        app = RuntimeEnvironment.getApplication();
        // Nulls the static instance field of each store so that getInstance does not hand back an
        // object an earlier test filled with rules, Wi-Fi mappings or alarms.
        for (Class<?> store : Arrays.asList(SceneModeManager.class, ConnSettingStore.class, AlarmScheduler.class)) {
            ReflectionHelpers.setStaticField(store, "instance", null);
        }
        state.setTimerMode(0);
        state.setTimerValue(0);
        state.setConnValue(0);
        try {
            // The launcher gets a wallpaper bitmap before it starts. IOException is a checked
            // exception, so it is rethrown as an AssertionError and fails setup.
            WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The service is created first and the binder from its onBind(null) is registered for its
        // component. The bind the launcher makes during setup therefore receives this same
        // instance, which deliver() later feeds intents to.
        controller = Robolectric.buildService(SceneModeService.class).create();
        service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SceneModeService.class),
                service.onBind(null));
        // setup() takes the launcher through create, start and resume; the 100 ms idle then runs
        // what those steps posted.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(100);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static void idle(long ms) {
        // The main looper is paused under Robolectric. idleFor moves its clock forward and runs
        // every message due within that span, delayed ones included, so tests wait out timeouts
        // without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The host's part: the service gets the intents the app started it with. */
    private void deliver() {
        // The first idle lets a pending click post its startService. The loop then drains every
        // recorded start request and passes only the SceneModeService ones to onStartCommand
        // (flags 0, start id 1), dropping any others. The closing 300 ms idle lets the service's
        // replies reach the launcher.
        idle(10);
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (SceneModeService.class.getName().equals(i.getComponent().getClassName())) {
                service.onStartCommand(i, 0, 1);
            }
        }
        idle(300);
    }

    /**
     * Consumes the next started activity, asserts that it targets the expected class, and builds
     * that activity from the same intent so its extras arrive. If no activity was started, the
     * null intent throws.
     */
    private <T extends android.app.Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private ImageView widgetIcon() {
        return (ImageView) launcher.getWorkspace().findViewById(R.id.scene_widget_img);
    }

    private int widgetIconRes() {
        // Reads which drawable resource the widget icon was created from; this is how the tests
        // tell the scene icons apart.
        return shadowOf(widgetIcon().getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the icon's parent, not the icon: clicking the icon itself asks for the manual scene,
     * as the widget tests show.
     */
    private SceneModeSettingMenu openMenu() {
        ((View) widgetIcon().getParent()).performClick();
        return open(SceneModeSettingMenu.class);
    }

    /**
     * Reaches the overview through the menu's auto row, so every screen below is reached by the
     * real navigation chain.
     */
    private SceneModeDisplay openDisplay() {
        openMenu().findViewById(R.id.scene_setting_auto_layout).performClick();
        return open(SceneModeDisplay.class);
    }

    private void assertScene(int mode, int priority) {
        assertEquals(mode, state.getSceneMode());
        assertEquals(priority, state.getScenePriority());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends only a back key down event, then idles so that what the screen posts as it closes,
     * such as its toast, has run before the test checks.
     */
    private static void back(android.app.Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
    }

    /**
     * Simulates a Wi-Fi change. A null SSID clears the active network and leaves the old
     * connection info in place; any other SSID is set as the connected Wi-Fi. The connectivity
     * broadcast lets the app react, and deliver() hands any resulting service start to the
     * service.
     */
    private void network(String ssid) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        if (ssid != null) {
            shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder().setSsid(ssid.getBytes()).build());
        }
        shadowOf(cm).setActiveNetworkInfo(ssid == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        deliver();
    }

    /** Job 1: the widget opens the scene menu; the pick reaches the launcher through the service. */
    @Test
    public void sceneMenuPicksTheScene() {
        SceneModeSettingMenu menu = openMenu();
        // The menu is up and its container got a background drawable.
        assertTrue(!menu.isFinishing() && menu.findViewById(R.id.scene_setting_container).getBackground() != null);
        // The music row's check mark stays hidden until that row is picked; the click shows it and
        // finishes the menu.
        assertEquals(View.GONE, menu.findViewById(R.id.scene_setting_music_ic).getVisibility());
        menu.findViewById(R.id.scene_setting_music_layout).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scene_setting_music_ic).getVisibility());
        assertTrue(menu.isFinishing());
        // The pick reaches the scene only after the service handles the start intent, so without
        // deliver() the state would be unchanged.
        deliver();
        // Music is mode 3 at manual priority: the launcher shows its icon and moves to page 4.
        // Work, mode 1, lands on page 2.
        assertScene(3, MANUAL);
        assertEquals(R.drawable.scene_mode_music_icon, widgetIconRes());
        assertEquals(4, launcher.getWorkspace().getCurrentPage());
        openMenu().findViewById(R.id.scene_setting_work_layout).performClick();
        deliver();
        assertScene(1, MANUAL);
        assertEquals(2, launcher.getWorkspace().getCurrentPage());
    }

    /** Job 2: the overview lists the rules, opens the add screens and deletes rules with their alarms. */
    @Test
    public void overviewListsAndDeletesRules() {
        // Days are read Sunday first, so 0111110 is Monday to Friday, as the overview's day label
        // shows below.
        TimerRule rule = new TimerRule(new TimeOfDay(8, 0), new TimeOfDay(12, 0), new WeekdayPattern("0111110"));
        assertTrue(SceneModeManager.getInstance(app).save(rule, 1));
        // Both edges of the rule get a repeating alarm, so the delete below can be checked to
        // cancel them.
        AlarmScheduler.getInstance(app).scheduleDaily(app, rule.start, 86400, SceneModeService.class, "bajlauncher.scene.mode.timer");
        AlarmScheduler.getInstance(app).scheduleDaily(app, rule.end, 86400, SceneModeService.class, "bajlauncher.scene.mode.timer");
        // Maps the Office SSID to mode 1, the work scene, which the overview lists by its label.
        ConnSettingStore.getInstance(app).setMode("Office", 1);
        SceneModeDisplay display = openDisplay();
        ViewGroup timers = (ViewGroup) display.findViewById(R.id.scene_timer_setting_layout);
        ViewGroup conns = (ViewGroup) display.findViewById(R.id.scene_conn_setting_layout);
        assertEquals("08:00-12:00", text(timers.getChildAt(0), R.id.scene_timer_setting_timestamp_tv));
        assertEquals("MON TUE WED THR FRI ", text(timers.getChildAt(0), R.id.scene_timer_setting_day_week_tv));
        assertEquals("Office", text(conns.getChildAt(0), R.id.scene_conn_setting_ssid_tv));
        assertEquals("工作", text(conns.getChildAt(0), R.id.scene_conn_setting_mode_tv));

        // The two add buttons only start their screens. Each started intent is taken off the queue
        // and its class checked, without building the activity.
        display.findViewById(R.id.scene_mode_timer_setting).performClick();
        assertEquals(SceneModeTimerSetting.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        display.findViewById(R.id.scene_mode_conn_setting).performClick();
        assertEquals(SceneModeConnSetting.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Deleting the one timer row and the one Wi-Fi row must also clear the stored rule, the
        // SSID mapping (getMode then returns -1) and both alarms.
        timers.getChildAt(0).findViewById(R.id.scene_timer_setting_del_btn).performClick();
        conns.getChildAt(0).findViewById(R.id.scene_conn_setting_del_btn).performClick();
        idle(10);
        assertEquals(0, timers.getChildCount() + conns.getChildCount());
        assertTrue(SceneModeManager.getInstance(app).getScheduleValues().isEmpty());
        assertEquals(-1, ConnSettingStore.getInstance(app).getMode("Office"));
        assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    /**
     * Reaches the timer screen through the widget, menu and overview.
     */
    private SceneModeTimerSetting openTimer() {
        SceneModeDisplay display = openDisplay();
        display.findViewById(R.id.scene_mode_timer_setting).performClick();
        return open(SceneModeTimerSetting.class);
    }

    /** Drags the end hand from 06:00 (right) to 12:00 (bottom) of the dial; the start stays at 00:00. */
    private static void dragEndToNoon(SceneModeTimerSetting timer) {
        // On the dial described above, a quarter turn is six hours. The touch starts a distance r
        // to the right of the centre and ends r below it, with r half the shorter half-side so
        // both points fall inside the face.
        View clock = timer.findViewById(R.id.scene_mode_timer_analog_clock);
        int mx = clock.getWidth() / 2;
        int my = clock.getHeight() / 2;
        int r = Math.min(mx, my) / 2;
        // Down, move and up share one down time and carry later event times, so they form a single
        // gesture.
        long t = SystemClock.uptimeMillis();
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, mx + r, my, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, mx, my + r, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, mx, my + r, 0));
        idle(10);
    }

    /** Local time in the default zone becomes the given minute of today's day in UTC terms. */
    private static int setLocalTime(int minuteOfDay) {
        // The zone offset is chosen so that local time reads minuteOfDay plus 30 seconds. For
        // example, with now at 10:15:00 UTC (36,900,000 ms into the day) and minuteOfDay 0, offset
        // = 30,000 − 36,900,000 = −36,870,000, and local time reads 00:00:30. The 30 s keep the
        // clock clear of the minute edge.
        long now = System.currentTimeMillis();
        int offset = (int) (minuteOfDay * 60000L + 30000 - now % 86400000L);
        TimeZone.setDefault(new SimpleTimeZone(offset, "scene-test"));
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 gives the Sunday-first index the
        // day buttons use.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Job 3: the timer screen saves a rule and its two daily alarms; they turn the scene on and off. */
    @Test
    public void timerRuleSwitchesTheSceneOnItsDays() {
        // Sets the local clock to 00:00:30, so the rule saved below is already running when its
        // first alarm fires.
        int day = setLocalTime(0);
        SceneModeTimerSetting timer = openTimer();
        dragEndToNoon(timer);
        assertEquals("Start 00:00", ((TextView) timer.findViewById(R.id.scene_start_time_tv)).getText().toString());
        assertEquals("End 12:00", ((TextView) timer.findViewById(R.id.scene_end_time_tv)).getText().toString());
        int[] days = {R.id.scene_week_sunday_layout, R.id.scene_week_monday_layout, R.id.scene_week_tuesday_layout,
                R.id.scene_week_wednesday_layout, R.id.scene_week_thursday_layout, R.id.scene_week_friday_layout,
                R.id.scene_week_saturday_layout};
        // Only today's button is left untouched. Clicks on the other six decide the rule's days,
        // and today must be among them for the start alarm below to switch the scene.
        for (int i = 0; i < 7; i++) {
            if (i != day) {
                timer.findViewById(days[i]).performClick();
            }
        }
        // Leaving with back saves the rule and shows a toast.
        back(timer);
        assertEquals("时间设定成功", ShadowToast.getTextOfLatestToast());
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Expects one alarm per edge, each repeating every 86,400,000 ms, which is one day.
        assertEquals(2, alarms.size());
        assertEquals(86400000L, alarms.get(0).getIntervalMs());

        // The host does not fire the alarm's PendingIntent, so its saved intent goes to the
        // service directly. At 00:00:30 the 00:00–12:00 rule yields work, mode 1, at the timer
        // priority.
        service.onStartCommand(shadowOf(alarms.get(0).operation).getSavedIntent(), 0, 1);
        idle(300);
        assertScene(1, 0x7FFFFFFD);
        // At 12:00:30 the rule no longer holds because its end is exclusive. The end alarm clears
        // the scene and the launcher returns to page 0.
        setLocalTime(12 * 60);
        service.onStartCommand(shadowOf(alarms.get(1).operation).getSavedIntent(), 0, 1);
        idle(300);
        assertScene(0, 0);
        assertEquals(0, launcher.getWorkspace().getCurrentPage());

        // Saving the same hours on the same days again overlaps the stored rule, so the screen
        // refuses it and shows a different toast.
        SceneModeTimerSetting again = openTimer();
        dragEndToNoon(again);
        back(again);
        assertEquals("时间设定冲突，请重新设置", ShadowToast.getTextOfLatestToast());
    }

    /** Job 4: the Wi-Fi screen maps a scanned network to work; joining it switches, leaving falls back. */
    @Test
    public void wifiNetworkMapsToTheWorkScene() {
        SceneModeDisplay display = openDisplay();
        display.findViewById(R.id.scene_mode_conn_setting).performClick();
        SceneModeConnSetting conn = open(SceneModeConnSetting.class);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Office advertises WPA2 and Cafe is open; the list shows them with the locked and
        // unlocked icons.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:55", "[WPA2-PSK-CCMP]", -50, 2412),
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:66", "[ESS]", -70, 2437)));
        // The scan broadcast lets the screen read the results before its drop arrow opens the
        // list.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(10);
        conn.findViewById(R.id.scene_mode_drop_arrow).performClick();
        ViewGroup list = (ViewGroup) conn.findViewById(R.id.scene_wifi_ssid_layout);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean office = "Office".equals(text(row, R.id.scene_mode_wifi_ssid));
            assertEquals(office ? R.drawable.wireless_locked : R.drawable.wireless_unlock,
                    shadowOf(((ImageView) row.findViewById(R.id.scene_mode_wireless_icon)).getDrawable()).getCreatedFromResId());
            // Clicking the Office row selects it as the SSID shown at the top of the screen.
            if (office) {
                row.performClick();
            }
        }
        assertEquals("Office", text(conn.getWindow().getDecorView(), R.id.select_wifi_ssid));
        // Work is chosen for the network, and back stores the mapping as mode 1.
        conn.findViewById(R.id.scene_conn_work_layout).performClick();
        back(conn);
        assertEquals(1, ConnSettingStore.getInstance(app).getMode("Office"));

        // An SSID with no mapping leaves no scene. Joining Office applies work at Wi-Fi priority
        // with the work icon, and losing the network falls back to none.
        network("Cafe");
        assertScene(0, 0);
        network("Office");
        assertScene(1, WIFI);
        assertEquals(R.drawable.scene_mode_work_icon, widgetIconRes());
        network(null);
        assertScene(0, 0);
    }

    /** Job 5: a manual pick outranks Wi-Fi, which outranks the timer. */
    @Test
    public void manualOutranksWifiOutranksTimer() {
        // Wi-Fi holds work first; the timer start that follows does not displace it.
        ConnSettingStore.getInstance(app).setMode("Office", 1);
        network("Office");
        assertScene(1, WIFI);
        app.startService(new Intent(app, SceneModeService.class).setAction("bajlauncher.scene.mode.timer"));
        deliver();
        assertScene(1, WIFI);
        // Clicking the widget icon is the manual pick, music, mode 3. Afterwards neither rejoining
        // Office nor dropping the network displaces it.
        widgetIcon().performClick();
        deliver();
        assertScene(3, MANUAL);
        network("Office");
        network(null);
        assertScene(3, MANUAL);
    }

    /** How many runs of the service's poll wait in the main queue. */
    private static int polls() {
        // Dumps the main queue as text and counts the poller class name in it. Split with limit -1
        // keeps trailing empty pieces, so the count is the number of pieces minus one even when
        // the name ends the dump; two matches, for example, give three pieces.
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        return queue.toString().split(SceneModeServicePoller.class.getName(), -1).length - 1;
    }

    /**
     * Job 7: the service's poll, which shows a waiting scene once the launcher is in front: one
     * however often a launcher registers, none once the service is gone.
     */
    @Test
    public void oneScenePollWhileTheServiceLives() {
        // The service created in setup has queued exactly one poll.
        assertEquals(1, polls());
        // A second launcher registering with the service does not add another poll.
        Robolectric.buildActivity(Launcher.class).setup();
        idle(100);
        assertEquals(1, polls());
        // Destroying the service removes its waiting poll from the queue.
        controller.destroy();
        assertEquals(0, polls());
    }

    /**
     * Job 6: the 1 x 1 widget on screen 1 shows the scene and its arrow asks for the manual one; the
     * unlock shows the pages that hide and show has hidden.
     */
    @Test
    public void sceneWidgetAndHideShowTrigger() {
        // The tag sits on the widget's grandparent view. screen is written 1L so it equals the
        // long field boxed to Long; Integer 1 would not.
        CellTag tag = (CellTag) ((View) widgetIcon().getParent().getParent()).getTag();
        assertEquals(Arrays.asList(1L, 3, 3, 1, 1), Arrays.asList(tag.screen, tag.cellX, tag.cellY, tag.spanX, tag.spanY));
        // Before any scene the widget shows its default icon; clicking the icon picks music at
        // manual priority.
        assertEquals(R.drawable.scene_widget_icon, widgetIconRes());
        widgetIcon().performClick();
        deliver();
        assertScene(3, MANUAL);
        assertEquals(R.drawable.scene_mode_music_icon, widgetIconRes());

        // Enabling hide and show with a two-second delay, then waiting 2.5 s, hides the workspace
        // pages.
        state.setHideAndShowEnabled(true);
        state.setHideAndShowDelay(2);
        state.notifyHideAndShowChanged(1);
        idle(2500);
        assertEquals(View.INVISIBLE, launcher.getWorkspace().getVisibility());
        // The unlock broadcast goes through the service, hence deliver(). It shows the pages again
        // and resets the scene's hide-show value to 0.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        deliver();
        assertEquals(View.VISIBLE, launcher.getWorkspace().getVisibility());
        assertEquals(0, state.getSceneHideShow());
    }
}
