/*
 * Adapts a list of UsageEntry objects to battery list rows. setEntries stores the given list,
 * drops entries that lack a label and notifies the view; getView then fills a recycled row through
 * its ViewHolder tag with each entry's label, icon and the percent formatted by the layer. With no
 * list set the count is 0.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

import java.util.List;

final class BatteryUsageAdapter extends BaseAdapter {

    public BatteryUsageAdapter(BatteryLayer battery) {
        
        layer = battery;
        inflater = LayoutInflater.from(layer.getContext());
    }

    private UsageEntry getEntry(int position) {
        return entries == null ? null : (UsageEntry) entries.get(position);
    }

    /**
     * The list is stored, not copied, and is filtered in place, so the caller's list loses the
     * same entries; list must not be null.
     */
    public final void setEntries(List list) {
        entries = list;
        String label;
        Drawable icon;
        // Walking backward keeps removal by index correct, since removing index i only shifts
        // items already visited. For [A, B without label, C]: i=2 keeps C, i=1 removes B, i=0
        // keeps A, leaving [A, C].
        for (int i = list.size() - 1; i >= 0; i--) {
            UsageEntry entry = (UsageEntry) list.get(i);
            label = entry.getLabel();
            // For an entry without a label, label stays null on every path below, so the entry is
            // removed. Entries that already have a label are kept unchanged.
            if (label == null) {
                icon = entry.getIcon();
                switch (entry.getType()) {
                    case IDLE:
                        label = null;
                        icon = null;
                        break;
                    case CELL:
                        label = null;
                        icon = null;
                        break;
                    case PHONE:
                        label = null;
                        icon = null;
                        break;
                    case WIFI:
                        label = null;
                        icon = null;
                        break;
                    case BLUETOOTH:
                        label = null;
                        icon = null;
                        break;
                    case SCREEN:
                        label = null;
                        icon = null;
                        break;
                    case KERNEL:
                        label = null;
                        icon = null;
                        break;
                    case MEDIASERVER:
                        label = null;
                        icon = null;
                        break;
                    default:
                        break;
                }
                if (label != null) {
                    entry.setLabel(label);
                    if (icon == null)
                        icon = layer.getContext().getPackageManager().getDefaultActivityIcon();
                    entry.setIcon(icon);
                } else {
                    list.remove(i);
                }
            }
        }

        // Runs once after filtering so the view redraws with the final list.
        notifyDataSetChanged();
    }

    public final int getCount() {
        return entries == null ? 0 : entries.size();
    }

    public final Object getItem(int position) {
        return getEntry(position);
    }

    /**
     * The id is just the position, so ids change when the list is filtered or replaced.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        UsageEntry entry;
        // A new row is inflated and its three views looked up only once; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            holder = new ViewHolder(layer);
            // Inflating with a null parent means layout parameters from the row layout's root are
            // not applied.
            view = inflater.inflate(R.layout.info_layout_battery_listview_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.app_icon);
            holder.title = (TextView) view.findViewById(R.id.app_name);
            holder.summary = (TextView) view.findViewById(R.id.app_percentage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        entry = getEntry(position);
        holder.title.setText(entry.getLabel());
        holder.icon.setImageDrawable(entry.getIcon());
        holder.summary.setText(BatteryLayer.formatPercent(layer, entry.getPercent()));
        holder.entry = entry;
        return view;
    }

    private BatteryLayer layer;
    private List entries;
    private LayoutInflater inflater;
}
