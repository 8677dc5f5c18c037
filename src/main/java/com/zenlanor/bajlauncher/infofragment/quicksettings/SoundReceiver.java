/*
 * Keeps the sound tile's icon in step with ringer changes. The system ringer-mode broadcast and
 * two volume actions trigger refreshIcon, which reads the ringer mode again. The sound-off action
 * instead shows the muted icon directly, without checking the ringer mode.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

final class SoundReceiver extends BroadcastReceiver {
    
    private SoundToggle toggle;
    private IntentFilter filter;
    
    public SoundReceiver(SoundToggle toggle) {
        this.filter = new IntentFilter();
        this.toggle = toggle;
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        filter.addAction("com.android.volume.up");
        filter.addAction("com.android.volume.down");
        filter.addAction("com.android.sound.off");
    }
    
    public void register() {
        toggle.launcher.registerReceiver(this, filter);
    }
    
    public void unregister() {
        toggle.launcher.unregisterReceiver(this);
    }
    
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only an exact match on the sound-off action takes this path; the three other registered
        // actions all go to refreshIcon.
        if (action.equals("com.android.sound.off")) {
            toggle.showMutedIcon();
        } else {
            toggle.refreshIcon();
        }
    }
}
