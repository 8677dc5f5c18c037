/*
 * Carries the place maps of a city search as a code 16 WeatherTask; parsePlaces sets places to
 * null when nothing matches.
 */
package com.zenlanor.bajlauncher.weather;

import java.util.ArrayList;
import java.util.HashMap;

final class PlaceSearchResult extends WeatherTask {
   public ArrayList<HashMap<String, String>> places;

   public PlaceSearchResult() {
      super(16);
      places = new ArrayList<HashMap<String, String>>();
   }

}
