/*
 * Receives the icon view and AppInfo of a tapped entry.
 */
package com.zenlanor.bajlauncher.applist;

import android.view.View;

import com.zenlanor.bajlauncher.AppInfo;

public interface ItemClickListener {
	public void onItemClick(View view, AppInfo itemInfo);
}
