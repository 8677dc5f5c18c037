/*
 * Broadcast receiver that keeps TrafficHelper's records current. It drops or adds a package's
 * record when the app is removed or installed. On a date change it saves a new traffic base and
 * posts DateChangedEvent. At boot it resets bases and thresholds, and at shutdown it accumulates
 * consumption.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.util.NetworkUtils;

import de.greenrobot.event.EventBus;

public final class MobileDataReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Context appContext = context.getApplicationContext();
        
        // An update removes and adds the app again, flagged as replacing: its row stays as it is.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // The package name is the scheme-specific part of the data URI, e.g.
            // package:com.example gives com.example.
            TrafficHelper.deletePackageTraffic(appContext, intent.getData().getSchemeSpecificPart());
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            TrafficHelper.insertPackageTraffic(appContext, intent.getData().getSchemeSpecificPart());
        } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
            TrafficHelper.saveTrafficBase(appContext);
            // GprsFragment reloads its app list on this event if the detail area is visible.
            EventBus.getDefault().post(new DateChangedEvent());
        } else if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
            TrafficHelper.initTrafficBase(appContext);
            TrafficHelper.resetThresholds(appContext);
            // Sets the application context before getInstance, since a boot broadcast can run
            // before the launcher has set it.
            LauncherAppState.setApplicationContext(context.getApplicationContext());
            LauncherAppState.getInstance();
        } else if ("android.intent.action.ACTION_SHUTDOWN".equals(action)) {
            TrafficHelper.accumulateConsumption(appContext);
            // Per-app traffic is updated only when Wi-Fi is off and mobile data is on.
            if (!NetworkUtils.isWifiEnabled(appContext) && NetworkUtils.isMobileDataOn(appContext))
                TrafficHelper.updateTraffics(context);
        } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
        	
        }
    }
}
