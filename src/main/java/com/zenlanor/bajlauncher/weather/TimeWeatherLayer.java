package com.zenlanor.bajlauncher.weather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenlanor.bajlauncher.R;

/**
 * The time-and-weather widget: the clock, the current city with today's condition and
 * temperatures, and the days ahead. It asks WeatherService for the current city's weather when it
 * shows and shows what the service broadcasts. Tapping the time opens the alarm clock; tapping the
 * city opens the city list; tapping refresh fetches the forecast again, as do a new day and an
 * expired cache.
 */
public class TimeWeatherLayer extends LinearLayout implements View.OnClickListener {
	/** The refresh control, which pulses until the weather arrives. */
	View animatedView;
	private TimeChangeReceiver receiver;
	private TextView timeView;
	private TextView cityView;
	private ImageView conditionIcon;
	private TextView conditionView;
	private TextView tempView;
	private TextView highView;
	private TextView lowView;
	private ArrayList<WeatherViewHolder> days = new ArrayList<WeatherViewHolder>();

	public TimeWeatherLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		receiver = new TimeChangeReceiver(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		timeView = (TextView) findViewById(R.id.timeview);
		timeView.setOnClickListener(this);
		cityView = (TextView) findViewById(R.id.cityname);
		cityView.setOnClickListener(this);
		conditionIcon = (ImageView) findViewById(R.id.weather);
		conditionView = (TextView) findViewById(R.id.weatherdescription);
		tempView = (TextView) findViewById(R.id.temperature);
		highView = (TextView) findViewById(R.id.temperature_high);
		lowView = (TextView) findViewById(R.id.temperature_low);
		animatedView = findViewById(R.id.refresh);
		animatedView.setOnClickListener(this);
		// The days after today, forecasts 1 to 4.
		ViewGroup future = (ViewGroup) findViewById(R.id.future);
		for (int i = 1; i < 5; i++) {
			View item = LayoutInflater.from(getContext()).inflate(R.layout.timeweather_future_item, future, false);
			WeatherViewHolder holder = new WeatherViewHolder(this);
			holder.timeView = (TextView) item.findViewById(R.id.future_week);
			holder.iconView = (ImageView) item.findViewById(R.id.future_icon);
			holder.tempView = (TextView) item.findViewById(R.id.future_temperature);
			future.addView(item);
			days.add(holder);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		receiver.register();
		timeView.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
		startService(new InitCityResult());
	}

	@Override
	protected void onDetachedFromWindow() {
		receiver.unregister();
		super.onDetachedFromWindow();
	}

	private void startService(WeatherTask task) {
		Intent intent = new Intent(getContext(), WeatherService.class);
		intent.putExtra("info", task);
		getContext().startService(intent);
	}

	private SharedPreferences getCity() {
		return getContext().getSharedPreferences("currentcity", Context.MODE_PRIVATE);
	}

	/** Fetches the stored city's forecast in the unit of the last one ("cORf"), f at first. */
	private void refresh() {
		String woeid = getCity().getString("woeid", " ");
		if (!" ".equals(woeid)) {
			Animation pulse = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			pulse.setDuration(600);
			pulse.setRepeatCount(Animation.INFINITE);
			pulse.setInterpolator(new PeekInterpolator(this));
			animatedView.startAnimation(pulse);
			startService(new WoeidRequest(woeid, getCity().getString("cORf", "f")));
		}
	}

	/** Called on the UI thread for each broadcast that TimeChangeReceiver receives. */
	void handleBroadcast(String action, Intent intent) {
		if ("com.zenlanor.cma.weather.toCityChanged".equals(action)) {
			// A new current city (located, default or picked): fetch its forecast, in the unit it
			// was picked with if any.
			City city = (City) intent.getSerializableExtra("info");
			cityView.setText(city.name);
			startService(new WoeidRequest(city.woeid, city.temperatureUnit.length() > 0
					? city.temperatureUnit : getCity().getString("cORf", "f")));
		} else if ("com.zenlanor.cma.weather.updatetemperature".equals(action)
				|| "com.zenlanor.cma.weather.initcity".equals(action)) {
			showWeather((ForecastData) intent.getSerializableExtra("info"));
		} else {
			timeView.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
			if (Intent.ACTION_DATE_CHANGED.equals(action)) {
				refresh();
			} else if (WeatherUtils.isCacheExpired(getContext())) {
				startService(new InitCityResult());
			}
		}
	}

	private void showWeather(ForecastData data) {
		post(new ClearAnimationTask(this));
		cityView.setText(getCity().getString("name", ""));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		conditionIcon.setImageResource(hour >= 6 && hour < 18 ? WeatherUtils.getDayIcon(data.conditionCode)
				: WeatherUtils.getNightIcon(data.conditionCode));
		conditionView.setText(WeatherUtils.getConditionText(data.conditionCode));
		String degrees = "\u00b0" + data.tempUnit;
		tempView.setText(data.currentTemp + degrees);
		highView.setText(data.highTemp + degrees);
		lowView.setText(data.lowTemp + degrees);
		for (int i = 0; i < days.size() && i + 1 < data.forecasts.size(); i++) {
			try {
				JSONObject day = new JSONObject(data.forecasts.get(i + 1));
				days.get(i).timeView.setText(weekdayOf(day.getString("date")));
				days.get(i).iconView.setImageResource(WeatherUtils.getDayIcon(day.getInt("code")));
				days.get(i).tempView.setText(day.getString("low") + "~" + day.getString("high") + degrees);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/** The weekday's string of a forecast's date as the feed gives it, "17 Dec 2026". */
	private static int weekdayOf(String date) {
		String[] parts = date.split(" ");
		Calendar day = Calendar.getInstance();
		day.clear();
		day.set(Integer.parseInt(parts[2]), Arrays.asList(WeatherUtils.monthNames).indexOf(parts[1]),
				Integer.parseInt(parts[0]));
		return WeatherUtils.weekdayIds[day.get(Calendar.DAY_OF_WEEK) - 1];
	}

	@Override
	public void onClick(View v) {
		if (v == timeView) {
			WeatherUtils.openAlarmClock(getContext());
		} else if (v == cityView) {
			getContext().startActivity(new Intent(getContext(), CityListActivity.class));
		} else {
			refresh();
		}
	}
}
