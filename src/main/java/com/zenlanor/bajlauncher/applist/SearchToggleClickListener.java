package com.zenlanor.bajlauncher.applist;

import android.view.View;

/**
 * The search icon toggles the list-type popup. Opening it also hides the cursor in the search
 * field.
 */
final class SearchToggleClickListener implements View.OnClickListener {
	private AppListLayout mylayout;

	SearchToggleClickListener(AppListLayout layout) {
		mylayout = layout;
	}

	@Override
	public final void onClick(View v) {
		if (mylayout.typePopup.isShowing()) {
			mylayout.typePopup.dismiss();
		} else {
			mylayout.typePopup.showAsDropDown(v, 8, 8);
			mylayout.searchBox.editText.setCursorVisible(false);
		}
	}

}
