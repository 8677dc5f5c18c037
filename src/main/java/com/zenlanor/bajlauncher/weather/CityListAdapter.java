/*
 * Feeds the search-results list from the place maps given to setCities, or shows a single "no city
 * found" row when the list is null. getCount records that null state in activity.noResult and
 * getView reads the flag, so getView relies on getCount having run for the current list.
 */
package com.zenlanor.bajlauncher.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.zenlanor.bajlauncher.R;

final class CityListAdapter extends BaseAdapter {

	private CityListActivity activity;
	public ArrayList<HashMap<String, String>> cities = new ArrayList<HashMap<String, String>>();

	public CityListAdapter(CityListActivity activity) {
		this.activity = activity;
	}

	public final void setCities(ArrayList<HashMap<String, String>> list) {
		cities = list;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		if (cities != null) {
			activity.noResult = false;
			return cities.size();
		} else {
			activity.noResult = true;
		}
		return 1;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		View vi = v;
		CityItemHolder holder;

		if (v == null) {
			vi = activity.inflater.inflate(R.layout.timeweather_city_autocomplete_item,
					null);
			holder = new CityItemHolder(this);
			holder.titleView = (TextView) vi.findViewById(R.id.city_name);
			holder.subtitleView = (TextView) vi.findViewById(R.id.region);
			vi.setTag(holder);
		} else {
			holder = (CityItemHolder) vi.getTag();
		}

		if (!activity.noResult) {
			// Visibility is restored every time because a recycled row may have been hidden by the
			// no-result branch.
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(cities.get(position)
					.get("name"));

			StringBuffer address = new StringBuffer("");
			// Joins admin3 down to admin1, each followed by a dash, then adds the country: admin1
			// A and admin2 B with country C give B-A-C.
			for (int i = 3; i > 0; i--) {
				if (cities.get(position).containsKey("admin" + i))
					address.append(cities.get(position)
							.get("admin" + i)
							+ "-");
			}
			address.append(cities.get(position).get(
					"country"));
			holder.subtitleView.setText(address);

		} else {
			holder.titleView.setText(R.string.no_find_city);
			holder.subtitleView.setVisibility(View.GONE);
		}

		return vi;
	}
}
