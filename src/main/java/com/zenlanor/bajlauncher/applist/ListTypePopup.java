/*
 * Popup of list-mode choices for AppListLayout. A click sets the layout's adapter, listType, index
 * bar and header visibility, rebinds the list view, clears the search box, and saves listType
 * under "key" in "listTypeConfig", which AppListLayout.onFinishInflate reads at the next
 * inflation. showAsDropDown hides the choice matching the current mode, so every choice shown is a
 * change.
 */
package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.stat.UmengUtils;

public final class ListTypePopup extends PopupWindow implements View.OnClickListener {

	private View wideModeButton;
	private View listModeLabel;
	private View listModeButton;
	private View compactModeLabel;
	private View compactModeButton;
	private View iconModeLabel;
	private View iconModeButton;
	private AppListLayout layout;
	
	public ListTypePopup(AppListLayout layout, View contentView, int width,
			int height) {
		super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.layout = layout;
		iconModeButton = contentView.findViewById(R.id.bigicon);
		iconModeButton.setOnClickListener(this);
		iconModeLabel = contentView.findViewById(R.id.bigicon_line);
		listModeButton = contentView.findViewById(R.id.Index_content);
		listModeButton.setOnClickListener(this);
		listModeLabel = contentView.findViewById(R.id.content_line);
		compactModeButton = contentView.findViewById(R.id.applist_desc);
		compactModeButton.setOnClickListener(this);
		compactModeLabel = contentView.findViewById(R.id.desc_line);
		wideModeButton = contentView.findViewById(R.id.applist_asc);
		wideModeButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		UmengUtils.userEvent("click_change_listtype");
		// bigicon selects mode 2 (sectioned icons), Index_content mode 1 (flat list), applist_asc
		// mode 4 (ascending grid) and applist_desc mode 3 (descending grid). Any other id leaves
		// the mode unchanged but still rebinds and saves it.
		switch (v.getId()) {
		case R.id.bigicon:
			layout.currentAdapter = layout.appIconAdapter;
			layout.listType = 2;
			layout.indexBarContainer.setVisibility(View.VISIBLE);
			layout.headerView.setVisibility(View.VISIBLE);
			break;
		case R.id.Index_content:
			layout.currentAdapter = layout.appListAdapter;
			layout.listType = 1;
			layout.indexBarContainer.setVisibility(View.VISIBLE);
			layout.headerView.setVisibility(View.VISIBLE);
			break;
		case R.id.applist_asc:
			layout.currentAdapter = layout.ascendingAdapter;
			layout.listType = 4;
			layout.indexBarContainer.setVisibility(View.GONE);
			layout.headerView.setVisibility(View.GONE);
			break;
		case R.id.applist_desc:
			layout.currentAdapter = layout.descendingAdapter;
			layout.listType = 3;
			layout.indexBarContainer.setVisibility(View.GONE);
			layout.headerView.setVisibility(View.GONE);
			break;
		default:
				break;
		}
		this.dismiss();
		// Rebinding and filtering with "" first makes the new adapter show every entry; clearing
		// the search box afterwards keeps the old filter text out of the new mode.
		layout.listView.setAdapter(layout.currentAdapter);
		layout.currentAdapter.filter("");
		layout.searchBox.clear();
		SharedPreferences sharedPref = layout.getContext()
				.getSharedPreferences("listTypeConfig", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("key", layout.listType);
		// commit writes to disk before returning, on the calling thread.
		editor.commit();
	}
	
	@Override
	public final void showAsDropDown (View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		// Runs after the window is shown and hides the button for the mode in use, with its
		// separator where it has one. Mode 4's button has no separator view, and any other value
		// leaves visibility as it was last set.
		switch (layout.listType) {
		case 1:
			iconModeButton.setVisibility(View.VISIBLE);
			iconModeLabel.setVisibility(View.VISIBLE);
			listModeButton.setVisibility(View.GONE);
			listModeLabel.setVisibility(View.GONE);
			compactModeButton.setVisibility(View.VISIBLE);
			compactModeLabel.setVisibility(View.VISIBLE);
			wideModeButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			iconModeButton.setVisibility(View.GONE);
			iconModeLabel.setVisibility(View.GONE);
			listModeButton.setVisibility(View.VISIBLE);
			listModeLabel.setVisibility(View.VISIBLE);
			compactModeButton.setVisibility(View.VISIBLE);
			compactModeLabel.setVisibility(View.VISIBLE);
			wideModeButton.setVisibility(View.VISIBLE);
			break;
		case 3:
			iconModeButton.setVisibility(View.VISIBLE);
			iconModeLabel.setVisibility(View.VISIBLE);
			listModeButton.setVisibility(View.VISIBLE);
			listModeLabel.setVisibility(View.VISIBLE);
			compactModeButton.setVisibility(View.GONE);
			compactModeLabel.setVisibility(View.GONE);
			wideModeButton.setVisibility(View.VISIBLE);
			break;
		case 4:
			iconModeButton.setVisibility(View.VISIBLE);
			iconModeLabel.setVisibility(View.VISIBLE);
			listModeButton.setVisibility(View.VISIBLE);
			listModeLabel.setVisibility(View.VISIBLE);
			compactModeButton.setVisibility(View.VISIBLE);
			compactModeLabel.setVisibility(View.VISIBLE);
			wideModeButton.setVisibility(View.GONE);
			break;
		default:
			
		}
	}
}
