/*
 * Keeps the two text views of a search-result row, plus a static parser that turns a JSON
 * place-search response into a PlaceSearchResult. CityListAdapter stores a holder as each row's
 * tag. WeatherService.requestUrl calls parsePlaces for type 8 requests.
 */
package com.zenlanor.bajlauncher.weather;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityItemHolder {
	TextView titleView;
	TextView subtitleView;

	CityItemHolder(CityListAdapter adapter) {
	}

	/**
	 * Reads query.count to choose a shape. With 0, places is left null. With 1, results.place is
	 * read as a single object. With more, it is read as an array. Each place becomes a map of
	 * woeid, name, country and any of admin1 to admin3.
	 */
	public static PlaceSearchResult parsePlaces(String response) {
		PlaceSearchResult searchResult = new PlaceSearchResult();
		ArrayList<HashMap<String, String>> results = searchResult.places;
		JSONArray array;
		try {
			JSONObject json = new JSONObject(response).optJSONObject("query");
			int count = json.getInt("count");

			if (count == 0) {
				searchResult.places = null;
			} else if (count == 1) {
				json = new JSONObject(response).optJSONObject("query").optJSONObject(
						"results");
				JSONObject placeJson = json.optJSONObject("place");

				HashMap<String, String> place = new HashMap<String, String>();
				place.put("woeid", placeJson.optString("woeid"));
				place.put("name", placeJson.optString("name"));
				place.put("country", placeJson.optJSONObject("country")
						.optString("content"));

				// An admin level whose value reads as the text null is left out of the map, so
				// readers must test containsKey.
				for (int j = 1; j <= 3; j++) {
					if (!placeJson.optString("admin" + j).equals("null")) {
						place.put("admin" + j,
								placeJson.optJSONObject("admin" + j).optString(
										"content"));
					}
				}

				results.add(place);
			} else {
				json = new JSONObject(response).optJSONObject("query");
				json = json.optJSONObject("results");
				array = json.optJSONArray("place");

				for (int i = 0; i < array.length(); i++) {
					JSONObject placeJson = array.optJSONObject(i);
					HashMap<String, String> place = new HashMap<String, String>();
					place.put("woeid", placeJson.optString("woeid"));
					place.put("name", placeJson.optString("name"));
					place.put("country", placeJson.optJSONObject("country")
							.optString("content"));
					for (int j = 1; j <= 3; j++) {
						if (!placeJson.optString("admin" + j).equals("null")) {
							place.put("admin" + j, placeJson
									.optJSONObject("admin" + j).optString(
											"content"));
						}
					}

					results.add(place);
				}
			}
		} catch (Exception e) {
			// A parse failure is only printed, and any places added before it are still returned.
			e.printStackTrace();
		}

		return searchResult;
	}
}
