/*
 * Tests the launcher's battery info page under Robolectric. Each test builds a fresh Launcher,
 * swipes the first screen to open the info panel, and takes the panel's page 0. It then drives the
 * page with battery broadcasts, a seeded battery statistics service, or clicks, and checks the
 * texts, private fields of the ring view, the ranking list and system settings. The helpers share
 * the launcher field, which only openBatteryPage sets, so a test must open the page before using
 * launcher.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.BatteryStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.DataConnectionRealTimeInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.app.IBatteryStats;
import com.android.server.am.BatteryStatsService;
import com.android.server.power.stats.BatteryStatsImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemClock;

/** The battery page, the first of the info pages that a swipe right on the first screen opens. */
@RunWith(RobolectricTestRunner.class)
public class BatteryPageTest {
    /**
     * Broadcasts sent through this application reach the receivers the page registers, and its
     * content resolver is where the brightness settings are read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until openBatteryPage runs, and replaced on each call.
     */
    private Launcher launcher;

    /**
     * Builds the activity through create, start and resume, then swipes right across the
     * workspace, which opens the info panel, and returns the panel's first page.
     */
    private View openBatteryPage() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        InfoPagesTest.swipe(launcher.getWorkspace(), 0.1f, 0.8f);
        return ((InfoPanel) launcher.findViewById(R.id.info_panel)).getPageAt(0);
    }

    /**
     * getDeclaredField looks only at the view's own runtime class, not its superclasses, so the
     * name must be declared there; a missing field throws and fails the test.
     */
    private static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /**
     * Throws if the id is absent from the page or is not a TextView, which makes a layout change
     * fail loudly.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * EXTRA_SCALE is 100, so the level passed is also the percentage shown. Idling the main looper
     * delivers the broadcast to the page's receiver before the caller reads any view.
     */
    private void battery(int level, int status) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheLevelTheTimeLeftOrChargingAndTheRing() throws Exception {
        View page = openBatteryPage();
        assertEquals(app.getString(R.string.info_battery_title), text(page, R.id.info_common_logo));
        View ring = page.findViewById(R.id.battery_circle);
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("60%", text(page, R.id.battery_level));
        assertEquals("16h48m", text(page, R.id.time));
        assertEquals(app.getString(R.string.battery_time_left), text(page, R.id.desc));
        // The ring's progress follows the level and is read by reflection, because the view
        // exposes no getter for it.
        assertEquals(60, field(ring, "progress"));
        assertEquals(false, field(ring, "animating"));
        battery(61, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("61%", text(page, R.id.battery_level));
        assertEquals(app.getString(R.string.battery_charging), text(page, R.id.time));
        assertEquals(true, field(ring, "animating"));
    }

    @Test
    public void theBatteryStateTheDeviceAlreadyHasShowsWhenThePagesOpen() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        View page = openBatteryPage();
        ShadowLooper.idleMainLooper();
        assertEquals("42%", text(page, R.id.battery_level));
    }

    @Test
    public void listsTheFiveAppsThatUsedTheMostPowerAndOpensTheirDetails() throws Exception {
        // The device's battery statistics service, with six apps that kept Wi-Fi running.
        File dir = new File(app.getCacheDir(), "batterystats");
        // The statistics service writes its files under this directory, so the directory must
        // exist before create is called.
        dir.mkdirs();
        BatteryStatsService service = BatteryStatsService.create(app, dir, new Handler(Looper.getMainLooper()), null);
        // Registering the service under the "batterystats" name makes the page's lookup of that
        // service reach this instance.
        ShadowServiceManager.addBinderService("batterystats", IBatteryStats.class, service);
        BatteryStatsImpl stats = service.getActiveStatistics();
        // The time bases take microseconds, hence the factor of 1000 on both clocks. Timers
        // started after this count from the current clock.
        stats.updateTimeBasesLocked(true, 1, SystemClock.uptimeMillis() * 1000, SystemClock.elapsedRealtime() * 1000);
        // The mobile radio stays up with no mobile bytes, while Wi-Fi moves some.
        stats.noteMobileRadioPowerStateLocked(DataConnectionRealTimeInfo.DC_POWER_STATE_HIGH, SystemClock.elapsedRealtimeNanos(),
                -1, SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
        // The Wi-Fi byte counter is private, so reflection reaches it and adds 1 << 20, that is
        // 1048576 received bytes.
        Field bytes = BatteryStatsImpl.class.getDeclaredField("mNetworkByteActivityCounters");
        bytes.setAccessible(true);
        ((BatteryStatsImpl.LongSamplingCounter[]) bytes.get(stats))[BatteryStats.NETWORK_WIFI_RX_DATA].addCountLocked(1 << 20);
        // The loop runs from app 6 down to app 1, and the clock advances 600 s after each start.
        // App 6 therefore runs Wi-Fi for 3600 s and app 1 for only 600 s, so the top five are apps
        // 6 to 2 and app 1 is left out.
        for (int i = 6; i >= 1; i--) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.uid = 10000 + i;
            info.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
            info.applicationInfo.nonLocalizedLabel = "App " + i;
            shadowOf(app.getPackageManager()).installPackage(info);
            // Mapping the uid back to the package lets the page turn a uid from the statistics
            // into an app name and icon.
            shadowOf(app.getPackageManager()).setPackagesForUid(10000 + i, info.packageName);
            stats.getUidStatsLocked(10000 + i).noteWifiRunningLocked(SystemClock.elapsedRealtime());
            ShadowSystemClock.advanceBy(Duration.ofSeconds(600));
        }
        View page = openBatteryPage();
        ListView list = (ListView) page.findViewById(R.id.rank_listview);
        // The list fills asynchronously, so the test polls up to 200 times, 10 ms apart (about 2
        // s). Each pass idles the main looper so that posted results reach the adapter.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("App 6", text(row, R.id.app_name));
        assertEquals("40.83%", text(row, R.id.app_percentage));
        assertEquals("App 2", text(list.getAdapter().getView(4, null, list), R.id.app_name));

        // The ranking list stays hidden until the ring is clicked.
        assertEquals(View.GONE, list.getVisibility());
        page.findViewById(R.id.battery_circle).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        page.findViewById(R.id.part_left).performClick();
        // The slide out runs frame by frame, as the page is drawn.
        Animation slide = page.findViewById(R.id.battery_detail).getAnimation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        slide.getTransformation(now, new Transformation());
        slide.getTransformation(now + 1000, new Transformation());
        assertEquals(View.GONE, list.getVisibility());

        // Clicking the first row, App 6, opens the system app-details screen, with the package in
        // the scheme-specific part of the package URI.
        list.performItemClick(row, 0, 0);
        Intent details = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("com.example.app6", details.getData().getSchemeSpecificPart());
    }

    @Test
    public void powerSavingAsksThenDimsAndTurnsTheRadiosOffAndGivesBrightnessBack() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDataEnabled(true);
        View page = openBatteryPage();
        page.findViewById(R.id.power_switch).performClick();
        // The first click only shows a confirmation dialog. Wi-Fi is still on until the positive
        // button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(wifi.isWifiEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Power saving writes brightness 25 with mode 0 to the system settings, and sets the
        // window to the same level as a fraction, 25 / 255 ≈ 0.098.
        assertEquals(25, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(25 / 255f, launcher.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(false, wifi.isWifiEnabled());
        assertEquals(false, BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(false, phone.isDataEnabled());

        // A second click needs no dialog. It writes brightness 178 with mode 1 and sets the window
        // to 178 / 255 ≈ 0.698.
        page.findViewById(R.id.power_switch).performClick();
        assertEquals(178, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(178 / 255f, launcher.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
