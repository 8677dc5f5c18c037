/*
 * Toggles the ringer between silent and normal from a quick-settings tile. A tap sets the icon for
 * the new mode at once, then changes the ringer mode. SoundReceiver then redraws the icon from the
 * actual mode, or forces the muted icon. A long press opens the system sound settings.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;

public final class SoundToggle extends ToggleItem {
    
    private SoundReceiver receiver;
    
    private int getSoundIcon() {
        // Only RINGER_MODE_NORMAL shows the open icon; silent, vibrate and any other mode show the
        // closed icon.
        int iconRes = R.drawable.info_settings_ring_close;
        int ringerMode = SettingsUtil.getRingerMode(launcher);
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_NORMAL:
                iconRes = R.drawable.info_settings_ring_open;
                break;
            default:
                break;
        }
        return iconRes;
    }
    
    public SoundToggle(Launcher launcher, View view, ToggleType type) {
        super(launcher, view, type);
    }
    
    public void bindView() {
        setIconAndLabel(getSoundIcon(), R.string.toggle_sound);
    }
    
    public void refreshIcon() {
        setIcon(getSoundIcon());
    }
    
    @Override
    public void register() {
        if (receiver == null) {
            receiver = new SoundReceiver(this);
        }
        receiver.register();
    }
    
    @Override
    public void unregister() {
        if (receiver != null) {
            receiver.unregister();
        }
    }
    
    /**
     * Called by SoundReceiver for the sound-off action; like setIcon, it needs bindView to have
     * stored the icon view as the tag first.
     */
    public void showMutedIcon() {
        ImageView imageView = (ImageView) view.getTag();
        imageView.setImageResource(R.drawable.info_settings_ring_close);
    }
    
    @Override
    public void onClick(View v) {
        int ringerMode = SettingsUtil.getRingerMode(launcher);
        ImageView iv = (ImageView) view.getTag();
        // Vibrate counts as not silent, so from vibrate a tap goes to silent, not to normal; only
        // silent goes back to normal.
        if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
            iv.setImageResource(R.drawable.info_settings_ring_close);
            SettingsUtil.setRingerMode(launcher, AudioManager.RINGER_MODE_SILENT);
        } else {
            iv.setImageResource(R.drawable.info_settings_ring_open);
            SettingsUtil.setRingerMode(launcher, AudioManager.RINGER_MODE_NORMAL);
        }
    }
    
    @Override
    public boolean onLongClick(View v) {
        launcher.startActivitySafely(new Intent(Settings.ACTION_SOUND_SETTINGS), " sound switch ");
        return true;
    }
}
