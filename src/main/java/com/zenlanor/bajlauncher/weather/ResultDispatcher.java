/*
 * A runnable that SearchResultReceiver.onReceive posts to the activity's uiHandler, so that
 * showResults touches the views on that handler's thread.
 */
package com.zenlanor.bajlauncher.weather;

import android.content.Intent;

final class ResultDispatcher implements Runnable {
	private SearchResultReceiver receiver;
	private final Intent intent;

	ResultDispatcher(SearchResultReceiver receiver, final Intent intent) {
		this.receiver = receiver;
		this.intent = intent;
	}

	@Override
	public final void run() {
		SearchResultReceiver.showResults(receiver, intent);
	}
}
