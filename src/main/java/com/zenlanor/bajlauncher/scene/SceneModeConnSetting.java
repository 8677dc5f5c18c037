/*
 * Lets the user pick a Wi-Fi network for a scene mode. onCreate registers a ScanResultReceiver for
 * scan results and starts a scan; refreshNetworkList rebuilds the visible list from
 * ssidCapabilities, one row per SSID with a lock icon and an SsidClickListener. The drop arrow and
 * the work row get their own toggle listeners. On Back, the title text and chosenMode are saved to
 * ConnSettingStore.
 */
package com.zenlanor.bajlauncher.scene;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class SceneModeConnSetting extends Activity {
	private ConnSettingStore configStore;
	private ScanResultReceiver scanReceiver;
	List networks;
	WifiManager wifiManager;
	LinearLayout networkList;
	LinearLayout workLayout;
	TextView titleView;
	ImageView workIcon;
	ImageView workMark;
	TextView workLabel;
	LayoutInflater inflater;
	boolean workChosen;
	int chosenMode;
	private ImageView dropArrow;
	boolean listShown;
	/**
	 * Maps each SSID to its capabilities text, which securityPattern checks.
	 */
	HashMap ssidCapabilities;
	Pattern securityPattern;

	@SuppressWarnings("unchecked")
	static void refreshNetworkList(SceneModeConnSetting setting) {
		setting.networkList.removeAllViews();
		for (String ssid : (Set<String>) setting.ssidCapabilities.keySet()) {
			View item = setting.inflater.inflate(R.layout.scene_mode_wifi_item, null);
			((TextView) item.findViewById(R.id.scene_mode_wifi_ssid)).setText(ssid);
			ImageView securityIcon = (ImageView) item.findViewById(R.id.scene_mode_wireless_icon);
			// secured networks (WEP/PSK/EAP) get a different icon
			if (setting.securityPattern.matcher(
					(CharSequence) setting.ssidCapabilities.get(ssid)).find()) {
				securityIcon.setImageResource(R.drawable.wireless_locked);
			} else {
				securityIcon.setImageResource(R.drawable.wireless_unlock);
			}
			item.setOnClickListener(new SsidClickListener(setting, ssid));
			setting.networkList.addView(item);
		}
	}

	@SuppressWarnings({ "WeakerAccess", "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_scene_conn_setting);
		this.configStore = ConnSettingStore
				.getInstance(this.getApplicationContext());
		this.inflater = LayoutInflater.from(this);
		// -1 means no scene chosen yet. onKeyDown saves nothing while it stays -1.
		this.chosenMode = -1;
		this.securityPattern = Pattern.compile("WEP|PSK|EAP");
		this.ssidCapabilities = new HashMap();
		this.wifiManager = (WifiManager) this
				.getSystemService(Context.WIFI_SERVICE);
		this.scanReceiver = new ScanResultReceiver(this);
		// Registration here is paired with unregisterReceiver in onDestroy; the scan is started
		// after registering so its results are not missed.
		this
				.registerReceiver(this.scanReceiver, new IntentFilter(
						WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		this.wifiManager.startScan();
		this.dropArrow = (ImageView) findViewById(R.id.scene_mode_drop_arrow);
		this.listShown = false;
		this.dropArrow.setOnClickListener(new ExpandToggleListener(this));
		this.titleView = (TextView) findViewById(R.id.select_wifi_ssid);
		this.titleView.setText(this
				.getString(R.string.mode_setting_conn_title));
		this.networkList = (LinearLayout) findViewById(R.id.scene_wifi_ssid_layout);
		this.workLayout = (LinearLayout) findViewById(R.id.scene_conn_work_layout);
		this.workIcon = (ImageView) findViewById(R.id.scene_conn_work_icon);
		this.workMark = (ImageView) findViewById(R.id.scene_conn_work_mark);
		this.workLabel = (TextView) findViewById(R.id.secne_conn_work_tv);
		this.workChosen = false;
		this.workLayout
				.setOnClickListener(new ConnToggleListener(this));
	}

	@Override
	protected void onDestroy() {
		this.unregisterReceiver(this.scanReceiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event counts, so holding the key saves once; the save runs before
		// super.onKeyDown passes the key on.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			String title = this.titleView.getText().toString();
			String defaultTitle = this.getString(R.string.mode_setting_conn_title);

            // Beyond the -1 check, the title must differ from the default string; that title text
            // is the first argument to setMode.
            if (!TextUtils.equals(title, defaultTitle) && this.chosenMode != -1) {
                this.configStore.setMode(title, this.chosenMode);
            }
		}

		return super.onKeyDown(keyCode, event);
	}

}
