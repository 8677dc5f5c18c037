package com.zenlanor.bajlauncher.tabhost;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.WidgetBase;

/**
 * The calendar and note widget of the home screen: the tabhost_widget layout over 4 by 3 cells.
 */
public class TabHostWidget extends WidgetBase {

	public TabHostWidget() {
		spanX = 4;
		spanY = 3;
	}

	@Override
	public int getLayoutId() {
		return R.layout.tabhost_widget;
	}
}
