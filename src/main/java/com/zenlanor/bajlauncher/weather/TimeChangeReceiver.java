/*
 * Listens for time, date and time-zone changes plus three app-specific weather actions, and
 * forwards each one to a TimeWeatherLayer. The layer's context registers and unregisters it, and
 * each broadcast is posted to the layer instead of being handled inside onReceive.
 */
package com.zenlanor.bajlauncher.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class TimeChangeReceiver extends BroadcastReceiver {
    private IntentFilter filter = new IntentFilter();
    TimeWeatherLayer layer;

    public TimeChangeReceiver(TimeWeatherLayer weatherLayer) {
        super();
        layer = weatherLayer;
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction("com.zenlanor.cma.weather.updatetemperature");
        filter.addAction("com.zenlanor.cma.weather.toCityChanged");
        filter.addAction("com.zenlanor.cma.weather.initcity");
    }

    public final void register() {
        // Any Exception or Error from registration is swallowed, so the caller gets no sign that
        // it failed.
        try {
            layer.getContext().registerReceiver(this, filter);
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    public final void unregister() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so call
        // this only after register succeeded.
        layer.getContext().unregisterReceiver(this);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        layer.post(new IntentDispatchTask(this, intent));
    }
}
