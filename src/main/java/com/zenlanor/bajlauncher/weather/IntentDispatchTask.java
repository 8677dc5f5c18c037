/*
 * Runnable that TimeChangeReceiver posts to its layer; when it runs, it passes the received intent
 * and its action to the layer's handleBroadcast.
 */
package com.zenlanor.bajlauncher.weather;

import android.content.Intent;

final class IntentDispatchTask implements Runnable {

	private TimeChangeReceiver receiver;
	private final Intent intent;

	IntentDispatchTask(TimeChangeReceiver timeChangeReceiver, Intent intent) {
		receiver = timeChangeReceiver;
		this.intent = intent;
	}

	@Override
	public final void run() {
		this.receiver.layer.handleBroadcast(this.intent.getAction(), this.intent);
	}

}
