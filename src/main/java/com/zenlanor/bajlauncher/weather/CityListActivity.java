package com.zenlanor.bajlauncher.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Timer;

import com.zenlanor.bajlauncher.R;

/**
 * The city picker: typing a name searches the weather service's cities, and the popular cities
 * of the raw list stand below. Tapping a city makes it the current city, in degrees F or C as the
 * check box says, and closes the picker.
 */
public class CityListActivity extends Activity implements AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener {
	/** Milliseconds of typing pause before the search is sent. */
	private static final long SEARCH_DELAY = 500;

	boolean noResult;
	boolean isFahrenheit;
	LayoutInflater inflater;
	View searchLayout;
	View loadingView;
	View resultList;
	Timer searchTimer;
	CityListAdapter cityListAdapter;
	Handler uiHandler = new Handler();
	private EditText searchText;
	private CityListHandler searchHandler;
	private SearchResultReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeweather_citylist);
		inflater = getLayoutInflater();
		isFahrenheit = !"c".equalsIgnoreCase(getSharedPreferences("currentcity", MODE_PRIVATE)
				.getString("cORf", "f"));
		CheckBox unit = (CheckBox) findViewById(R.id.check_cOrf);
		unit.setChecked(isFahrenheit);
		unit.setOnCheckedChangeListener(this);
		searchLayout = findViewById(R.id.timeweather_search_layout);
		loadingView = findViewById(R.id.citylist_progressbar);
		ListView results = (ListView) findViewById(R.id.timeweather_citylist_autolistview);
		resultList = results;
		cityListAdapter = new CityListAdapter(this);
		results.setAdapter(cityListAdapter);
		results.setOnItemClickListener(this);
		((ListView) findViewById(R.id.important_city_list)).setAdapter(new CityGridAdapter(this));
		searchHandler = new CityListHandler(this);
		searchText = (EditText) findViewById(R.id.timeweather_search_city_edittext);
		searchText.addTextChangedListener(new SearchTextWatcher(this));
		receiver = new SearchResultReceiver(this);
		receiver.register();
	}

	@Override
	protected void onDestroy() {
		receiver.unregister();
		if (searchTimer != null) {
			searchTimer.cancel();
		}
		super.onDestroy();
	}

	/** Hands the city to WeatherService, which makes it the current city. */
	void selectCity(City city) {
		Intent intent = new Intent(this, WeatherService.class);
		intent.putExtra("info", city);
		startService(intent);
	}

	/** Asks WeatherService for the cities whose name starts with the typed text. */
	static void sendSearchRequest(CityListActivity activity) {
		activity.loadingView.setVisibility(View.VISIBLE);
		Intent intent = new Intent(activity, WeatherService.class);
		intent.putExtra("info", new CityList(activity.searchText.getText().toString()));
		activity.startService(intent);
	}

	static void cancelSearch(CityListActivity activity, Timer timer) {
		timer.cancel();
	}

	/** Sends the search once typing has paused; the returned timer cancels it. */
	static Timer scheduleSearch(CityListActivity activity) {
		Timer timer = new Timer();
		timer.schedule(new RefreshTask(activity, activity.searchHandler), SEARCH_DELAY);
		return timer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!noResult) {
			HashMap<String, String> place = cityListAdapter.cities.get(position);
			selectCity(new City(place.get("name"), place.get("woeid"), isFahrenheit ? "f" : "c"));
			finish();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		isFahrenheit = checked;
	}
}
