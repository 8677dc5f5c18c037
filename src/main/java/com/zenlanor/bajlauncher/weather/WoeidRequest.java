package com.zenlanor.bajlauncher.weather;

/**
 * Type 10 task that fetches a forecast for a woeid. cityName is passed along to queryForecast.
 */
final class WoeidRequest extends WeatherTask {
    String woeid = "";

    public WoeidRequest(String id, String cityname) {
        super(10);
        woeid = id;
        cityName = cityname;
    }

    String cityName = "";
}
