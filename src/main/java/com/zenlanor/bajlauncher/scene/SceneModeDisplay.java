/*
 * Activity that lists the saved timer rules and the Wi-Fi-to-scene mappings, with a delete button
 * on each row. It takes both stores as shared singletons in onCreate. refresh rebuilds both lists
 * from them and runs on every resume and on any message posted to refreshHandler.
 * cancelTimerAlarms cancels the two daily alarms that a timer rule's start and end times set up.
 */
package com.zenlanor.bajlauncher.scene;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

import java.util.HashMap;
import java.util.Map;

public class SceneModeDisplay extends Activity {
	
	private LinearLayout timerContainer;
	private LinearLayout connContainer;
	
	private LayoutInflater inflater;
	
	SceneModeManager timerStore;
	ConnSettingStore connStore;
	
	/**
	 * Any message posted here triggers refresh, which lets other code redraw the lists.
	 */
	Handler refreshHandler = new RefreshHandler(this);
	
	private View.OnClickListener clickListener = new SceneModeDisplayNavListener(this);
	
	final void refresh() {
		// Rows follow the HashMap's iteration order, not time order.
		HashMap<TimerRule, Integer> values = timerStore.getScheduleValues();
		// Old rows are removed first so that repeated refreshes do not stack duplicates.
		timerContainer.removeAllViews();
		for (Map.Entry<TimerRule, Integer> timer : values.entrySet()) {
			TimerRule rule = timer.getKey();
			View itemView = inflater.inflate(R.layout.scene_display_timer_item, null);
			((TextView) itemView.findViewById(R.id.scene_timer_setting_timestamp_tv)).setText(rule.toKey());
			((TextView) itemView.findViewById(R.id.scene_timer_setting_day_week_tv)).setText(rule.days.toString());
			ImageView deleteBtn = (ImageView) itemView.findViewById(R.id.scene_timer_setting_del_btn);
			// Each delete button gets its own listener bound to the rule of its row.
			deleteBtn.setOnClickListener(new SceneModeTimerDeleteListener(this, rule));
			timerContainer.addView(itemView);
		}
		timerContainer.requestLayout();
		
		HashMap<String, Integer> conns = connStore.getAll();
		connContainer.removeAllViews();
		for (Map.Entry<String, Integer> conn : conns.entrySet()) {
			View itemView = inflater.inflate(R.layout.scene_display_conn_item, null);
			((TextView) itemView.findViewById(R.id.scene_conn_setting_ssid_tv)).setText(conn.getKey());
			TextView modeView = (TextView) itemView.findViewById(R.id.scene_conn_setting_mode_tv);
			// Modes 0 to 3 map to the default, work, sleep and entertainment labels. Any other
			// value leaves the label empty.
			String scene = "";
			switch (conn.getValue().intValue()) {
				case 0: {
					scene = "默认";
					break;
				}
				case 1: {
					scene = "工作";
					break;
				}
				case 2: {
					scene = "睡眠";
					break;
				}
				case 3: {
					scene = "娱乐";
					break;
				}
			}
			modeView.setText(scene);
			ImageView deleteBtn = (ImageView) itemView.findViewById(R.id.scene_conn_setting_del_btn);
			// The listener receives the entry itself, taken from the store's live cache map.
			deleteBtn.setOnClickListener(new SceneModeConnDeleteListener(this, conn));
			connContainer.addView(itemView);
		}
		connContainer.requestLayout();
		
	}
	
	/**
	 * Both times are cancelled with the same service and action used when they were scheduled.
	 * Each time's minute value selects its own request code.
	 */
	static void cancelTimerAlarms(SceneModeDisplay display, TimeOfDay start, TimeOfDay end) {
		AlarmScheduler scheduler = AlarmScheduler.getInstance(display.getApplicationContext());
		scheduler.cancelDaily(display, start, SceneModeService.class, "bajlauncher.scene.mode.timer");
		scheduler.cancelDaily(display, end, SceneModeService.class, "bajlauncher.scene.mode.timer");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scene_display_setting);
		
		inflater = LayoutInflater.from(this);
		
		// The application context is used so that the long-lived singletons are not tied to this
		// activity.
		connStore = ConnSettingStore.getInstance(getApplicationContext());
		timerStore = SceneModeManager.getInstance(getApplicationContext());
		
		ImageView timerBtn = (ImageView) findViewById(R.id.scene_mode_timer_setting);
		ImageView connBtn = (ImageView) findViewById(R.id.scene_mode_conn_setting);
		timerBtn.setOnClickListener(clickListener);
		connBtn.setOnClickListener(clickListener);
		
		timerContainer = (LinearLayout) findViewById(R.id.scene_timer_setting_layout);
		connContainer = (LinearLayout) findViewById(R.id.scene_conn_setting_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding on every resume shows changes made on the screens opened from here.
		refresh();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	
}
