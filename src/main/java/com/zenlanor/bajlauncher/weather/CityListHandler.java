/*
 * Turns message 1, which RefreshTask sends from its timer, into a search request on the activity;
 * other message codes are ignored.
 */
package com.zenlanor.bajlauncher.weather;

import android.os.Handler;
import android.os.Message;

final class CityListHandler extends Handler {

	private CityListActivity activity;

	CityListHandler(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			CityListActivity.sendSearchRequest(activity);
			break;
		}
	}
}
