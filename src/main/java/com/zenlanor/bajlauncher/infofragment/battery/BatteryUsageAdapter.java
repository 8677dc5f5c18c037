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

/**
 * List adapter for per-app battery use. It holds the list it is given and changes it in place.
 */
final class BatteryUsageAdapter extends BaseAdapter {

    public BatteryUsageAdapter(BatteryLayer battery) {
        
        layer = battery;
        inflater = LayoutInflater.from(layer.getContext());
    }

    private UsageEntry getEntry(int i) {
        return entries == null ? null : (UsageEntry) entries.get(i);
    }

    /**
     * The caller's list is kept and changed directly, so removals show up in the caller's list
     * too.
     */
    public final void setEntries(List list) {
        entries = list;
        String s;
        Drawable drawable;
        // Walking from the end means a removal does not shift the indices still to be visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            UsageEntry usagelistentry = (UsageEntry) list.get(i);
            s = usagelistentry.getLabel();
            // For an entry without a label, s stays null on every path below, so the entry is
            // removed. Entries that already have a label are kept unchanged.
            if (s == null) {
                drawable = usagelistentry.getIcon();
                switch (usagelistentry.getType()) {
                    case IDLE:
                        s = null;
                        drawable = null;
                        break;
                    case CELL:
                        s = null;
                        drawable = null;
                        break;
                    case PHONE:
                        s = null;
                        drawable = null;
                        break;
                    case WIFI:
                        s = null;
                        drawable = null;
                        break;
                    case BLUETOOTH:
                        s = null;
                        drawable = null;
                        break;
                    case SCREEN:
                        s = null;
                        drawable = null;
                        break;
                    case KERNEL:
                        s = null;
                        drawable = null;
                        break;
                    case MEDIASERVER:
                        s = null;
                        drawable = null;
                        break;
                    default:
                        break;
                }
                if (s != null) {
                    usagelistentry.setLabel(s);
                    // An entry that gets a label but no icon falls back to the default activity
                    // icon.
                    if (drawable == null)
                        drawable = layer.getContext().getPackageManager().getDefaultActivityIcon();
                    usagelistentry.setIcon(drawable);
                } else {
                    // Removing by int index uses List.remove(int), not remove(Object).
                    list.remove(i);
                }
            }
        }

        notifyDataSetChanged();
    }

    public final int getCount() {
        return entries == null ? 0 : entries.size();
    }

    public final Object getItem(int i) {
        return getEntry(i);
    }

    public final long getItemId(int i) {
        // Rows are identified by position, so ids change whenever entries are removed.
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder viewholder;
        UsageEntry usagelistentry;
        // The holder is created once per inflated row. Recycled rows reuse it from the view tag,
        // which avoids repeated findViewById calls.
        if (view == null) {
            viewholder = new ViewHolder(layer);
            view = inflater.inflate(R.layout.info_layout_battery_listview_item, null);
            viewholder.icon = (ImageView) view.findViewById(R.id.app_icon);
            viewholder.title = (TextView) view.findViewById(R.id.app_name);
            viewholder.summary = (TextView) view.findViewById(R.id.app_percentage);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        usagelistentry = getEntry(i);
        viewholder.title.setText(usagelistentry.getLabel());
        viewholder.icon.setImageDrawable(usagelistentry.getIcon());
        // The row shows the entry's percent, not its raw power, formatted by the layer.
        viewholder.summary.setText(BatteryLayer.formatPercent(layer, usagelistentry.getPercent()));
        viewholder.entry = usagelistentry;
        return view;
    }

    private BatteryLayer layer;
    private List entries;
    private LayoutInflater inflater;
}
