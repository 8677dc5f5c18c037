/*
 * On click, runs InfoCallback.onConfirm if the weakly held callback still exists, then dismisses
 * the fragment. A collected callback only dismisses.
 */
package com.zenlanor.bajlauncher.dialog;

import android.view.View;

final class InfoConfirmListener implements View.OnClickListener {

	private InfoDialogFragment fragment;

	InfoConfirmListener(InfoDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.callbackRef != null) {
			final InfoCallback callback = (InfoCallback) fragment.callbackRef
					.get();
			if (callback != null)
				callback.onConfirm();
		}
		fragment.dismiss();
	}

}
