/*
 * Carries a mobile-data on/off flag over EventBus; GprsFragment passes it to
 * GPRSLayer.setSwitchState.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

public final class SwitchStateEvent {
    private boolean state;

    public SwitchStateEvent(boolean state) {
        this.state = state;
    }
    
    public final boolean getState() {
        return this.state;
    }
}
