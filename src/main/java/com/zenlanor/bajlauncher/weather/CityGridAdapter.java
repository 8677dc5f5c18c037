/*
 * Shows the bundled city list three to a row and, on a tap, hands the chosen city to the activity
 * and closes it. The constructor loads the cities once. getView fills each row from indices
 * position*3 to position*3+2 and tags each TextView with its index, which onClick reads back to
 * find the city.
 */
package com.zenlanor.bajlauncher.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

final class CityGridAdapter extends BaseAdapter implements
		View.OnClickListener {

	private CityListActivity activity;
	private CityList cityList;

	public CityGridAdapter(CityListActivity activity) {
		this.activity = activity;
		cityList = new CityList();
		cityList.loadCities(activity.getApplicationContext());
	}

	@Override
	public final int getCount() {
		// Integer division: 10 cities make 3 rows, covering indices 0 to 8.
		return cityList.cities.size() / 3;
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
		// Inflates a new row on every call rather than reusing the recycled view v.
		ViewGroup row = (ViewGroup) activity.inflater.inflate(
				R.layout.timeweather_citylist_city_item, null);
		TextView firstCity = (TextView) row.getChildAt(0);
		TextView secondCity = (TextView) row.getChildAt(1);
		TextView thirdCity = (TextView) row.getChildAt(2);

		firstCity.setText(cityList.cities.get(position * 3).name);
		secondCity.setText(cityList.cities.get(position * 3 + 1).name);
		thirdCity.setText(cityList.cities.get(position * 3 + 2).name);

		firstCity.setTag(position * 3);
		firstCity.setOnClickListener(this);

		secondCity.setTag(position * 3 + 1);
		secondCity.setOnClickListener(this);

		thirdCity.setTag(position * 3 + 2);
		thirdCity.setOnClickListener(this);

		return row;
	}

	@Override
	public final void onClick(View v) {
		int position = (Integer) v.getTag();
		// Builds a new City that carries the activity's unit choice: "f" when isFahrenheit is set,
		// else "c".
		City result = new City(cityList.cities.get(position).name,
				cityList.cities.get(position).woeid,
				activity.isFahrenheit ? "f" : "c");
		activity.selectCity(result);
		activity.finish();
	}

}
