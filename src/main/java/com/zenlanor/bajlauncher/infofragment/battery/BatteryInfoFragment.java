/*
 * Battery page: it supplies title, icon and layout resources, sends clicks on the battery widgets
 * to the BatteryLayer, and opens an app's details from the usage list. The layer is refreshed when
 * the page is shown. It is refreshed again on the first resume after leaving for app details,
 * which resumeRefresh marks. Hiding the page resets the layer when time_panel is visible.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.base.PageFragment;
import com.umeng.analytics.MobclickAgent;

public class BatteryInfoFragment extends PageFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView listView;
	private boolean resumeRefresh;
	private BatteryLayer batteryLayer;

	@Override
	protected final int getTitleResId() {
		return R.string.info_battery_title;
	}

	@Override
	protected final int getIconResId() {
		return R.drawable.info_battery_icon;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.info_layout_battery;
	}

	@Override
	public final void onPageShown() {
		if (batteryLayer != null) {
			batteryLayer.refresh();
		}
	}

	@Override
	public final void onPageHidden() {
		if (batteryLayer != null) {
			if (batteryLayer.findViewById(R.id.time_panel)
					.getVisibility() == View.VISIBLE) {
				batteryLayer.reset();
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (batteryLayer != null) {
			int viewId = view.getId();
			if (viewId == R.id.power_switch) {
				batteryLayer.toggle();
			} else if (viewId == R.id.time_panel
					|| viewId == R.id.part_left
					|| viewId == R.id.battery
					|| viewId == R.id.battery_knob
					|| viewId == R.id.battery_circle) {
				// The list's visibility picks the action: GONE opens it with show(), any other
				// state starts hide().
				if (listView.getVisibility() == View.GONE) {
					batteryLayer.show();
				} else {
					batteryLayer.hide();
				}
			}
			// This runs after every click handled while the layer exists, whether or not the id
			// matched.
			if (listener != null) {
				listener.register(this);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row's tag is cast to ViewHolder, and its entry supplies the package name.
		String packageName = ((ViewHolder) view.getTag()).entry.packageName;
		Launcher activity = (Launcher) getActivity();
		if (activity != null) {
			if (!TextUtils.isEmpty(packageName)) {
				activity.openAppDetails(packageName);
				resumeRefresh = true;
			}
			// The event is logged on every click that has an activity, even when the package name
			// is empty.
			MobclickAgent.onEvent(activity, "info_battery_go_app_detail");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (resumeRefresh) {
			resumeRefresh = false;
			if (batteryLayer != null) {
				batteryLayer.refresh();
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		batteryLayer = (BatteryLayer) view.findViewById(R.id.battery_info);
		listView = (ListView) view
				.findViewById(R.id.rank_listview);
		listView.setOnItemClickListener(this);
		// part_left, time_panel and power_switch are looked up under content_top; the other three
		// are searched in the whole page view.
		View content = batteryLayer.findViewById(R.id.content_top);
		content.findViewById(R.id.part_left).setOnClickListener(this);
		content.findViewById(R.id.time_panel).setOnClickListener(this);
		content.findViewById(R.id.power_switch).setOnClickListener(this);

		view.findViewById(R.id.battery).setOnClickListener(this);
		view.findViewById(R.id.battery_knob).setOnClickListener(this);
		view.findViewById(R.id.battery_circle).setOnClickListener(this);
	}
}
