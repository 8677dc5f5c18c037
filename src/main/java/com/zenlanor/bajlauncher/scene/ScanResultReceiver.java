/*
 * Receiver that, on each broadcast, loads the latest Wi-Fi scan results into the setting screen,
 * rebuilds its map from network name to capabilities, and redraws the network list.
 */
package com.zenlanor.bajlauncher.scene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import java.util.List;

final class ScanResultReceiver extends BroadcastReceiver {
	
	private SceneModeConnSetting setting;
	
	ScanResultReceiver(SceneModeConnSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		setting.networks = setting.wifiManager.getScanResults();
		// Clearing first drops networks missing from the new scan. When two results share a name,
		// the last one's capabilities are kept.
		setting.ssidCapabilities.clear();
		for (ScanResult network : (List<ScanResult>) setting.networks) {
			setting.ssidCapabilities.put(network.SSID, network.capabilities);
		}
		SceneModeConnSetting.refreshNetworkList(setting);
	}
	
}
