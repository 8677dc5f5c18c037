/*
 * Turns Wi-Fi on or off from a quick-settings tile. A tap reads the current state, shows the icon
 * for the opposite state at once, then asks WifiManager to switch. The state-changed broadcast
 * that WifiReceiver gets later redraws the icon from the real state. A long press opens the system
 * Wi-Fi settings.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;

/**
 * WIFI开关管理类
 */
public final class WifiToggle extends ToggleItem {
    
    private WifiReceiver receiver;
    
    private int getWifiIcon() {
        // The state-changed broadcast also fires for in-between states such as enabling; this
        // shows the open icon only once isWifiEnabled reports true.
        return SettingsUtil.isWifiEnabled(launcher) ? R.drawable.info_settings_wifi_open
                : R.drawable.info_settings_wifi_close;
    }
    
    public WifiToggle(Launcher launcher, View view, ToggleType type) {
        super(launcher, view, type);
    }
    
    public void bindView() {
        setIconAndLabel(getWifiIcon(), R.string.toggle_wifi);
    }
    
    public void refreshIcon() {
        setIcon(getWifiIcon());
    }
    
    /**
     * 监听网络状态是否改变
     */
    @Override
    public void register() {
        // One receiver is created lazily and kept, so each unregister removes the instance that
        // was registered.
        if (receiver == null) {
            receiver = new WifiReceiver(this);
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
        boolean isWifiEnabled = SettingsUtil.isWifiEnabled(launcher);
        ImageView iv = (ImageView) view.getTag();
        // The icon flips before the request, so the tile reacts at once; the next state broadcast
        // or bindView replaces it with the state WifiManager reports.
        iv.setImageResource(isWifiEnabled ? R.drawable.info_settings_wifi_close
                : R.drawable.info_settings_wifi_open);
        SettingsUtil.setWifiEnabled(launcher, !isWifiEnabled);
    }
    
    @Override
    public boolean onLongClick(View v) {
        launcher.startActivitySafely(new Intent(Settings.ACTION_WIFI_SETTINGS), " wifi switch");
        return true;
    }
}
