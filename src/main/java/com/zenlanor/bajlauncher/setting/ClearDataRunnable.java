/*
 * Runs on a worker thread: it wipes the app's stored data through the fragment, then posts a
 * RestartRunnable to the UI thread of the fragment's activity, which ends the process.
 */
package com.zenlanor.bajlauncher.setting;

final class ClearDataRunnable implements Runnable {
	private DesktopSettings.PrefsFragement fragment;
	
	ClearDataRunnable(DesktopSettings.PrefsFragement prefsFragement) {
		this.fragment = prefsFragement;
	}

	@Override
	public final void run() {
		fragment.clearAppData();
		// The fragment must still be attached here, because getActivity() supplies the UI thread
		// that the restart is posted to.
		fragment.getActivity().runOnUiThread(new RestartRunnable(this));
	}
	
}
