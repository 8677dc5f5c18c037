/*
 * On click, marks the owning EventEditDialog as discarded, passes its event to the dialog
 * listener's onDelete, then flags the dialog as user-changed.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class DeleteEventClickListener implements android.view.View.OnClickListener {
	private EventEditDialog owner;

	DeleteEventClickListener(EventEditDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.discarded = true;
		owner.listener.onDelete(owner.event);
		owner.userChanged = true;
	}
}
