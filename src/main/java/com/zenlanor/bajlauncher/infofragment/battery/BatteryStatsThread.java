/*
 * Fetches app usage from the layer's collector off the main thread, stores it in the layer and
 * posts message 1 so the handler updates the list.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

final class BatteryStatsThread extends Thread {

    BatteryStatsThread(BatteryLayer battery) {
        this.layer = battery;
    }

    public final void run() {
        layer.refreshing = true;
        if (layer.collector != null) {
            layer.apps = layer.collector.getAppUsages();
            layer.handler.sendEmptyMessage(1);
        }
        layer.refreshing = false;
    }

    private BatteryLayer layer;
}
