/*
 * Gets one location fix and hands it to WeatherService as a LatLonRequest. startUpdates registers
 * this listener with every provider. The first fix that arrives while listening is turned into
 * strings and sent in a service intent under the extra key info, and then all updates are removed.
 * stopIfListening lets a timeout such as DefaultCityTask cancel a pending request and learn
 * whether a fix had already arrived.
 */
package com.zenlanor.bajlauncher.weather;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

public final class LocationHelper implements LocationListener {
    /**
     * Minimum time and distance passed to every requestLocationUpdates call.
     */
    private int minTimeMs = 1000;
    private int minDistanceM = 10;
    /**
     * True only from startUpdates until the first accepted fix or a stop, so callbacks that arrive
     * after removeUpdates are dropped.
     */
    private boolean listening = false;
    private Location lastLocation;
    private LocationManager locationManager;
    private Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    @Override
    public final void onLocationChanged(final Location location) {
        // Several providers can deliver fixes, but only the first one while listening is used,
        // because stopUpdates then clears the flag.
        if (location != null && listening) {
            lastLocation = location;
            String latitude = lastLocation.getLatitude() + "";
            String longitude = lastLocation.getLongitude() + "";
            LatLonRequest info = new LatLonRequest();
            info.latitude = latitude;
            info.longitude = longitude;
            Intent intent = new Intent(context, WeatherService.class);
            intent.putExtra("info", info);
            context.startService(intent);

            stopUpdates();
        }
    }

    @Override
    public final void onStatusChanged(final String provider, final int status,
                                      final Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(final String provider) {
    }

    @Override
    public final void onProviderDisabled(final String provider) {
    }

    private void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        listening = false;
    }

    public final void startUpdates() {
        listening = true;
        // The manager is fetched the first time and kept, so stopUpdates can remove this listener
        // from it.
        if (locationManager == null) {
            locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
        }
        List<String> providers = locationManager.getAllProviders();
        for (int i = 0; i < providers.size(); i++) {
            locationManager.requestLocationUpdates(providers.get(i), minTimeMs, minDistanceM, this);
        }
    }

    // Returns false if updates were still running (and stops them), true otherwise
    public final boolean stopIfListening() {
        // True means nothing was pending, either because a fix already came or because updates
        // never started; false means this call cancelled them.
        boolean needStartTask = true;
        if (listening) {
            stopUpdates();
            needStartTask = false;
        }

        return needStartTask;
    }
}
