/*
 * On message code 1, gives the layer's collected app list to its adapter on the handler's thread;
 * other codes are ignored.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.os.Handler;
import android.os.Message;

final class BatteryHandler extends Handler {

    BatteryHandler(BatteryLayer layer) {
        this.layer = layer;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                layer.adapter.setEntries(layer.apps);
                break;
        }
    }

    private BatteryLayer layer;
}
