/*
 * Categories of battery drain; getAppUsages tags its per-uid entries APP.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

public enum DrainType {
	IDLE, CELL, PHONE, WIFI, BLUETOOTH, SCREEN, APP, KERNEL, MEDIASERVER
}
