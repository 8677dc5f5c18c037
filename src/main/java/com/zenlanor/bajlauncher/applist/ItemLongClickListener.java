package com.zenlanor.bajlauncher.applist;

import android.view.View;

import com.zenlanor.bajlauncher.AppInfo;

/**
 * Arguments come from CheckItemPosition in the order objs[0], objs[1], objs[3], objs[2], followed
 * by the touch x in list coordinates.
 */
public interface ItemLongClickListener {
	/**
	 * receive the icon view of item view that be long pressed
	 * 
	 * @param dragView
	 *            : full view
	 * @param view
	 *            :the view that received long press
	 * @param iconId
	 *            :the index of the view
	 * @param itemInfo
	 *            :the Iteminfo of the item ,for there is a data model in the
	 *            ItemInfo class.
	 * @param x
	 *            :the x position of the touch
	 */

	void startItemDrag(View dragView, View view, int iconId, AppInfo itemInfo,
			int x);

}
