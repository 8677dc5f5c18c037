package com.zenlanor.bajlauncher.weather;

import java.util.ArrayList;

/**
 * Weather of a city with type 12: today's condition code, temperatures and wind in tempUnit, and
 * five days of forecast (JSON strings with day, date, low, high and code, today first), as read
 * from the forecast feed or rebuilt from the cache.
 */
final class ForecastData extends WeatherTask {
	public String name = "";
	public String woeid = "";
	public String tempUnit = "";
	public String lowTemp = "";
	public String highTemp = "";
	public String currentTemp = "";
	public int conditionCode = WeatherUtils.unknownCode;
	public String windSpeed = "";
	public ArrayList<String> forecasts = new ArrayList<String>();

	public ForecastData() {
		super(12);
	}

	public ForecastData(String name, String woeid, String unit, String low, String high,
			String temp, String code, String wind, ArrayList<String> forecasts) {
		super(12);
		this.name = name;
		this.woeid = woeid;
		tempUnit = unit;
		lowTemp = low;
		highTemp = high;
		currentTemp = temp;
		conditionCode = Integer.parseInt(code);
		windSpeed = wind;
		this.forecasts = forecasts;
	}
}
