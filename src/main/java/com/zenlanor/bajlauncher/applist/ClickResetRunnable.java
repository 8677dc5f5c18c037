/*
 * AllAppListView posts this 200 ms after a tap to return the icon in objs[0] to full scale.
 */
package com.zenlanor.bajlauncher.applist;

import android.view.View;

final class ClickResetRunnable implements Runnable {
	private final Object objs[];

	ClickResetRunnable(AllAppListView listView, Object objs[]) {
		this.objs = objs;
	}

	@Override
	public final void run() {
		((View) objs[0]).setScaleX(1f);
		((View) objs[0]).setScaleY(1f);
	}
}
