/*
 * Ends the app process after data is cleared. The constructor argument is not kept.
 */
package com.zenlanor.bajlauncher.setting;

import android.os.Process;

final class RestartRunnable implements Runnable {
	RestartRunnable(final ClearDataRunnable clearDataRunnable) {
		
	}

	@Override
	public final void run() {
		Process.killProcess(Process.myTid());
		System.exit(0);
	}
}
