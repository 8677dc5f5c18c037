package com.zenlanor.bajlauncher.weather;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.AlarmClock;

/**
 * Maps weather condition codes to string and drawable resource ids, and holds the alarm-clock and
 * cache-age helpers.
 */
public final class WeatherUtils {
    /**
     * Code 3200 marks an unknown condition and is checked before any table lookup, since it lies
     * far past every table.
     */
    public static int unknownCode = 3200;
    /**
     * Seven entries, one per weekday.
     */
    public static final int[] weekdayIds = {2131427775, 2131427781, 2131427780, 2131427779, 2131427778, 2131427777, 2131427776};
    public static final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * The text, day-icon and night-icon tables are indexed by condition code and hold 47 entries
     * each (codes 0 to 46). Keep the three tables aligned when editing any of them.
     */
    private static int[] conditionTextIds = {2131427782, 2131427782, 2131427782, 2131427783, 2131427783, 2131427788, 2131427788, 2131427788, 2131427784, 2131427784, 2131427784, 2131427785, 2131427785, 2131427786, 2131427786, 2131427786, 2131427786, 2131427787, 2131427788, 2131427789, 2131427790, 2131427790, 2131427790, 2131427791, 2131427791, 2131427792, 2131427793, 2131427793, 2131427793, 2131427793, 2131427793, 2131427796, 2131427797, 2131427797, 2131427797, 2131427787, 2131427794, 2131427783, 2131427783, 2131427783, 2131427785, 2131427786, 2131427786, 2131427786, 2131427793, 2131427783, 2131427786};
    private static int[] dayIconIds = {2130837926, 2130837926, 2130837926, 2130837936, 2130837936, 2130837950, 2130837950, 2130837950, 2130837948, 2130837948, 2130837948, 2130837952, 2130837952, 2130837944, 2130837944, 2130837944, 2130837944, 2130837924, 2130837950, 2130837933, 2130837942, 2130837942, 2130837942, 2130837930, 2130837930, 2130837932, 2130837928, 2130837928, 2130837928, 2130837928, 2130837928, 2130837940, 2130837938, 2130837938, 2130837938, 2130837924, 2130837946, 2130837936, 2130837936, 2130837936, 2130837952, 2130837944, 2130837944, 2130837944, 2130837928, 2130837936, 2130837944};
    private static int[] nightIconIds = {2130837927, 2130837927, 2130837927, 2130837937, 2130837937, 2130837951, 2130837951, 2130837951, 2130837949, 2130837949, 2130837949, 2130837953, 2130837953, 2130837945, 2130837945, 2130837945, 2130837945, 2130837925, 2130837951, 2130837934, 2130837943, 2130837943, 2130837943, 2130837931, 2130837931, 2130837935, 2130837929, 2130837929, 2130837929, 2130837929, 2130837929, 2130837941, 2130837939, 2130837939, 2130837939, 2130837925, 2130837947, 2130837937, 2130837937, 2130837937, 2130837953, 2130837945, 2130837945, 2130837945, 2130837929, 2130837937, 2130837945};

    /**
     * Only 3200 is special-cased here, so callers must pass 0 to 46 or 3200.
     */
    public static int getConditionText(int cond) {
        return cond == unknownCode ? 2131427795 : conditionTextIds[cond];
    }

    public static void openAlarmClock(Context context) {
        try {
            // On this one device model the method returns without opening anything.
            if ("Lenovo S960".equals(android.os.Build.MODEL)) return;
            boolean opened = false;
            String manufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;
            // This HTC model has no SET_ALARM handler, open its world clock directly
            if (manufacturer.equalsIgnoreCase("htc") && model.equalsIgnoreCase("HTC T328W")) {
                opened = true;
                ComponentName comName = new ComponentName("com.htc.android.worldclock",
                        "com.htc.android.worldclock.WorldClockTabControl");
                Intent in = new Intent();
                in.setComponent(comName);
                context.startActivity(in);
            }

            if (!opened) {
                // If no activity handles the set-alarm intent, startActivity throws, and the catch
                // below swallows it.
                Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    public static int getDayIcon(int cond) {
        // Both 3200 and codes past the table get the same fallback icon.
        return cond != unknownCode && cond < dayIconIds.length ? dayIconIds[cond] : 2130837911;
    }

    /**
     * Counts as expired unless a woeid is stored and the stored time is at most 24 hours old. A
     * single space is the "not set" marker for both keys.
     */
    public static boolean isCacheExpired(Context context) {
        boolean isExpired = true;
        SharedPreferences prefs = context.getSharedPreferences("currentcity", 0);
        if (!" ".equals(prefs.getString("woeid", " "))) {
            long currentTime = System.currentTimeMillis();
            // "time" must hold a millisecond timestamp as a decimal string. The limit 86400000 ms
            // is 24 × 60 × 60 × 1000. A negative age, from a clock set back, counts as fresh.
            String cacheTime = prefs.getString("time", " ");
            // cached data stays valid for one day
            if (!cacheTime.equals(" ") && currentTime - Long.parseLong(cacheTime) <= 86400000L)
                isExpired = false;
        }

        return isExpired;
    }

    public static int getNightIcon(int cond) {
        // Only 3200 is special-cased, so other codes must lie within the table.
        return cond == unknownCode ? 2130837912 : nightIconIds[cond];
    }
}
