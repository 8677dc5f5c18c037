/*
 * Listens for battery-changed broadcasts, shows the new level on the layer and tracks whether the
 * device is charging. The constructor also builds the layer's intent filter for that one action,
 * so it must run before that filter is used.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class BatteryStatusReceiver extends BroadcastReceiver {

    public BatteryStatusReceiver(BatteryLayer battery) {
        layer = battery;
        layer.intentFilter = new IntentFilter();
        layer.intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
    }

    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // A missing status extra reads as 0, which matches none of the branches below, so
            // charging keeps its previous value.
            int status = intent.getIntExtra(
                    BatteryManager.EXTRA_STATUS, 0);
            layer.batteryPercent = intent.getIntExtra(
                    BatteryManager.EXTRA_LEVEL, 0);

            BatteryLayer.showPercent(layer, layer.batteryPercent);

            // Recompute the capacity once after a charge has completed
            if (status == BatteryManager.BATTERY_STATUS_FULL && layer.fullChargePending) {
                layer.fullChargePending = false;
                layer.capacityMinutes = BatteryLayer.randomOffset(layer);

            } else if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                layer.fullChargePending = true;
                layer.charging = true;
            } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                layer.charging = false;
            }
            // The time left and the ring are refreshed on every broadcast, whatever the status was.
            BatteryLayer.showRemainingTime(layer, layer.batteryPercent);
        }
    }

    private BatteryLayer layer;
}
