/*
 * Redraws the Bluetooth toggle's icon whenever the adapter's state-changed broadcast arrives. It
 * registers on the launcher activity, so register and unregister must come in pairs; ToggleItem's
 * start and stop enforce that with their registered flag.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class BluetoothReceiver extends BroadcastReceiver {
    
    private BluetoothToggle toggle;
    private IntentFilter filter;
    
    public BluetoothReceiver(BluetoothToggle toggle) {
        this.filter = new IntentFilter();
        this.toggle = toggle;
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    }
    
    public void register() {
        toggle.launcher.registerReceiver(this, filter);
    }
    
    public void unregister() {
        toggle.launcher.unregisterReceiver(this);
    }
    
    public void onReceive(Context context, Intent intent) {
        // The new state carried in the intent is not read; refreshIcon asks the adapter again.
        toggle.refreshIcon();
    }
    
}
