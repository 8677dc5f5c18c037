/*
 * Holds one icon view and two text views; the constructor ignores its layer.
 */
package com.zenlanor.bajlauncher.weather;

import android.widget.ImageView;
import android.widget.TextView;

final class WeatherViewHolder {
    ImageView iconView;
    TextView tempView;
    TextView timeView;
    WeatherViewHolder(TimeWeatherLayer layer) {
    	
    }
}
