/*
 * Receives the time broadcasts TimeLayer registers while attached. For each one, it animates the
 * layer's digits to the current hour and minute and refreshes the date line.
 */
package com.zenlanor.bajlauncher.timewidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

final class TimeReceiver extends BroadcastReceiver {
    private final TimeLayer layer;
    
    TimeReceiver(TimeLayer layer) {
        this.layer = layer;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	// animate the digits to the current time
    	final Calendar cal = Calendar.getInstance();
    	layer.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true, 250);
    	layer.updateDate();
    }
}
