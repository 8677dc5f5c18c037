/*
 * Forwards every broadcast it receives to SceneModeService as a start request with the hide/show
 * action.
 */
package com.zenlanor.bajlauncher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlanor.bajlauncher.scene.SceneModeService;

public final class SceneHideShowReceiver extends BroadcastReceiver {
  @Override public final void onReceive(Context context, Intent intent) {
    Intent i = new Intent(context, SceneModeService.class);
    i.setAction("bajlauncher.scene.mode.hideshow");
    // The extra is always 0 here, whatever broadcast arrived.
    i.putExtra("scene_hide_show_extra", 0);
    context.startService(i);
  }
}
