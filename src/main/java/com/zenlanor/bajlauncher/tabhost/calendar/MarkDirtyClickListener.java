/*
 * Sets userChanged on the owning EventEditDialog whenever its view is clicked, and does nothing
 * else.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class MarkDirtyClickListener implements android.view.View.OnClickListener {
	private EventEditDialog owner;

	MarkDirtyClickListener(EventEditDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.userChanged = true;
	}

}
