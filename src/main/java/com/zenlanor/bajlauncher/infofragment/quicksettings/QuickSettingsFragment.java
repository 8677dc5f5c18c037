/*
 * Hosts the quick-settings page with four tiles: Wi-Fi, Bluetooth, brightness and sound.
 * onViewCreated builds each toggle around its tile view, which also attaches the click listeners.
 * onResume binds icons and labels and starts each toggle's listeners, and onPause stops them. The
 * toggle fields are set only in onViewCreated, so onPause and onResume depend on the view having
 * been created first.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.os.Bundle;
import android.view.View;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.base.PageFragment;

/**
 * 
 * 
 * 快速设置
 * 
 */
public class QuickSettingsFragment extends PageFragment {
    
    private WifiToggle wifiToggle;
    private BluetoothToggle bluetoothToggle;
    private BrightnessToggle brightnessToggle;
    private SoundToggle soundToggle;
    
    @Override
    protected final int getTitleResId() {
        return R.string.page_title_quicksettings;
    }
    
    @Override
    protected final int getIconResId() {
        return R.drawable.info_settings_logo;
    }
    
    @Override
    protected final int getLayoutResId() {
        return R.layout.info_layout_settings;
    }
    
    @Override
    public void onPause() {
        // Stopping on every pause and starting on every resume keeps each listener registration
        // paired; ToggleItem's registered flag makes repeated calls harmless.
        wifiToggle.stop();
        bluetoothToggle.stop();
        brightnessToggle.stop();
        soundToggle.stop();
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // bindView must run before start, because it stores the icon view as the tile's tag, and
        // refreshIcon reads that tag from any listener callback.
        wifiToggle.bindView();
        bluetoothToggle.bindView();
        brightnessToggle.bindView();
        soundToggle.bindView();
        wifiToggle.start();
        bluetoothToggle.start();
        brightnessToggle.start();
        soundToggle.start();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity is cast to Launcher; the toggles use it to register listeners, read
        // settings and start settings screens.
        Launcher activity = (Launcher) getActivity();
        wifiToggle = new WifiToggle(activity, view.findViewById(R.id.info_setting_panel_wifi),
                ToggleType.WIFI);
        bluetoothToggle = new BluetoothToggle(activity, view.findViewById(R.id.info_setting_panel_bluetooth),
                ToggleType.BLUETOOTH);
        brightnessToggle = new BrightnessToggle(activity,
                view.findViewById(R.id.info_setting_panel_bright), ToggleType.BRIGHT);
        soundToggle = new SoundToggle(activity, view.findViewById(R.id.info_setting_panel_sound),
                ToggleType.SOUND);
    }
}
