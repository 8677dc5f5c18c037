/*
 * An empty WeatherTask built with code 9, the code broadcastResult maps to the initcity action.
 */
package com.zenlanor.bajlauncher.weather;

final class InitCityResult extends WeatherTask {
   public InitCityResult() {
      super(9);
   }
}
