/*
 * Kinds of quick-settings tile; the fragment here creates WIFI, BLUETOOTH, BRIGHT and SOUND.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

public enum ToggleType {
    
    WIFI, MOBILE_NETWORK, SOUND, BLUETOOTH, SYNC_ACCOUNT, BRIGHT, FLIGHT_MODE, GPS, SLEEP, ROTATION, VIBRATE,SYSTEMSETTING;
    
}
