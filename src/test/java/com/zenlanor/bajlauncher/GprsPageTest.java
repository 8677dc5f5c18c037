/*
 * Tests the launcher's mobile data info page and the receiver that keeps traffic records. @Before
 * sets a ready SIM with data on, mobile counters at 40 MB received and 0 sent, and six launchable
 * apps. Each test opens page 2 of the info panel by swipes, then checks its texts together with
 * the per-app rows in the traffics provider and the day and month bases and totals in the
 * launcher's shared preferences. The launcher is built once per test and reused when the page is
 * reopened, so reopening shows the same page views. The receiver test adds the UidTraffic shadow
 * for per-app counts.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.TrafficStats;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.zenlanor.bajlauncher.infofragment.gprs.TrafficHelper;
import com.zenlanor.bajlauncher.util.LoaderThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

/** The mobile data page, after the clean page among the info pages. */
@RunWith(RobolectricTestRunner.class)
public class GprsPageTest {
    private static final int MB = 1024 * 1024;
    /**
     * Provider table with one row per package and a "bytes" column, read and written directly by
     * the tests.
     */
    private static final Uri TRAFFICS = Uri.parse("content://com.zenlanor.bajlauncher.settings/traffics");
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    /**
     * Built by the first openGprsPage call in a test and kept for later calls.
     */
    private Launcher launcher;

