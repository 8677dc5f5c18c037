package com.zenlanor.bajlauncher.weather;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.WidgetBase;

/**
 * The time-and-weather widget on the home screen, 4 cells wide and 2 tall: a TimeWeatherLayer.
 */
public class TimeWeatherWidget extends WidgetBase {

	public TimeWeatherWidget() {
		spanX = 4;
		spanY = 2;
	}

	@Override
	public int getLayoutId() {
		return R.layout.time_widget_of_weather;
	}
}
