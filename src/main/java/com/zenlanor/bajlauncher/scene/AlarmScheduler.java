/*
 * Schedules and cancels repeating wake-up alarms that start a given service with a given action at
 * a set time of day. One process-wide instance holds the AlarmManager. scheduleDaily and
 * cancelDaily build the same PendingIntent, using the time's toMinutes value as the request code,
 * so a cancel matches only an alarm set for the same time, service and action.
 */
package com.zenlanor.bajlauncher.scene;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.TimeZone;

public final class AlarmScheduler {
    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static AlarmScheduler instance;

    private AlarmManager alarmManager;

    private AlarmScheduler(Context context) {
        // Only the AlarmManager is kept, not the context that supplied it.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static synchronized AlarmScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmScheduler(context);
        }
        return instance;
    }

    // interval is given in seconds
    public final void scheduleDaily(Context context, TimeOfDay time, int interval, Class service, String action) {
        Intent alarmIntent = new Intent();
        alarmIntent.setClass(context, service);
        alarmIntent.setAction(action);
        // Alarms for the same time, service and action resolve to one PendingIntent, so with
        // FLAG_UPDATE_CURRENT a later schedule replaces the earlier one instead of adding a second
        // alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, time.toMinutes(),
                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int hour = time.hour;
        int minute = time.minute;
        Calendar calendar = Calendar.getInstance();
        // The alarm runs on the elapsed-realtime clock, so the wall-clock target is turned into an
        // offset from now and added to this base.
        long baseTime = SystemClock.elapsedRealtime();
        long current = System.currentTimeMillis();
        calendar.setTimeInMillis(current);
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long next = calendar.getTimeInMillis();
        // A time already past today moves to tomorrow. For example, at 09:00 a target of 08:30
        // becomes the next day's 08:30, 23.5 hours ahead. A target equal to now stays today.
        if (next < current) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            next = calendar.getTimeInMillis();
        }
        baseTime += next - current;
        // The interval is in seconds and is multiplied into milliseconds in long arithmetic. For
        // example, 86400 gives one day.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, baseTime, interval * 1000L, pendingIntent);
    }

    public final void cancelDaily(Context context, TimeOfDay time, Class service, String action) {
        Intent intent = new Intent();
        intent.setClass(context, service);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, time.toMinutes(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Both the PendingIntent itself and any alarm that holds it are cancelled.
        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);
    }

}
