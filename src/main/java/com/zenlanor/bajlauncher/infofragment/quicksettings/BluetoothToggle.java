/*
 * Shows and flips Bluetooth from a quick-settings tile. A tap reads the adapter's current state,
 * sets the icon for the opposite state at once, then asks the adapter to switch. The state-changed
 * broadcast that BluetoothReceiver gets later triggers refreshIcon, which redraws from the real
 * state. A long press opens the system Bluetooth settings.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;

/**
 * 
 * 蓝牙开关
 */
public final class BluetoothToggle extends ToggleItem {
    
    private BluetoothReceiver receiver;
    
    /**
     * The open icon shows only when an adapter exists and is enabled; a device without Bluetooth
     * gets the closed icon.
     */
    private static int getIconRes() {
        return SettingsUtil.isBluetoothEnabled() ? R.drawable.info_bluetooth_open
                : R.drawable.info_bluetooth_close;
    }
    
    public BluetoothToggle(Launcher launcher, View view, ToggleType type) {
        super(launcher, view, type);
    }
    
    public void bindView() {
        setIconAndLabel(getIconRes(), R.string.toggle_bluetooth);
    }
    
    public void refreshIcon() {
        setIcon(getIconRes());
    }
    
    /**
     * 监听蓝牙状态是否改变
     */
    @Override
    public void register() {
        // One receiver is created lazily and kept across pause and resume, so each unregister
        // removes the same instance that was registered.
        if (receiver == null) {
            receiver = new BluetoothReceiver(this);
        }
        receiver.register();
    }
    
    @Override
    public void unregister() {
        if (receiver != null) {
            receiver.unregister();
        }
    }
    
    @Override
    public void onClick(View v) {
        boolean enabled = SettingsUtil.isBluetoothEnabled();
        ImageView iv = (ImageView) view.getTag();
        // The icon is set before the switch is requested; if the switch does not take effect,
        // bindView on the next resume shows the real state again.
        iv.setImageResource(enabled ? R.drawable.info_bluetooth_close
                : R.drawable.info_bluetooth_open);
        SettingsUtil.setBluetoothEnabled(!enabled);
    }
    
    @Override
    public boolean onLongClick(View v) {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        launcher.startActivitySafely(intent, " Bluetooth switch");
        return true;
    }
}
