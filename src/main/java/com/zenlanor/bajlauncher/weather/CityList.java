/*
 * Loads the bundled raw resource of cities into a list of City objects, one per line, for
 * CityGridAdapter.
 */
package com.zenlanor.bajlauncher.weather;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import com.zenlanor.bajlauncher.R;

final class CityList extends WeatherTask {
   public ArrayList<City> cities;
   public String name;

   public CityList() {
      super(8);
   }
   
   public CityList(String name) {
      super(8);
      this.name = name;
   }
   /**
    * Replaces cities with a new list on each call, so repeated calls do not append.
    */
   public final void loadCities(Context context) {
      cities = new ArrayList<City>();
      InputStream is = context.getResources().openRawResource(R.raw.timeweather_citywoeidlist);
      InputStreamReader isr = new InputStreamReader(is);
      BufferedReader br = new BufferedReader(isr);

      String line = null;
      try {
         while ((line = br.readLine()) != null) {
            // Each line has the form name-woeid: part 0 becomes the name and part 1 the woeid, and
            // any text after a second dash is dropped.
            String[] parts = line.split("-"); 
            cities.add(new City(parts[0], parts[1]));
         }
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         try {
            br.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }
}
