package com.zenlanor.bajlauncher.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

/**
 * Shows the bundled cities three per row. Each cell's tag is the city's index in cityList.
 */
final class CityGridAdapter extends BaseAdapter implements
		View.OnClickListener {

	private CityListActivity activity;
	private CityList cityList;

	public CityGridAdapter(CityListActivity a) {
		activity = a;
		activity.getApplicationContext();
		cityList = new CityList();
		cityList.loadCities(activity.getApplicationContext());
	}

	@Override
	public final int getCount() {
		// Integer division leaves out up to two trailing cities. For example, 31 cities give 10
		// rows covering 30.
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
		ViewGroup gv = (ViewGroup) activity.inflater.inflate(
				R.layout.timeweather_citylist_city_item, null);
		TextView gv1 = (TextView) gv.getChildAt(0);
		TextView gv2 = (TextView) gv.getChildAt(1);
		TextView gv3 = (TextView) gv.getChildAt(2);

		gv1.setText(cityList.cities.get(position * 3).name);
		gv2.setText(cityList.cities.get(position * 3 + 1).name);
		gv3.setText(cityList.cities.get(position * 3 + 2).name);

		gv1.setTag(position * 3);
		gv1.setOnClickListener(this);

		gv2.setTag(position * 3 + 1);
		gv2.setOnClickListener(this);

		gv3.setTag(position * 3 + 2);
		gv3.setOnClickListener(this);

		return gv;
	}

	/**
	 * Selects the tapped city with the activity's current unit, "f" or "c", and then closes the
	 * activity.
	 */
	@Override
	public final void onClick(View v) {
		int position = (Integer) v.getTag();
		City result = new City(cityList.cities.get(position).name,
				cityList.cities.get(position).woeid,
				activity.isFahrenheit ? "f" : "c");
		activity.selectCity(result);
		activity.finish();
	}

}
