/*
 * Background service that fetches weather and city data and reports each result as a broadcast.
 * onCreate starts a worker thread whose run() sets up a Looper and a ResultHandler. onStartCommand
 * waits for that handler and posts it each intent's info extra. requestUrl downloads and parses a
 * URL. broadcastResult picks the action by type and saves city and weather data in the currentcity
 * preferences, which refreshCurrentCity reads back.
 */
package com.zenlanor.bajlauncher.weather;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import com.zenlanor.bajlauncher.R;

public class WeatherService extends Service implements Runnable {
	/**
	 * Written by the worker thread in run() and polled by onStartCommand on another thread;
	 * volatile lets that loop see the new value.
	 */
	volatile ResultHandler handler;
	private volatile Looper looper;
	LocationHelper updater;
	int retryDelay = 8000;

	/**
	 * Parses xmlStr with a new WeatherXmlParser of the given type and returns its result. A SAX
	 * error during parsing returns null, and an I/O error also returns null because result is
	 * never set.
	 */
	private static WeatherTask parseXml(String xmlStr, int type) {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// WeatherXmlParser matches localName, which only a namespace-aware parser fills.
		spf.setNamespaceAware(true);
		SAXParser sp = null;
		XMLReader xr = null;
		WeatherTask result = null;

		try {
			sp = spf.newSAXParser();
			xr = sp.getXMLReader();
			xr.setContentHandler(new WeatherXmlParser(type));
			// Remote XML is parsed without resolving external entities
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
			}
		} catch (ParserConfigurationException e) {
		} catch (SAXException e) {
		}

