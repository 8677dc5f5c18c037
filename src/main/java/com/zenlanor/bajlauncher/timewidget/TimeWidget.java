/*
 * Describes the time widget to the launcher: it inflates widget_time_layer and reports a span of 4
 * by 1.
 */
package com.zenlanor.bajlauncher.timewidget;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.WidgetBase;

public class TimeWidget extends WidgetBase{

    public TimeWidget()
    {
		spanX = 4;
		spanY = 1;
    }

	@Override
	public int getLayoutId() {
		return R.layout.widget_time_layer;
	}

	@Override
	public int getSpanX() {
		return spanX;
	}

	@Override
	public int getSpanY() {
		return spanY;
	}
	
}
