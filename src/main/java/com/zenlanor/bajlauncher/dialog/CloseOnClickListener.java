/*
 * Dismisses its ClockDialog on click; the dialog attaches it to its time_dialog view.
 */
package com.zenlanor.bajlauncher.dialog;

import android.view.View;

final class CloseOnClickListener implements View.OnClickListener {
	private ClockDialog dialog;

	CloseOnClickListener(ClockDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}

}
