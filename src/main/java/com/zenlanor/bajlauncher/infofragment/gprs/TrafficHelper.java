/*
 * Keeps per-app and device-wide mobile data usage. Per-app totals live in the traffics table of
 * the settings provider, where each row holds a uid, a stored bytes total and a threshold, which
 * is the live per-uid counter value already counted; an app's usage is therefore bytes plus
 * (counter minus threshold). Day and month usage for the whole device live in shared preferences,
 * each as a base (the mobile counter when counting restarted), a consume total carried across base
 * moves, and a save time. saveTrafficBase starts new periods, accumulateConsumption folds counter
 * growth into the consume totals, and computeConsumption reads the current totals, while table
 * updates run on the loader thread through the three Runnable classes.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.util.Log;

import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.util.DateUtils;
import com.zenlanor.bajlauncher.util.LoaderThread;
import com.zenlanor.bajlauncher.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrafficHelper implements BaseColumns {

    /**
     * Traffics related URI.
     */
    static final Uri TRAFFICS_URI = Uri.parse("content://com.zenlanor.bajlauncher.settings/traffics");
    /**
     * These are the settings URIs for the mobile data and Wi-Fi switches; on API 17 and later the
     * static block uses the global settings table, and below that it uses the secure table.
     */
    public static final Uri WIFI_ON_URI;
    public static final Uri MOBILE_DATA_URI;

    static {
        if (Build.VERSION.SDK_INT >= 17) {
            MOBILE_DATA_URI = Uri.parse("content://settings/global/mobile_data");
            WIFI_ON_URI = Uri.parse("content://settings/global/wifi_on");
        } else {
            MOBILE_DATA_URI = Uri.parse("content://settings/secure/mobile_data");
            WIFI_ON_URI = Uri.parse("content://settings/secure/wifi_on");
        }
    }

    /**
     * Empty traffics record.
     *
     * @param context the context.
     * @return always 0.
     */
    public static long populateTrafficRecords(Context context) {
        long base = 0;

        SharedPreferences preferences = context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
        // The table is filled only while this flag reads true; the flag is then removed, so every
        // later call reads the default false and does nothing.
        boolean isFirst = preferences.getBoolean("EMPTY_TRAFFICS_CREATED", false);
        if (isFirst) {
            // The day and month bases also restart at the current mobile counter, while their
            // consume totals are kept.
            initTrafficBase(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("EMPTY_TRAFFICS_CREATED");
            ContentResolver resolver = context.getContentResolver();
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
            for (PackageInfo packageInfo : packages) {
                String packageName = packageInfo.packageName;
                // The launcher's own package gets no row.
                if (context.getPackageName().equals(packageName))
                    continue;

                int uid = packageInfo.applicationInfo.uid;
                long traffics = 0;
                // The threshold starts at the live counter only while mobile data is connected;
                // otherwise it is 0, so the next bytes update counts all of that uid's traffic
                // since boot.
                boolean isConnected = NetworkUtils.isMobileNetworkConnected(context);
                if (isConnected) {
                    traffics = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);
                }

                ContentValues values = new ContentValues();
                // Row ids come from the launcher's shared item id generator.
                values.put(_ID, LauncherAppState.getInstance().generateNewItemId());
                values.put("uid", uid);
                values.put("packageName", packageInfo.packageName);
                values.put("classname", packageInfo.applicationInfo.className);
                // A negative (unsupported) reading is stored as 0.
                values.put("threshold", traffics >= 0 ? traffics : 0L);

                operations.add(ContentProviderOperation.newInsert(TRAFFICS_URI)
                        .withValues(values).build());
            }

            try {
                resolver.applyBatch("com.zenlanor.bajlauncher.settings", operations);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The flag removal is committed after the batch whether or not the batch failed, so a
            // failed fill is not tried again on a later call.
            editor.commit();
        }

        return base;
    }

    /**
     * Adds one row for the named package with the same fields that populateTrafficRecords builds.
     * When mobile data is not connected, the insert carries no threshold value. If the package
     * manager cannot find the package, the exception is printed and no row is inserted; a null
     * context does nothing.
     */
    static void insertPackageTraffic(Context context, String packageName) {
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();

            PackageManager manager = context.getPackageManager();
            try {
                ApplicationInfo appInfo = manager.getApplicationInfo(packageName, 0);

                values.put(_ID, LauncherAppState.getInstance().generateNewItemId());
                values.put("uid", appInfo.uid);
                values.put("packageName", packageName);
                values.put("classname", appInfo.className);
                boolean isConnected = NetworkUtils.isMobileNetworkConnected(context);
                if (isConnected) {
                    long traffics = TrafficStats.getUidRxBytes(appInfo.uid) + TrafficStats.getUidTxBytes(appInfo.uid);
                    values.put("threshold", traffics >= 0 ? traffics : 0L);
                }
                resolver.insert(TRAFFICS_URI, values);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills apps with up to count AppUsage entries for the heaviest users, and does nothing when
     * apps is null. Rows are read sorted by stored bytes. While Wi-Fi is off and mobile data is
     * on, each row also gets its uncounted usage added, which is the live counter minus the
     * threshold, floored at 0; for example bytes 300, threshold 1000 and counter 1400 give 700.
     * Rows with no usage are dropped. The result is sorted again by AppUsage's own ordering,
     * because the added amounts can change the order.
     */
    static void loadTopTraffics(Context context, List apps, int count) {
        if (apps != null) {
            ArrayList<AppUsage> result = new ArrayList<>();

            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(TRAFFICS_URI, null, null, null, "bytes desc");
            try {
                int colUid = cursor.getColumnIndexOrThrow("uid");
                int colPackage = cursor.getColumnIndexOrThrow("packageName");
                int colDescription = cursor.getColumnIndexOrThrow("classname");
                int colTraffics = cursor.getColumnIndexOrThrow("bytes");
                int colThreshold = cursor.getColumnIndexOrThrow("threshold");

                while (cursor.moveToNext()) {
                    int uid = cursor.getInt(colUid);
                    long traffics = cursor.getLong(colTraffics);
                    if (!NetworkUtils.isWifiEnabled(context) && NetworkUtils.isMobileDataOn(context)) {
                        long totalBytes = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);
                        long threshold = cursor.getLong(colThreshold);

                        long diff = totalBytes - threshold;
                        if (diff <= 0) {
                            diff = 0L;
                        }
                        traffics += diff;
                    }

                    if (traffics > 0) {
                        AppUsage app = new AppUsage();
                        app.uid = cursor.getInt(colUid);
                        app.packageName = cursor.getString(colPackage);
                        app.label = cursor.getString(colDescription);
                        app.bytes = traffics;

                        result.add(app);
                    }
                }

                Collections.sort(result);

                // The list is replaced with at most count entries. If an exception is thrown before
                // this point, the caller's list stays as it was.
                apps.clear();
                apps.addAll(result.size() > count ? result.subList(0, count) : result);
            } catch (Exception e) {
                Log.e("Traffics", "Failed to read traffics data.");
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Calculate current day, month traffics consumption.
     *
     * @param context        the context.
     * @param totals the length of the array must be exactly 2.
     */
    static void computeConsumption(Context context, long[] totals) {
        // Any array other than one of length two leaves totals unchanged. Each total is the
        // counter growth since its base plus the consumption already folded in; for example
        // counter 5000, day base 4000 and day consume 700 give totals[0] = 1700. This method does
        // not roll periods over, which saveTrafficBase does.
        if (totals != null && totals.length == 2) {
            SharedPreferences preferences = context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
            long dateTrafficsConsume = preferences.getLong("DATE_TRAFFIC_CONSUME", 0);
            long monthTrafficsConsume = preferences.getLong("MONTH_TRAFFIC_CONSUME", 0);

            // Current traffics since boot.
            long currTraffics = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
            long dateTrafficsBase = preferences.getLong("DATE_TRAFFIC_BASE", 0);
            long monthTrafficsBase = preferences.getLong("MONTH_TRAFFIC_BASE", 0);
            totals[0] = currTraffics - dateTrafficsBase + dateTrafficsConsume;
            totals[1] = currTraffics - monthTrafficsBase + monthTrafficsConsume;
        }
    }

    /**
     * Runs the per-app bytes update off the caller's thread; a null context does nothing.
     */
    public static void updateTraffics(Context context) {
        if (context != null) {
            // Create and update traffics bytes.
            Runnable trafficBytesUpdater = new TrafficBytesUpdater(context);
            // Post to loader thread.
            LoaderThread.runOnLoaderThread(trafficBytesUpdater);
        }
    }

    static void deletePackageTraffic(Context context, String packageName) {
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            // Only the removed package's own row goes.
            resolver.delete(TRAFFICS_URI, "packageName = ?", new String[]{ packageName });
        }
    }

    /**
     * Reset thresholds to 0 of all traffics in database.
     *
     * @param context the context.
     */
    public static void resetThresholds(Context context) {
        if (context != null) {
            // Create and execute thresholds resetter.
            Runnable thresholdsResetter = new ThresholdResetter(context);
            LoaderThread.runOnLoaderThread(thresholdsResetter);
        }
    }

    /**
     * The posted ThresholdUpdater moves each row's threshold to the live counter without adding to
     * bytes, so traffic up to now is skipped rather than counted.
     */
    public static void refreshThresholds(Context context) {
        if (context != null) {
            // Create and update thresholds.
            Runnable thresholdUpdater = new ThresholdUpdater(context);
            // Post to loader thread.
            LoaderThread.runOnLoaderThread(thresholdUpdater);
        }
    }

    /**
     * Starts a new day period when the last saved day time is not the same day as now, and a new
     * month period when the saved month time is not in the current month; while the first-fill
     * flag is set, both periods start. Starting a period sets its base to the current mobile
     * counter, its save time to now and its consume total to 0. A period that is still current is
     * left alone.
     */
    static void saveTrafficBase(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("EMPTY_TRAFFICS_CREATED", false);
        long current = System.currentTimeMillis();
        long lastDateTime = preferences.getLong("DATE_TRAFFIC_SAVE_TIME", 0L);
        boolean isToday = DateUtils.isSameDay(lastDateTime, current);
        boolean isDateChanged = !isToday;
        long lastMonthTime = preferences.getLong("MONTH_TRAFFIC_SAVE_TIME", 0L);
        boolean isCurrentMonth = DateUtils.isInCurrentMonth(lastMonthTime);
        boolean isMonthChanged = !isCurrentMonth;

        // A negative (unsupported) mobile counter is stored as base 0.
        long traffics = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
        if (traffics < 0) {
            traffics = 0L;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // A new day or month starts its consumption from nothing.
        if (isDateChanged || isFirst) {
            editor.putLong("DATE_TRAFFIC_BASE", traffics);
            editor.putLong("DATE_TRAFFIC_SAVE_TIME", current);
            editor.putLong("DATE_TRAFFIC_CONSUME", 0L);
        }
        if (isMonthChanged || isFirst) {
            editor.putLong("MONTH_TRAFFIC_BASE", traffics);
            editor.putLong("MONTH_TRAFFIC_SAVE_TIME", current);
            editor.putLong("MONTH_TRAFFIC_CONSUME", 0L);
        }
        editor.apply();
    }

    /**
     * Sets both the day and month bases to the current mobile counter and both save times to now,
     * but leaves the consume totals as they are.
     */
    static void initTrafficBase(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);

        long current = System.currentTimeMillis();

        // Save current traffics since boot and save time.
        long traffics = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
        if (traffics < 0) {
            traffics = 0L;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("DATE_TRAFFIC_BASE", traffics);
        editor.putLong("DATE_TRAFFIC_SAVE_TIME", current);
        editor.putLong("MONTH_TRAFFIC_BASE", traffics);
        editor.putLong("MONTH_TRAFFIC_SAVE_TIME", current);
        editor.apply();
    }

    /**
     * Usage since each base is added to the stored consumption totals, and the bases move up to the
     * counter, so that usage is not counted again.
     */
    public static void accumulateConsumption(Context context) {
        // Example: counter 5000, day base 4000 and day consume 700 make the day consume 1700 and
        // the day base 5000. When the counter has dropped below a base, as the since-boot counter
        // does after a reboot, that period adds 0 and its base still moves down to the counter, so
        // later growth is counted.
        SharedPreferences preferences = context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);

        long dateTrafficsBase = preferences.getLong("DATE_TRAFFIC_BASE", 0);
        long monthTrafficsBase = preferences.getLong("MONTH_TRAFFIC_BASE", 0);
        long currTraffics = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();

        long dateTrafficsEveryday = currTraffics - dateTrafficsBase;
        long monthTrafficsEveryday = currTraffics - monthTrafficsBase;

        dateTrafficsEveryday = dateTrafficsEveryday >= 0 ? dateTrafficsEveryday : 0L;
        monthTrafficsEveryday = monthTrafficsEveryday >= 0 ? monthTrafficsEveryday : 0L;

        long dateConsume = preferences.getLong("DATE_TRAFFIC_CONSUME", 0L);
        long monthConsume = preferences.getLong("MONTH_TRAFFIC_CONSUME", 0L);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("MONTH_TRAFFIC_CONSUME", monthTrafficsEveryday + monthConsume);
        editor.putLong("DATE_TRAFFIC_CONSUME", dateTrafficsEveryday + dateConsume);
        // Both bases are set to the same counter value, so after this call the day and month
        // totals grow together until saveTrafficBase restarts one of them.
        editor.putLong("DATE_TRAFFIC_BASE", currTraffics);
        editor.putLong("MONTH_TRAFFIC_BASE", currTraffics);
        editor.apply();
    }

    /**
     * Returns true when today's mobile usage, as computed by computeConsumption, is above zero,
     * and false for a null context.
     */
    static boolean hasDateConsumption(Context context) {
        boolean result = false;
        if (context != null) {
            long[] consumption = new long[2];
            TrafficHelper.computeConsumption(context, consumption);
            result = consumption[0] > 0;
        }
        return result;
    }
}
