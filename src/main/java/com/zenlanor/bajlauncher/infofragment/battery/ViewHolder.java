/*
 * Caches a list row's three views and its entry; BatteryUsageAdapter stores it as the row's tag.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    ViewHolder(BatteryLayer battery) {
    }

    UsageEntry entry;
    ImageView icon;
    TextView summary;
    TextView title;
}
