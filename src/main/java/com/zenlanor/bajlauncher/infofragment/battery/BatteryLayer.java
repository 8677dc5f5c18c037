/*
 * Battery panel layout. On attach it finds its child views, gives the usage list an adapter,
 * creates a PowerUsageCollector, loads slide animations and registers a battery status receiver,
 * which it unregisters on detach. refresh() starts a BatteryStatsThread unless refreshing is set.
 * The static helpers take the layer as a parameter and write its percent text, remaining-time text
 * and ring. show and hide start the panel's slide animations, and reset hides the list at once.
 * toggle switches a power-saving state and asks for confirmation in a dialog when enabled is
 * false.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.infofragment.quicksettings.SettingsUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

public class BatteryLayer extends LinearLayout {
	private BatteryStatusReceiver receiver;
	IntentFilter intentFilter;
	TextView percentText;
	TextView timeText;
	private ListView listView;
	List apps;
	BatteryUsageAdapter adapter;
	PowerUsageCollector collector;
	int batteryPercent;
	int capacityMinutes;
	/**
	 * Volatile, so a write from another thread is seen by refresh().
	 */
	volatile boolean refreshing = false;
	boolean fullChargePending = true;
	boolean charging = false;
	boolean enabled = false;
	Handler handler = new BatteryHandler(this);
	BatteryMarker state = new BatteryMarker();
	private LinearLayout batteryContainer;
	private View panelView;
	View contentView;
	ImageView levelIcon;
	BatteryCircle batteryCircle;
	ImageView toggleIcon;
	TextView unitText;
	private Animation showAnimation;
	private Animation hideAnimation;

	public BatteryLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		charging = false;
	}

	/**
	 * Two decimals and a percent sign in the default locale: 12.3 gives "12.30%".
	 */
	static String formatPercent(BatteryLayer layer, double value) {
		return String.format("%1$.2f%%", Double.valueOf(value));
	}

	static void showPercent(BatteryLayer layer, int percent) {
		layer.percentText.setText(String.valueOf(percent) + "%");
	}

	static void showRemainingTime(BatteryLayer layer, int percent) {
		// minutes left, scaled from the full-charge estimate by the current level
		int minutesLeft = (layer.capacityMinutes + 1680) * percent / 100;
		int hours = minutesLeft / 60;
		int minutes = minutesLeft % 60;
		if (layer.charging) {
			layer.timeText.setText(R.string.battery_charging);
			layer.unitText.setText("");
		} else {
			layer.timeText.setText(String.valueOf(hours) + "h" + minutes + "m");
			layer.unitText.setText(R.string.battery_time_left);
		}
		// The ring gets batteryPercent, not the percent argument, and spins as indeterminate while
		// charging.
		layer.batteryCircle.setProgress(layer.batteryPercent, layer.charging);
	}

	static int randomOffset(BatteryLayer layer) {
		// Yields 0 to 23 inclusive.
		return new Random().nextInt(24);
	}

	public final void show() {
		contentView.setVisibility(View.VISIBLE);
		panelView.startAnimation(showAnimation);
	}

	/**
	 * Only the animation starts here; this method does not change contentView's visibility.
	 */
	public final void hide() {
		panelView.startAnimation(hideAnimation);
	}

	public final void reset() {
		contentView.setVisibility(View.GONE);
		levelIcon.setImageLevel(0);
	}

	public final void toggle() {
		Context context = this.getContext();
		// Turning off restores brightness to the fixed value 178 with auto brightness, and flips
		// enabled even when the context is null. Turning on only shows a dialog, and this method
		// leaves enabled unchanged on that path.
		if (enabled) {
			toggleIcon.setImageResource(R.drawable.info_battery_power_close);
			if (context != null) {
				SettingsUtil.setWindowBrightness(context, 178);
				SettingsUtil.setAutoBrightness(context);
				SettingsUtil.setBrightness(context.getContentResolver(), 178);
				MobclickAgent.onEvent(context, "info_battery_close");
			}
			enabled = !enabled;
		} else {
			new AlertDialog.Builder(context)
					.setMessage(R.string.battery_close_message)
					.setNegativeButton(android.R.string.cancel, null)
					.setPositiveButton(android.R.string.ok,
							new BatteryOpenClickListener(this, context)).show();
		}
	}

	public final void refresh() {
		if (!this.refreshing) {
			new BatteryStatsThread(this).start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		percentText = (TextView) findViewById(R.id.battery_level);
		timeText = (TextView) findViewById(R.id.time);
		listView = (ListView) findViewById(R.id.rank_listview);
		adapter = new BatteryUsageAdapter(this);
		listView.setAdapter(adapter);
		collector = new PowerUsageCollector(getContext());
		// Entries under 0.001 percent are dropped by the collector.
		collector.setMinPercent(0.001);
		batteryContainer = (LinearLayout) findViewById(R.id.content_top);
		panelView = findViewById(R.id.battery_detail);
		contentView = findViewById(R.id.rank_listview);
		levelIcon = (ImageView) findViewById(R.id.battery_knob);
		batteryCircle = (BatteryCircle) batteryContainer
				.findViewById(R.id.part_left)
				.findViewById(R.id.battery_circle);
		toggleIcon = (ImageView) batteryContainer
				.findViewById(R.id.power_switch);
		unitText = (TextView) findViewById(R.id.desc);

		showAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.slide_up_show);
		showAnimation.setAnimationListener(new AnimationStartListener(this));
		hideAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.slide_down_hide);
		hideAnimation.setAnimationListener(new AnimationEndListener(this));

		// Registered on every attach and paired with the unregister in onDetachedFromWindow; only
		// now that the views are found, since a sticky battery state is handed over at once.
		receiver = new BatteryStatusReceiver(this);
		getContext().registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Exceptions are swallowed, such as the IllegalArgumentException thrown when the receiver
		// is not registered.
		try {
			getContext().unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}
}
