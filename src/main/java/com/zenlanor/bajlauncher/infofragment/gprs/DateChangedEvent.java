package com.zenlanor.bajlauncher.infofragment.gprs;

/**
 * Posted by MobileDataReceiver on a date change. GprsFragment reloads the app list when it
 * arrives.
 */
public final class DateChangedEvent {
    // This class is mainly a signal, no need to add fields here.
}
