/*
 * Maps numeric weather condition codes to string and drawable resources, checks whether the saved
 * current-city data is still fresh, and opens an alarm screen. The three condition tables are
 * parallel arrays indexed by condition code, so codes 0 to 46 each pick the same position in the
 * text, day-icon and night-icon tables, and unknownCode stands for no data. isCacheExpired reads
 * the currentcity preferences, and openAlarmClock catches any exception so it does not reach the
 * caller.
 */
package com.zenlanor.bajlauncher.weather;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.AlarmClock;

import com.zenlanor.bajlauncher.R;

public final class WeatherUtils {
    /**
     * Sentinel code tested by all three condition lookups before they index a table. It is a
     * mutable static, so changing it changes all three lookups.
     */
    public static int unknownCode = 3200;
    /**
     * Seven weekday strings starting with Sunday, so index 0 is Sunday and 6 is Saturday.
     */
    public static final int[] weekdayIds = {R.string.weather_sunday, R.string.weather_monday, R.string.weather_tuesday, R.string.weather_wednesday, R.string.weather_thursday, R.string.weather_friday, R.string.weather_saturday};
    /**
     * Three-letter month abbreviations, from index 0 for January to 11 for December.
     */
    public static final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * 47 entries indexed by condition code, where neighbouring codes often share a string; for
     * example codes 26 to 30 all map to weather_cloudy.
     */
    private static int[] conditionTextIds = {R.string.weather_storm, R.string.weather_storm, R.string.weather_storm, R.string.weather_thunderstorm, R.string.weather_thunderstorm, R.string.weather_sleet, R.string.weather_sleet, R.string.weather_sleet, R.string.weather_drizzle, R.string.weather_drizzle, R.string.weather_drizzle, R.string.weather_showers, R.string.weather_showers, R.string.weather_snow, R.string.weather_snow, R.string.weather_snow, R.string.weather_snow, R.string.weather_hail, R.string.weather_sleet, R.string.weather_dust, R.string.weather_fog, R.string.weather_fog, R.string.weather_fog, R.string.weather_windy, R.string.weather_windy, R.string.weather_cold, R.string.weather_cloudy, R.string.weather_cloudy, R.string.weather_cloudy, R.string.weather_cloudy, R.string.weather_cloudy, R.string.weather_clear_night, R.string.weather_sunny, R.string.weather_sunny, R.string.weather_sunny, R.string.weather_hail, R.string.weather_hot, R.string.weather_thunderstorm, R.string.weather_thunderstorm, R.string.weather_thunderstorm, R.string.weather_showers, R.string.weather_snow, R.string.weather_snow, R.string.weather_snow, R.string.weather_cloudy, R.string.weather_thunderstorm, R.string.weather_snow};
    /**
     * Day icons in the same code order as conditionTextIds, 47 entries; all three tables must keep
     * the same length and order when codes are added.
     */
    private static int[] dayIconIds = {R.drawable.weather_dafeng, R.drawable.weather_dafeng, R.drawable.weather_dafeng, R.drawable.weather_leizhenyu, R.drawable.weather_leizhenyu, R.drawable.weather_yujiaxue, R.drawable.weather_yujiaxue, R.drawable.weather_yujiaxue, R.drawable.weather_yu, R.drawable.weather_yu, R.drawable.weather_yu, R.drawable.weather_zhenyu, R.drawable.weather_zhenyu, R.drawable.weather_xue, R.drawable.weather_xue, R.drawable.weather_xue, R.drawable.weather_xue, R.drawable.weather_bingbao, R.drawable.weather_yujiaxue, R.drawable.weather_huichen, R.drawable.weather_wu, R.drawable.weather_wu, R.drawable.weather_wu, R.drawable.weather_feng, R.drawable.weather_feng, R.drawable.weather_hanleng, R.drawable.weather_duoyun, R.drawable.weather_duoyun, R.drawable.weather_duoyun, R.drawable.weather_duoyun, R.drawable.weather_duoyun, R.drawable.weather_qing_yejian, R.drawable.weather_qing_baitian, R.drawable.weather_qing_baitian, R.drawable.weather_qing_baitian, R.drawable.weather_bingbao, R.drawable.weather_yanre, R.drawable.weather_leizhenyu, R.drawable.weather_leizhenyu, R.drawable.weather_leizhenyu, R.drawable.weather_zhenyu, R.drawable.weather_xue, R.drawable.weather_xue, R.drawable.weather_xue, R.drawable.weather_duoyun, R.drawable.weather_leizhenyu, R.drawable.weather_xue};
    /**
     * Night icons that match dayIconIds position for position; for example code 31 gives
     * weather_qing_yejian_s here and weather_qing_yejian in the day table.
     */
    private static int[] nightIconIds = {R.drawable.weather_dafeng_s, R.drawable.weather_dafeng_s, R.drawable.weather_dafeng_s, R.drawable.weather_leizhenyu_s, R.drawable.weather_leizhenyu_s, R.drawable.weather_yujiaxue_s, R.drawable.weather_yujiaxue_s, R.drawable.weather_yujiaxue_s, R.drawable.weather_yu_s, R.drawable.weather_yu_s, R.drawable.weather_yu_s, R.drawable.weather_zhenyu_s, R.drawable.weather_zhenyu_s, R.drawable.weather_xue_s, R.drawable.weather_xue_s, R.drawable.weather_xue_s, R.drawable.weather_xue_s, R.drawable.weather_bingbao_s, R.drawable.weather_yujiaxue_s, R.drawable.weather_huichen_s, R.drawable.weather_wu_s, R.drawable.weather_wu_s, R.drawable.weather_wu_s, R.drawable.weather_feng_s, R.drawable.weather_feng_s, R.drawable.weather_lanleng_s, R.drawable.weather_duoyun_s, R.drawable.weather_duoyun_s, R.drawable.weather_duoyun_s, R.drawable.weather_duoyun_s, R.drawable.weather_duoyun_s, R.drawable.weather_qing_yejian_s, R.drawable.weather_qing_baitian_s, R.drawable.weather_qing_baitian_s, R.drawable.weather_qing_baitian_s, R.drawable.weather_bingbao_s, R.drawable.weather_yanre_s, R.drawable.weather_leizhenyu_s, R.drawable.weather_leizhenyu_s, R.drawable.weather_leizhenyu_s, R.drawable.weather_zhenyu_s, R.drawable.weather_xue_s, R.drawable.weather_xue_s, R.drawable.weather_xue_s, R.drawable.weather_duoyun_s, R.drawable.weather_leizhenyu_s, R.drawable.weather_xue_s};

