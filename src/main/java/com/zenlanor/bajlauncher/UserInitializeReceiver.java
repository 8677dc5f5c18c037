/*
 * Broadcast receiver whose onReceive does nothing, so every delivered broadcast is ignored.
 */
package com.zenlanor.bajlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserInitializeReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
