/*
 * Redraws the Wi-Fi toggle's icon whenever the Wi-Fi state-changed broadcast arrives. The
 * broadcast's extras are not read; refreshIcon asks WifiManager for the current state. WifiToggle
 * creates one instance and registers it with the launcher through start and stop.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

final class WifiReceiver extends BroadcastReceiver {
    
    private WifiToggle toggle;
    private IntentFilter filter;
    
    public WifiReceiver(WifiToggle toggle) {
        this.filter = new IntentFilter();
        this.toggle = toggle;
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    }
    
    public void register() {
        toggle.launcher.registerReceiver(this, filter);
    }
    
    public void unregister() {
        toggle.launcher.unregisterReceiver(this);
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        toggle.refreshIcon();
    }
}