		try {
			StringReader strReader = new StringReader(xmlStr);
			InputSource is = new InputSource(strReader);
			xr.parse(is);
			result = ((WeatherXmlParser) xr.getContentHandler()).getResult();
		} catch (IOException e) {
		} catch (SAXException e) {
			return null;
		}
		return result;
	}

	String getForecastUrl(String woeid, String unit) {
		return getServerUrl() + "/forecastrss?w=" + woeid + "&u=" + unit.toLowerCase();
	}

	/**
	 * Joins all lines, each followed by a newline; a read error returns the text read so far.
	 */
	private static String readStream(InputStream is) {
		String line = "";
		String total = "";
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		try {
			while ((line = br.readLine()) != null) {
				total += line + "\n";
			}
		} catch (IOException e) {
		}
		return total;
	}

	private String getPref(String key) {
		// A key that is not set returns a single space, which refreshCurrentCity treats as no
		// stored city.
		return getSharedPreferences("currentcity", MODE_PRIVATE).getString(key,
				" ");
	}

	// Without a stored city the location is requested and a retry is scheduled;
	// otherwise the cached forecast or the current city is broadcast.
	void refreshCurrentCity() {
		// woeid is saved only by broadcastResult's case 11, so it reads as a space until a city
		// has been stored.
		if (" ".equals(getPref("woeid"))) {
			updater.startUpdates();
			// Schedules a DefaultCityTask after retryDelay milliseconds (8000 by default) while the
			// location request is pending.
			handler.postDelayed(new DefaultCityTask(this), retryDelay);
		} else {
			// While the cache is fresh, a ForecastData is rebuilt from the stored fields and sent
			// with code 9; low, high and code come from the JSON in forecast0.
			if (!WeatherUtils.isCacheExpired(this)) {
				String forecast = getPref("forecast0");
				String name = getPref("name");
				String woeid = getPref("woeid");
				String unit = getPref("cORf");
				String temp = getPref("temp");
				String wind = getPref("wind");
				ArrayList<String> forecasts = new ArrayList<String>();
				for (int i = 0; i < 5; i++) {
					forecasts.add(getPref("forecast" + i));
				}
				try {
					JSONObject json = new JSONObject(forecast);
					String low = json.optString("low");
					String high = json.optString("high");
					String code = json.optString("code");
					broadcastResult(new ForecastData(name, woeid, unit, low, high,
							temp, code, wind, forecasts), 9);
				} catch (JSONException e) {
					// If forecast0 is missing, its default space is not valid JSON, so nothing is
					// broadcast and the method still returns.
					e.printStackTrace();
				}
				return;
			}
			// Once the cache has expired, a City (code 11) is sent; broadcastResult's case 11
			// saves this name and woeid again before announcing the city.
			City city = new City(getPref("name"), getPref("woeid"));
			broadcastResult(city, city.type);
		}
	}

	/**
	 * Fetches url on the calling thread and broadcasts the parsed result. Without a connected
	 * network it broadcasts null under the requested type instead.
	 */
	void requestUrl(URL url, int type) {
		HttpURLConnection connection = null;
		ConnectivityManager manager = (ConnectivityManager) getBaseContext()
				.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo netinfo;
		boolean isNet = manager != null
				&& (netinfo = manager.getActiveNetworkInfo()) != null
				&& netinfo.isConnected();
		if (!isNet) {
			broadcastResult(null, type);
			return;
		}
		try {
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			String content = readStream(connection.getInputStream());
			WeatherTask result;
			if (type == 8) {
				result = CityItemHolder.parsePlaces(content);
			} else {
				result = parseXml(content, type);
			}
			// The action is chosen from the parsed result's own type, not from the request type.
			broadcastResult(result, result.type);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Stores the forecasts under forecast0, forecast1 and so on, plus wind, temperature, unit and
	 * the save time in milliseconds; name and woeid are kept by broadcastResult's case 11.
	 */
	private void saveWeather(ForecastData fd) {
		SharedPreferences pref = getSharedPreferences("currentcity",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		for (int i = 0; i < fd.forecasts.size(); i++) {
			editor.putString("forecast" + i, fd.forecasts.get(i));
		}
		editor.putString("wind", fd.windSpeed);
		editor.putString("temp", fd.currentTemp);
		editor.putString("cORf", fd.tempUnit);
		editor.putString("time", System.currentTimeMillis() + "");
		editor.commit();
	}

	/**
	 * Chooses the action from requestType, saving data first where needed, then sends the result
	 * as the info extra to this package only. Types other than 16, 11, 12 and 9 are sent with no
	 * action.
	 */
	void broadcastResult(WeatherTask result, int requestType) {
		Intent intent = new Intent();
		switch (requestType) {
		case 16:
			intent.setAction("com.zenlanor.cma.weather.auto.complete.citys");
			break;
		case 11:
			intent.setAction("com.zenlanor.cma.weather.toCityChanged");

			City city = (City) result;
			SharedPreferences pref = getSharedPreferences("currentcity",
					MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("name", city.name);
			editor.putString("woeid", city.woeid);
			editor.commit();
			break;
		case 12:
			saveWeather((ForecastData) result);
			intent.setAction("com.zenlanor.cma.weather.updatetemperature");
			break;
		case 9:
			intent.setAction("com.zenlanor.cma.weather.initcity");
			break;
		}
		intent.setPackage(getPackageName());
		intent.putExtra("info", result);
		sendBroadcast(intent);
	}

	String getCitySearchUrl(String text) {
		// The text is URL-encoded with the platform default charset and followed by * for a prefix
		// match, so "san jo" becomes san+jo* inside the quoted value. The query asks for towns
		// only, as JSON.
		return getServerUrl() + "/v1/public/yql?q=select%20*%20from%20geo.places%20where%20text%3D%22"
				+ URLEncoder.encode(text) + "*%22and%20placeTypeName%3D%22Town%22%20&format=json";
	}

	String getLocationUrl(String lat, String lon) {
		// lat and lon are inserted without encoding; truncate(count=1) keeps only the first place,
		// and the reply is XML.
		return getServerUrl() + "/v1/public/yql?q=SELECT%20*%20FROM%20flickr.places%20WHERE%20lat%3D%22" + lat
				+ "%22%20and%20lon%3D%22" + lon
				+ "%22%20and%20api_key%3D%22YOUR_API_KEY%22%20%7C%20truncate(count%3D1)&format=xml&accuracy=11";
	}

	/**
	 * The weather web service's address: the setting "weather_server" of the default preferences,
	 * else R.string.weather_server (the weather server of stubs/weatherserver on this machine).
	 */
	String getServerUrl() {
		return PreferenceManager.getDefaultSharedPreferences(this).getString("weather_server",
				getString(R.string.weather_server));
	}

	static URL toUrl(String url) {
		try {
			return new URL(url);
		} catch (MalformedURLException e) {
			return null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// The worker thread creates handler and looper asynchronously, so onStartCommand and
		// onDestroy must wait for them.
		Thread thr = new Thread(null, this, "WeatherService");
		thr.start();

		updater = new LocationHelper(getBaseContext());
	}

	@Override
	public void onDestroy() {
		// onDestroy can run before the worker thread has published its looper, so this polls every
		// 100 ms until it exists. quit then ends Looper.loop and with it the thread.
		while (looper == null) {
			synchronized (this) {
				try {
					wait(100);
				} catch (InterruptedException e) {
				}
			}
		}
		looper.quit();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Blocks the calling thread in 100 ms waits until run() has created handler.
		while (handler == null) {
			synchronized (this) {
				try {
					wait(100);
				} catch (InterruptedException e) {
				}
			}
		}

		if (intent == null) {
			return START_NOT_STICKY;
		}

		Message msg = handler.obtainMessage();
		// arg1 carries startId and obj carries the intent's info extra, both for ResultHandler on
		// the worker thread.
		msg.arg1 = startId;
		msg.obj = intent.getSerializableExtra("info");
		handler.sendMessage(msg);

		return START_REDELIVER_INTENT;
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(13);
		Looper.prepare();
		looper = Looper.myLooper();
		handler = new ResultHandler(this);
		Looper.loop();
	}
}
