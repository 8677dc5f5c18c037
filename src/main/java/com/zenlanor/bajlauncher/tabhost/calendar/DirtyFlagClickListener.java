/*
 * Click handler that only sets the owning EventEditDialog's userChanged flag, recording that the
 * user touched the form.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.view.View;

final class DirtyFlagClickListener implements android.view.View.OnClickListener {
	private EventEditDialog owner;

	DirtyFlagClickListener(EventEditDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		owner.userChanged = true;
	}
}
