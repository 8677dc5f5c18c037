/*
 * Listens for the auto-complete broadcast that WeatherService.broadcastResult sends for code 16
 * and shows its places in the activity's list. onReceive only posts a ResultDispatcher.
 * showResults then reveals the list, stops the loading view and passes the places to the adapter.
 * register and unregister must be called in pairs.
 */
package com.zenlanor.bajlauncher.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

final class SearchResultReceiver extends BroadcastReceiver {

	CityListActivity activity;
	private IntentFilter filter;

	public SearchResultReceiver(CityListActivity activity) {
		filter = new IntentFilter();
		this.activity = activity;
		filter.addAction("com.zenlanor.cma.weather.auto.complete.citys");
	}

	static void showResults(SearchResultReceiver receiver, Intent intent) {
		receiver.activity.resultList.setVisibility(View.VISIBLE);
		PlaceSearchResult result = (PlaceSearchResult) intent
				.getSerializableExtra("info");
		receiver.activity.loadingView.setVisibility(View.INVISIBLE);
		receiver.activity.loadingView.clearAnimation();
		// A null places list here makes the adapter show its no-result row.
		receiver.activity.cityListAdapter.setCities(result.places);
	}

	public final void register() {
		activity.registerReceiver(this, filter);
	}

	public final void unregister() {
		activity.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.uiHandler.post(new ResultDispatcher(this, intent));
	}
}
