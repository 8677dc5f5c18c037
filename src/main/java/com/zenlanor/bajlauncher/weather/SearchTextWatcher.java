/*
 * Starts a delayed city search as the user types in the activity's search box. Only onTextChanged
 * acts: it checks connectivity, then either schedules a search or, when the text is empty, hides
 * the search views.
 */
package com.zenlanor.bajlauncher.weather;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.zenlanor.bajlauncher.R;

final class SearchTextWatcher implements TextWatcher {

	private CityListActivity activity;

	SearchTextWatcher(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		ConnectivityManager manager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netinfo = manager != null ? manager.getActiveNetworkInfo() : null;
		// A network that is still connecting counts as online here, which is looser than the
		// isConnected test in WeatherService.requestUrl.
		boolean isNet = netinfo != null && netinfo.isConnectedOrConnecting();
		if (!isNet) {
			Toast.makeText(activity.getApplicationContext(),
					R.string.check_the_network, Toast.LENGTH_LONG).show();
		} else if (s.length() != 0) {
			activity.searchLayout.setVisibility(View.VISIBLE);
			// The previous timer goes to cancelSearch before scheduleSearch stores a new one, so
			// while the user types, searchTimer holds a single pending search.
			if (activity.searchTimer != null) {
				CityListActivity.cancelSearch(activity, activity.searchTimer);
			}
			activity.searchTimer = CityListActivity.scheduleSearch(activity);
		} else {
			activity.searchLayout.setVisibility(View.INVISIBLE);
			activity.loadingView.setVisibility(View.INVISIBLE);
			activity.loadingView.clearAnimation();
		}
	}
}
