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
	 * Parses the JSON place search. With count 1, "place" is a single object; otherwise it is an
	 * array, so the two cases are read separately. A count of 0 sets places to null. Any error is
	 * logged, and the places collected so far are returned.
	 */
	public static PlaceSearchResult parsePlaces(String xml) {
		PlaceSearchResult db_result = new PlaceSearchResult();
		ArrayList<HashMap<String, String>> results = db_result.places;
		JSONArray array;
		try {
			JSONObject json = new JSONObject(xml).optJSONObject("query");
			int count = json.getInt("count");

			if (count == 0) {
				db_result.places = null;
			} else if (count == 1) {
				json = new JSONObject(xml).optJSONObject("query").optJSONObject(
						"results");
				JSONObject json_value = json.optJSONObject("place");

				HashMap<String, String> place = new HashMap<String, String>();
				place.put("woeid", json_value.optString("woeid"));
				place.put("name", json_value.optString("name"));
				place.put("country", json_value.optJSONObject("country")
						.optString("content"));

				for (int j = 1; j <= 3; j++) {
					// optString yields "null" for a JSON null, so only admin levels that are
					// present get stored.
					if (!json_value.optString("admin" + j).equals("null")) {
						place.put("admin" + j,
								json_value.optJSONObject("admin" + j).optString(
										"content"));
					}
				}

				results.add(place);
			} else {
				json = new JSONObject(xml).optJSONObject("query");
				json = json.optJSONObject("results");
				array = json.optJSONArray("place");

				for (int i = 0; i < array.length(); i++) {
					JSONObject json_value = array.optJSONObject(i);
					HashMap<String, String> place = new HashMap<String, String>();
					place.put("woeid", json_value.optString("woeid"));
					place.put("name", json_value.optString("name"));
					place.put("country", json_value.optJSONObject("country")
							.optString("content"));
					for (int j = 1; j <= 3; j++) {
						if (!json_value.optString("admin" + j).equals("null")) {
							place.put("admin" + j, json_value
									.optJSONObject("admin" + j).optString(
											"content"));
						}
					}

					results.add(place);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return db_result;
	}
}
