/*
 * Cycles the screen brightness through fixed steps from a quick-settings tile, and shows an icon
 * for the current level. A tap reads the stored system brightness and picks the next step. It
 * updates the icon, sets the brightness mode, and applies the level both to the launcher's window
 * and to system settings, then sends a broadcast. A stored value of 178 is treated as the auto
 * step, both for the icon and for choosing the next step. The observer and receiver started in
 * register call refreshIcon, so outside changes to the level or the mode redraw the tile.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;

public final class BrightnessToggle extends ToggleItem {
    
    private BrightnessObserver observer;
    private BatteryModeReceiver receiver;/* 省电模式改变监听 */
    
    /**
     * Lowest step: the stored level becomes 63 of 255, and the window gets 63/255, about 0.247 of
     * full brightness.
     */
    private void setDimBrightness(Activity activity, ImageView iv) {
        iv.setImageResource(R.drawable.info_settings_bright_25);
        SettingsUtil.setManualBrightness(launcher);// 手动调节亮度
        SettingsUtil.setWindowBrightness(activity, 63);
        SettingsUtil.setBrightness(launcher.getContentResolver(), 63);
    }
    
    /**
     * Maps the stored level to an icon: 178 gives the auto icon, anything below 127 the 25 icon,
     * 127 to 177 the 50 icon, 179 to 254 the 75 icon, and 255 the 100 icon. A missing setting
     * reads as -1 and so shows the 25 icon; values above 255 fall to the auto icon.
     */
    private int getBrightnessIcon() {
        int result = R.drawable.info_settings_bright_25;
        
        int value = SettingsUtil.getBrightness(launcher);
        
        if (value == 178) {
            result = R.drawable.info_settings_bright_a;
        } else if (value < 63) {
            result = R.drawable.info_settings_bright_25;
        } else if (value >= 63 && value < 127) {
            result = R.drawable.info_settings_bright_25;
        } else if (value >= 127 && value < 178) {
            result = R.drawable.info_settings_bright_50;
        } else if (value > 178 && value < 255) {
            result = R.drawable.info_settings_bright_75;
        } else if (value == 255) {
            result = R.drawable.info_settings_bright_100;
        } else {
            result = R.drawable.info_settings_bright_a;
        }
        return result;
    }
    
    /**
     * 发送改变屏幕亮度广播
     */
    private void broadcastBrightnessChange() {
        Intent changeBright = new Intent();
        changeBright.setAction("com.android.change.bright");/*
                                                             * 设置广播类型
                                                             * ：屏幕亮度
                                                             * 改变
                                                             */
        launcher.sendBroadcast(changeBright);
    }
    
    public BrightnessToggle(Launcher launcher, View view, ToggleType type) {
        super(launcher, view, type);
    }
    
    public void bindView() {
        setIconAndLabel(getBrightnessIcon(), R.string.toggle_brightness);
    }
    
    public void refreshIcon() {
        setIcon(getBrightnessIcon());
    }
    
    @Override
    public void register() {
        // The Handler is created on the thread calling register, so observer callbacks run there.
        // Both listeners are created once and reused across pause and resume.
        if (observer == null) {
            observer = new BrightnessObserver(this, new Handler());
        }
        observer.register();
        
        if (receiver == null) {
            receiver = new BatteryModeReceiver(this);
        }
        receiver.register();
    }
    
    @Override
    public void unregister() {
        if (observer != null) {
            observer.unregister();
        }
        
        if (receiver != null) {
            receiver.unregister();
        }
    }
    
    @Override
    public void onClick(View v) {
        // Step cycle traced by value: 63 goes to 127, then 191, then 255, then 178 with automatic
        // mode, and 178 goes back to 63. Anything below 63, including -1 for a missing setting,
        // also goes to 63; a value above 255 matches no branch, and the tap does nothing.
        int value = SettingsUtil.getBrightness(launcher);
        ImageView iv = (ImageView) view.getTag();
        
        if (value == 178) {
            setDimBrightness(launcher, iv);
            broadcastBrightnessChange();// 发送改变亮度广播
        } else if (value < 63) {
            setDimBrightness(launcher, iv);
            broadcastBrightnessChange();// 发送改变亮度广播
        } else if (value >= 63 && value < 127) {
            iv.setImageResource(R.drawable.info_settings_bright_50);
            // Each manual step switches the mode to manual before writing the new level; only the
            // branch for 255 switches to automatic.
            SettingsUtil.setManualBrightness(launcher);
            SettingsUtil.setWindowBrightness(launcher, 127);
            SettingsUtil.setBrightness(launcher.getContentResolver(), 127);
            broadcastBrightnessChange();// 发送改变亮度广播
        } else if (value >= 127 && value < 178) {
            iv.setImageResource(R.drawable.info_settings_bright_75);
            SettingsUtil.setManualBrightness(launcher);
            SettingsUtil.setWindowBrightness(launcher, 191);
            SettingsUtil.setBrightness(launcher.getContentResolver(), 191);
            broadcastBrightnessChange();// 发送改变亮度广播
        } else if (value > 178 && value < 255) {
            iv.setImageResource(R.drawable.info_settings_bright_100);
            SettingsUtil.setManualBrightness(launcher);
            SettingsUtil.setWindowBrightness(launcher, 255);
            SettingsUtil.setBrightness(launcher.getContentResolver(), 255);
            broadcastBrightnessChange();// 发送改变亮度广播
        } else if (value == 255) {
            iv.setImageResource(R.drawable.info_settings_bright_a);
            // The stored 178 is the value that later taps and getBrightnessIcon read as the auto
            // step.
            SettingsUtil.setWindowBrightness(launcher, 178);
            SettingsUtil.setAutoBrightness(launcher);
            SettingsUtil.setBrightness(launcher.getContentResolver(), 178);
            broadcastBrightnessChange();// 发送改变亮度广播
        }
    }
    
    @Override
    public boolean onLongClick(View v) {
        launcher.startActivitySafely(new Intent(Settings.ACTION_DISPLAY_SETTINGS), " bright switch ");
        return true;
    }
    
}
