/*
 * AllAppListView posts this 200 ms after a long press to return the icon in objs[0] to full scale.
 */
package com.zenlanor.bajlauncher.applist;

import android.view.View;

final class LongClickResetRunnable implements Runnable {
	private final Object objs[];

	LongClickResetRunnable(AllAppListView listView, Object objs[]) {
		this.objs = objs;
	}

	@Override
	public final void run() {
		((View) objs[0]).setScaleX(1f);
		((View) objs[0]).setScaleY(1f);
	}
}
