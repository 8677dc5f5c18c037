/*
 * Static helpers that read and change device settings for the toggles: system brightness level and
 * mode, the window's own brightness, Wi-Fi, Bluetooth, ringer mode and mobile data. When a service
 * or setting is unavailable, readers fall back to a fixed value, such as -1 for missing brightness
 * or RINGER_MODE_NORMAL with no audio service. The Wi-Fi, Bluetooth and ringer writers do nothing
 * when their context, adapter or service is missing. The changes these writers make are what the
 * observer and receivers in this package react to, and that is how tiles redraw after a change.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SettingsUtil {
    
    private static final float scale = Resources.getSystem().getDisplayMetrics().density;
    
    public static void setBrightness(ContentResolver resolver, int value) {
        // Writes the level, then notifies observers of the brightness URI, so BrightnessObserver
        // calls refreshIcon in response.
        Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
                value);
        resolver.notifyChange(brightnessUri, null);
    }
    
    public static void setWindowBrightness(Context context, int value) {
        // The context must be an Activity, since only an activity has a window to adjust; any
        // other context makes this cast throw ClassCastException.
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Casting to float first keeps the division from truncating: integer 127 / 255 would be 0,
        // while this gives about 0.498.
        layoutParams.screenBrightness = (float) value / 255;/* 比例 */
        window.setAttributes(layoutParams);
    }
    
    public static void setWifiEnabled(Context context, boolean enabled) {
        if (context != null) {
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(enabled);
        }
        
    }
    
    public static boolean isBluetoothEnabled() {
        boolean enabled = false;
        // getDefaultAdapter returns null on a device without Bluetooth, which is why both
        // Bluetooth helpers check for it.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (bluetoothAdapter != null) {
            enabled = bluetoothAdapter.isEnabled();
        }
        return enabled;
    }
    
    public static void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (enabled) {
                // enable and disable only start the change; the new state arrives later through
                // the state-changed broadcast that BluetoothReceiver listens for.
                bluetoothAdapter.enable();
            } else {
                bluetoothAdapter.disable();
            }
        }
    }
    
    public static boolean isWifiEnabled(Context context) {
        boolean isEnable = false;
        if (context != null) {
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            isEnable = wifiManager.isWifiEnabled();
        }
        return isEnable;
    }
    
    public static int getBrightness(Context context) {// 获得 亮度
        // -1 stays as the result when the setting is missing; BrightnessToggle treats it as a
        // level below 63.
        int value = -1;
        try {
            value = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return value;
    }
    
    public static int getRingerMode(Context context) {// 获取铃声模式
        int ringerMode = AudioManager.RINGER_MODE_NORMAL;
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            ringerMode = audioManager.getRingerMode();
        }
        return ringerMode;
    }
    
    public static void setRingerMode(Context context, int ringerMode) {// 设置声音模式
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setRingerMode(ringerMode);
        }
    }
    
    /**
     * Calls setDataEnabled by reflection on the runtime class of the telephony service.
     * Every failure is printed and then ignored, so the call may have no effect.
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        Object telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeclaredMethod finds only a method declared on this exact runtime class, not one
            // it inherits; setAccessible then allows a non-public method to be invoked.
            String className = telephonyService.getClass().getName();
            Class<?> serviceClass = Class.forName(className);
            Method method = serviceClass.getDeclaredMethod(
                    "setDataEnabled", new Class[] { Boolean.TYPE });
            method.setAccessible(true);
            method.invoke(telephonyService, enabled);
            
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    
    public static void setManualBrightness(Context context) {// 手动调节亮度
        // Writing the mode setting also reaches BrightnessObserver, which is registered on the
        // mode URI.
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }
    
    public static void setAutoBrightness(Context context) {// 智能调节亮度
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }
}
