/*
 * Watches the system brightness level and the brightness mode settings, and redraws the brightness
 * toggle's icon when either changes. Callbacks arrive on the handler passed in. One observer
 * instance is registered for both URIs, and one unregister call removes both.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

final class BrightnessObserver extends ContentObserver {
    
    private BrightnessToggle toggle;
    private ContentResolver resolver;
    
    public BrightnessObserver(BrightnessToggle toggle, Handler handler) {
        super(handler);
        this.toggle = toggle;
        this.resolver = toggle.launcher.getContentResolver();
    }
    
    public void register() {
        // Passing false means changes to URIs beneath this setting are not reported, only the
        // setting itself.
        resolver.registerContentObserver(
                Settings.System.getUriFor("screen_brightness"), false, this);
        resolver.registerContentObserver(
                Settings.System.getUriFor("screen_brightness_mode"), false,
                this);
    }
    
    public void unregister() {
        resolver.unregisterContentObserver(this);
    }
    
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        toggle.refreshIcon();
    }
    
}
