/*
 * Handles a dialog button click by swapping the layer's toggle icon and flipping its enabled flag,
 * then, given a context, setting a brightness of 25 in manual mode, turning off Wi-Fi, mobile data
 * and Bluetooth, and logging an analytics event.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.content.Context;
import android.content.DialogInterface;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.infofragment.quicksettings.SettingsUtil;
import com.umeng.analytics.MobclickAgent;

final class BatteryOpenClickListener
        implements android.content.DialogInterface.OnClickListener {

    BatteryOpenClickListener(BatteryLayer layer,
            Context context) {
        this.layer = layer;
        this.context = context;
    }

    public final void onClick(DialogInterface dialog, int which) {
        layer.toggleIcon.setImageResource(R.drawable.info_battery_power_open);
        // The icon and flag change whatever button was pressed and even when context is null; only
        // the settings changes and the event are skipped.
        layer.enabled = !layer.enabled;
        if (context != null) {
            SettingsUtil.setWindowBrightness(context, 25);
            SettingsUtil.setBrightness(context.getContentResolver(), 25);
            SettingsUtil.setManualBrightness(context);
            SettingsUtil.setWifiEnabled(context, false);
            SettingsUtil.setMobileDataEnabled(context, false);
            SettingsUtil.setBluetoothEnabled(false);
            MobclickAgent.onEvent(context, "info_battery_open");
        }
    }

    private BatteryLayer layer;
    private final Context context;
}
