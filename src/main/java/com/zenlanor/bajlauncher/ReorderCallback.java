package com.zenlanor.bajlauncher;

/**
 * Told when an Alarm goes off.
 */
interface ReorderCallback {
    void onAlarm(Alarm alarm);
}