    @Before
    public void device() {
        // A ready SIM with data on is the state in which the switch works; the later checks turn
        // each condition off in turn.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setDataEnabled(true);
        // The default data subscription is the one SIM.
        shadowOf(phone).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), phone);
        // The first run takes these 40 MB as its base, which is why the page first shows 0.0MB.
        ShadowTrafficStats.setMobileRxBytes(40 * MB);
        ShadowTrafficStats.setMobileTxBytes(0);
        for (int i = 1; i <= 6; i++) {
            ComponentName component = new ComponentName("com.example.app" + i, "com.example.app" + i + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    /** The launcher's first run, then a swipe right on the first screen and two more to the page. */
    private View openGprsPage() {
        if (launcher == null) {
            launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        }
        InfoPagesTest.swipe(launcher.getWorkspace(), 0.1f, 0.8f);
        InfoPanel panel = (InfoPanel) launcher.findViewById(R.id.info_panel);
        while (panel.getCurrentPage() < 2) {
            InfoPagesTest.swipe(panel, 0.8f, 0.1f);
        }
        assertEquals(2, panel.getCurrentPage());
        return panel.getPageAt(2);
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, the launcher's own preferences file.
        return app.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), 0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 when the package has no row, so a deleted row can be told apart from a row
     * holding 0.
     */
    private long bytesOf(String packageName) {
        Cursor cursor = app.getContentResolver().query(TRAFFICS, null, "packageName = ?", new String[] {packageName}, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndexOrThrow("bytes")) : -1;
        } finally {
            cursor.close();
        }
    }

    /** The system delivers a broadcast to the receivers the launcher declares for it. */
    private void deliver(Intent intent) throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(new Intent(intent).setPackage(app.getPackageName()), 0);
        assertEquals(intent.getAction(), 1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
        ShadowLooper.idleMainLooper();
    }

    private void closeInfoPages() {
        // Only the key-down is sent, and that already closes the info pages, as the reopening
        // checks rely on.
        launcher.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsTodaysAndThisMonthsUseAndSwitchesMobileData() {
        View page = openGprsPage();
        assertEquals(app.getString(R.string.gprs_page_title), text(page, R.id.info_common_logo));
        assertEquals("0.0MB", text(page, R.id.today_gprs));
        assertEquals("0.0MB", text(page, R.id.currentmonth));
        // The first run writes a zero row for each app it finds.
        assertEquals("the first run keeps a row for each app", 0, bytesOf("com.example.app1"));

        // With 5 MB sent and 10 MB saved for the month, reopening shows 45 − 40 = 5 MB today and
        // 10 + 5 = 15 MB this month.
        ShadowTrafficStats.setMobileTxBytes(5 * MB);
        prefs().edit().putLong("MONTH_TRAFFIC_CONSUME", 10L * MB).commit();
        closeInfoPages();
        openGprsPage();
        assertEquals("5.0MB", text(page, R.id.today_gprs));
        assertEquals("15.0MB", text(page, R.id.currentmonth));

        ImageView button = (ImageView) page.findViewById(R.id.switch_gprs);
        // Level 0 is the drawable's data-on state.
        assertEquals(0, button.getDrawable().getLevel());
        button.performClick();
        assertFalse(phone.isDataEnabled());
        // The system writes the setting, whose observer posts the switch's new state.
        Settings.Global.putInt(app.getContentResolver(), "mobile_data", 0);
        app.getContentResolver().notifyChange(TrafficHelper.MOBILE_DATA_URI, null);
        ShadowLooper.idleMainLooper();
        // The click alone does not move the drawable. It changes only after the setting's observer
        // is notified and the main looper runs what it posted.
        assertEquals(1, button.getDrawable().getLevel());
        button.performClick();
        assertTrue(phone.isDataEnabled());

        // In airplane mode, and again with no SIM, a click leaves data unchanged and shows the
        // cannot-switch toast; ShadowToast.reset keeps the second check from seeing the first
        // toast.
        Settings.System.putInt(app.getContentResolver(), "airplane_mode_on", 1);
        button.performClick();
        assertTrue(phone.isDataEnabled());
        assertEquals(app.getString(R.string.cannot_switch_gprs), ShadowToast.getTextOfLatestToast());
        Settings.System.putInt(app.getContentResolver(), "airplane_mode_on", 0);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        ShadowToast.reset();
        button.performClick();
        assertTrue(phone.isDataEnabled());
        assertEquals(app.getString(R.string.cannot_switch_gprs), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailButtonShowsTheFiveAppsWithTheMostTrafficAndStartsThem() {
        View page = openGprsPage();
        View list = page.findViewById(R.id.gprs_list);
        page.findViewById(R.id.gprs_detail_button).performClick();
        // With every row at 0 bytes, the detail button shows the empty toast instead of the list.
        assertEquals(app.getString(R.string.data_consumption_today_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.getVisibility());

        ShadowTrafficStats.setMobileRxBytes(60 * MB);
        ViewGroup rows = (ViewGroup) list;
        for (int i = 1; i <= 6; i++) {
            ContentValues values = new ContentValues();
            // Writes i × 0.5 MB: app1 has 0.5 MB and app6 has 3 MB.
            values.put("bytes", i * MB / 2);
            app.getContentResolver().update(TRAFFICS, values, "packageName = ?", new String[] {"com.example.app" + i});
            if (i == 3) {
                // With three apps the last rows stay empty; leaving the page closes the list.
                page.findViewById(R.id.gprs_detail_button).performClick();
                // Only three apps have traffic at this point, so row 4's bar is hidden.
                assertEquals(View.INVISIBLE, rows.getChildAt(4).findViewById(R.id.gprs_bar).getVisibility());
                closeInfoPages();
                openGprsPage();
            }
        }
        page.findViewById(R.id.gprs_detail_button).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(4).findViewById(R.id.gprs_bar).getVisibility());
        // The rows are sorted by bytes and capped at five: app6 (3.00MB) comes first and app2
        // (1.00MB) last, while app1 is dropped.
        assertEquals("3.00MB", text(rows.getChildAt(0), R.id.app_title));
        assertEquals("1.00MB", text(rows.getChildAt(4), R.id.app_title));
        // Each row's bar gets an animation when the list opens.
        assertNotNull(rows.getChildAt(4).findViewById(R.id.gprs_bar).getAnimation());

        rows.getChildAt(0).performClick();
        assertEquals("com.example.app6", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // With app5 removed, clicking its row shows the removed-app toast instead of starting
        // anything.
        shadowOf(app.getPackageManager()).removePackage("com.example.app5");
        rows.getChildAt(1).performClick();
        assertEquals("This app has been removed ^^!", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.gprs_knob).performClick();
        // The slide is stepped by hand to its end, which hides the list.
        Animation slide = page.findViewById(R.id.gprs_detail).getAnimation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        slide.getTransformation(now, new Transformation());
        slide.getTransformation(now + 1000, new Transformation());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** The device's per-app counters, which Robolectric's lack: every app has received rxBytes; sent stays -1. */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        /**
         * Static, so the value persists after the test that sets it.
         */
        static long rxBytes;

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return rxBytes;
        }
    }

    @Test
    @Config(shadows = UidTraffic.class)
    public void theReceiverKeepsTheRowsAndTheDayAndMonthBases() throws Exception {
        openGprsPage();
        PackageInfo added = new PackageInfo();
        added.packageName = "com.example.app";
        added.applicationInfo = new ApplicationInfo();
        added.applicationInfo.packageName = added.packageName;
        shadowOf(app.getPackageManager()).installPackage(added);
        // PACKAGE_ADDED inserts a zero row, and PACKAGE_REMOVED deletes the row whose name matches
        // exactly.
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app")));
        assertEquals(0, bytesOf("com.example.app"));
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.app")));
        assertEquals(-1, bytesOf("com.example.app"));
        assertEquals("the apps whose names hold the removed one's keep their rows", 0, bytesOf("com.example.app1"));

        // An update of app1 removes and adds it again, as replacing.
        ContentValues values = new ContentValues();
        values.put("bytes", 7 * MB);
        app.getContentResolver().update(TRAFFICS, values, "packageName = ?", new String[] {"com.example.app1"});
        Uri app1 = Uri.parse("package:com.example.app1");
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, app1).putExtra(Intent.EXTRA_REPLACING, true));
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, app1).putExtra(Intent.EXTRA_REPLACING, true));
        // A removal and an addition both marked as replacing leave the row's 7 MB untouched.
        assertEquals(7L * MB, bytesOf("com.example.app1"));

        ShadowTrafficStats.setMobileRxBytes(50 * MB);
        // The mobile total is now 50 MB against the 40 MB base, and each app has just over 2 MB
        // received.
        UidTraffic.rxBytes = 2 * MB + 1;
        // A second shutdown broadcast counts nothing again.
        for (int i = 0; i < 2; i++) {
            deliver(new Intent("android.intent.action.ACTION_SHUTDOWN"));
            // Part of the shutdown work runs on the loader thread's looper, so that looper is
            // idled as well.
            shadowOf(LoaderThread.getLoaderThread().getLooper()).idle();
            // App1's row grows from 7 MB to 9 MB, and both day and month totals become 50 − 40 =
            // 10 MB. The second pass leaves them unchanged.
            assertEquals(9L * MB, bytesOf("com.example.app1"));
            assertEquals(10L * MB, prefs().getLong("DATE_TRAFFIC_CONSUME", -1));
            assertEquals(10L * MB, prefs().getLong("MONTH_TRAFFIC_CONSUME", -1));
        }

        ShadowTrafficStats.setMobileRxBytes(MB);
        deliver(new Intent("android.intent.action.BOOT_COMPLETED"));
        // After a boot, both bases restart at the current 1 MB counter.
        assertEquals(MB, prefs().getLong("DATE_TRAFFIC_BASE", -1));
        assertEquals(MB, prefs().getLong("MONTH_TRAFFIC_BASE", -1));

        ShadowTrafficStats.setMobileRxBytes(3 * MB);
        // Setting the saved date a day earlier makes ACTION_DATE_CHANGED begin a new day. The day
        // base moves to 3 MB and its total resets, while the month base and month total stay.
        prefs().edit().putLong("DATE_TRAFFIC_SAVE_TIME", System.currentTimeMillis() - 86400000L).commit();
        deliver(new Intent(Intent.ACTION_DATE_CHANGED));
        assertEquals(3 * MB, prefs().getLong("DATE_TRAFFIC_BASE", -1));
        assertEquals(MB, prefs().getLong("MONTH_TRAFFIC_BASE", -1));
        assertEquals("a new day starts from nothing", 0, prefs().getLong("DATE_TRAFFIC_CONSUME", -1));
        assertEquals(10L * MB, prefs().getLong("MONTH_TRAFFIC_CONSUME", -1));
    }
}