    /**
     * Returns weather_not_available for unknownCode; any other code is used directly as an index,
     * so it must lie in 0 to 46.
     */
    public static int getConditionText(int cond) {
        return cond == unknownCode ? R.string.weather_not_available : conditionTextIds[cond];
    }

    /**
     * Opens an alarm screen. One listed device model returns at once, another is sent straight to
     * its world-clock activity, and every other device gets the standard ACTION_SET_ALARM intent.
     * Failures such as no matching activity are caught and ignored.
     */
    public static void openAlarmClock(Context context) {
        try {
            // This model gets no alarm screen at all, because the method returns before any intent
            // is built.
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

            // Only the world-clock branch sets opened, so this fallback runs on every other model.
            if (!opened) {
                Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other two lookups, this one also falls back to timeweather_weizhi for codes at or
     * past the table length, for example 47.
     */
    public static int getDayIcon(int cond) {
        return cond != unknownCode && cond < dayIconIds.length ? dayIconIds[cond] : R.drawable.timeweather_weizhi;
    }

    /**
     * Returns false only when a woeid is saved and the saved time is at most 86,400,000 ms old. A
     * missing woeid or time, read as the single-space default, counts as expired. Example: data
     * saved at T is still fresh at T + 86,400,000 and expired one millisecond later.
     */
    public static boolean isCacheExpired(Context context) {
        boolean isExpired = true;
        SharedPreferences prefs = context.getSharedPreferences("currentcity", Context.MODE_PRIVATE);
        // A single space is the default for an absent key, so this test means a woeid has been
        // stored.
        if (!" ".equals(prefs.getString("woeid", " "))) {
            long currentTime = System.currentTimeMillis();
            // The time string is passed to Long.parseLong and compared with currentTimeMillis, so
            // it must hold epoch milliseconds as digits; any other text throws
            // NumberFormatException out of this method.
            String cacheTime = prefs.getString("time", " ");
            // cached data stays valid for one day
            if (!cacheTime.equals(" ") && currentTime - Long.parseLong(cacheTime) <= 86400000L)
                isExpired = false;
        }

        return isExpired;
    }

    /**
     * Same lookup as getDayIcon but against nightIconIds, with timeweather_weizhi_s for
     * unknownCode and no length check, so cond must lie in 0 to 46.
     */
    public static int getNightIcon(int cond) {
        return cond == unknownCode ? R.drawable.timeweather_weizhi_s : nightIconIds[cond];
    }
}
