/*
 * Dismisses its ClockDialog on click; the dialog attaches it to its date text.
 */
package com.zenlanor.bajlauncher.dialog;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
	private ClockDialog dialog;

	DismissOnClickListener(ClockDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}

}
