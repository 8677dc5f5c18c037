package com.zenlanor.bajlauncher.applist;

/**
 * Callers treat a null result as no item under the point.
 */
public interface CheckItemPosition {
	/**
	 * 
	 * @param x
	 * @param y
	 * @return field0: the icon view of item, field1: the second
	 *         view of a item, field2: AppInfo (the info of item
	 *         view), field3: int, the view index
	 */
	public Object[] checkPosition(int x, int y);
}
