/*
 * On click, reruns the owning dialog's initViews and then marks the dialog as changed by the user.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener {
	private EventEditDialog owner;

	RefreshClickListener(EventEditDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.initViews();
		owner.userChanged = true;
	}
}
