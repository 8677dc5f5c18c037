/*
 * Holds a city's name, woeid and temperature unit as a WeatherTask built with code 11; fields left
 * unset default to empty strings, and broadcastResult's case 11 stores the name and woeid.
 */
package com.zenlanor.bajlauncher.weather;

final class City extends WeatherTask {
   public String woeid;
   public String name;
   /**
    * Set to "f" or "c" by CityGridAdapter.onClick.
    */
   public String temperatureUnit;

   public City() {
      super(11);
      woeid = "";
      name = "";
      temperatureUnit = "";
   }
   public City(String temperatureUnit) {
      super(11);
      woeid = "";
      name = "";
      this.temperatureUnit = temperatureUnit;
   }
   public City(String name, String woeid) {
      super(11);
      temperatureUnit = "";
      this.name = name;
      this.woeid = woeid;
   }
   public City(String name, String woeid,String temperatureUnit) {
      super(11);
      this.name = name;
      this.woeid = woeid;
      this.temperatureUnit = temperatureUnit;
   }
}
