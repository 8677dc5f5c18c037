/*
 * Serializable base for service requests and results; type selects handling.
 */
package com.zenlanor.bajlauncher.weather;

import java.io.Serializable;

public class WeatherTask implements Serializable {
	int type;
	public WeatherTask(int type) {
		this.type = type;
	}
}
