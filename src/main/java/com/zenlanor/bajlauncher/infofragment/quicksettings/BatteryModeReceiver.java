/*
 * Listens for one custom broadcast action and redraws the brightness toggle's icon whenever it
 * arrives. BrightnessToggle creates it once, and calls register and unregister through its start
 * and stop, so the filter is built only once and reused.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class BatteryModeReceiver extends BroadcastReceiver {
    
    private BrightnessToggle toggle;
    private IntentFilter filter;
    
    public BatteryModeReceiver(BrightnessToggle toggle) {
        this.toggle = toggle;
        filter = new IntentFilter();
        filter.addAction("com.zenlanor.cma.battery.modeReceiver");
    }
    
    public void register() {
        toggle.launcher.registerReceiver(this, filter);
    }
    
    public void unregister() {
        toggle.launcher.unregisterReceiver(this);
    }
    
    public void onReceive(Context context, Intent intent) {
        toggle.refreshIcon();
    }
    
}
