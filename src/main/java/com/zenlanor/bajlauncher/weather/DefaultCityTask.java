package com.zenlanor.bajlauncher.weather;

final class DefaultCityTask implements Runnable {

	private WeatherService service;
	DefaultCityTask(WeatherService service) {
		this.service = service;
	}

	// Falls back to a default city when no location arrived in time
	@Override
	public final void run() {
		// Acts only if location updates were still running, after stopping them. If a fix already
		// arrived, nothing happens.
		if (!service.updater.stopIfListening()) {
			City city = new City("New York", "2459115", "f");
			service.broadcastResult(city, city.type);
		}
	}
}
