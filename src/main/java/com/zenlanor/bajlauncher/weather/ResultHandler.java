/*
 * Dispatches WeatherTask messages by type. Types 10, 1 and 8 build a forecast, location or
 * city-search URL and request it, type 11 broadcasts the task as a result, and type 9 refreshes
 * the current city. Messages with no object and unlisted types are ignored.
 */
package com.zenlanor.bajlauncher.weather;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {
	private WeatherService service;
    ResultHandler(WeatherService service) {
    	this.service = service;
    }

	@Override
	public final void handleMessage(Message msg) {
        if (msg.obj != null) {
            // For types 10, 1 and 8 the object must be a WoeidRequest, LatLonRequest or CityList,
            // or the cast throws ClassCastException.
            WeatherTask result = (WeatherTask) msg.obj;
            switch (result.type) {
                case 10:
                    service.requestUrl(service.toUrl(service.getForecastUrl(((WoeidRequest) result).woeid, ((WoeidRequest) result).unit)), result.type);
                    break;
                case 1:
                    service.requestUrl(service.toUrl(service.getLocationUrl(((LatLonRequest) msg.obj).latitude, ((LatLonRequest) msg.obj).longitude)), result.type);
                    break;
                case 8:
                    service.requestUrl(service.toUrl(service.getCitySearchUrl(((CityList) msg.obj).name)), result.type);
                    break;
                case 11:
                	service.broadcastResult(result, result.type);
                	break;
                case 9:
                	service.refreshCurrentCity();
                	break;
            }
        }

    }
}
