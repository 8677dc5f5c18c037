/*
 * Forwards every broadcast it receives to SceneModeService as a start request carrying the
 * connection action string; the incoming intent's action and extras are not read.
 */
package com.zenlanor.bajlauncher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlanor.bajlauncher.scene.SceneModeService;

public final class SceneConnReceiver extends BroadcastReceiver {
  @Override public final void onReceive(Context context, Intent intent) {
    Intent i = new Intent(context, SceneModeService.class);
    i.setAction("bajlauncher.scene.mode.conn");
    context.startService(i);
  }
}
