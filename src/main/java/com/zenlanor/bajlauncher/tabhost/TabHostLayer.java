/*
 * Collects the two pages after inflation, adds one icon tab per page to the tab bar, and shows the
 * first. Each tap then goes through onClick to showTab, which shows the chosen page and marks its
 * tab as selected.
 */
package com.zenlanor.bajlauncher.tabhost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlanor.bajlauncher.R;

/**
 * Root of tabhost_widget: a calendar tab (view1) and a note tab (view2), each shown by a tap on
 * its icon in the tab bar. The calendar shows first.
 */
public class TabHostLayer extends LinearLayout implements View.OnClickListener {
	private View[] pages;
	private View[] tabs;

	public TabHostLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ViewGroup bar = (ViewGroup) findViewById(R.id.tabhost_text_top);
		pages = new View[] { findViewById(R.id.view1), findViewById(R.id.view2) };
		// The tabs must be added in the same order as pages, because showTab pairs them by index.
		tabs = new View[] { addTab(bar, R.drawable.widget_calendar_selected), addTab(bar, R.drawable.widget_note_selected) };
		showTab(0);
	}

	private View addTab(ViewGroup bar, int iconId) {
		ImageView tab = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.tab_widget_indicator, bar, false);
		tab.setImageResource(iconId);
		tab.setOnClickListener(this);
		bar.addView(tab);
		return tab;
	}

	@Override
	public void onClick(View tab) {
		// Any view other than the first tab counts as the second, so this mapping only works with
		// exactly two tabs.
		showTab(tab == tabs[0] ? 0 : 1);
	}

	final void showTab(int index) {
		for (int i = 0; i < pages.length; i++) {
			// GONE, not INVISIBLE, so the hidden page takes no room in the layout.
			pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
			tabs[i].setSelected(i == index);
		}
	}
}
