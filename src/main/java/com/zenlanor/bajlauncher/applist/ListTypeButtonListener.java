package com.zenlanor.bajlauncher.applist;

import android.view.View;

/**
 * The list-type button toggles the list-type popup. Opening it also hides the cursor in the search
 * field.
 */
final class ListTypeButtonListener implements View.OnClickListener {
	private AppListLayout layout;

	ListTypeButtonListener(AppListLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		if (layout.typePopup.isShowing()) {
			layout.typePopup.dismiss();
		} else {
			layout.typePopup.showAsDropDown(v, 8, 8);
			layout.searchBox.editText.setCursorVisible(false);
		}
	}

}
