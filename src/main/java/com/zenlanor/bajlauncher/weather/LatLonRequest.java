/*
 * Type 1 task holding a latitude and longitude as decimal strings.
 */
package com.zenlanor.bajlauncher.weather;

final class LatLonRequest extends WeatherTask {
    public String latitude = "";
    public String longitude = "";

    public LatLonRequest() {
        super(1);
    }
}
