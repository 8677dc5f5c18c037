package com.zenlanor.bajlauncher.weather;

/**
 * Type 10 task that fetches a forecast for a woeid, in the unit (c or f) that getForecastUrl takes.
 */
final class WoeidRequest extends WeatherTask {
    String woeid = "";

    public WoeidRequest(String id, String unit) {
        super(10);
        woeid = id;
        this.unit = unit;
    }

    String unit = "";
}
