/*
 * Dismisses the InfoDialogFragment on click. Unlike the confirm listener, it calls no InfoCallback
 * method.
 */
package com.zenlanor.bajlauncher.dialog;

import android.view.View;

final class InfoCancelListener implements View.OnClickListener {

	private InfoDialogFragment fragment;

	InfoCancelListener(InfoDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.callbackRef != null) {
			fragment.callbackRef.get();
		}
		fragment.dismiss();
	}

}
