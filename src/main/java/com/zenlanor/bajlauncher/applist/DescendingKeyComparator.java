package com.zenlanor.bajlauncher.applist;

import java.util.Comparator;

/**
 * Orders entries by getSortKey(), larger keys first. Equal keys give 0.
 */
final class DescendingKeyComparator implements Comparator {

	@Override
	public final int compare(Object a, Object b) {
		long key1 = ((AppEntry)a).app.getSortKey();
		long key2 = ((AppEntry)b).app.getSortKey();
		return key1 > key2 ? -1 : (key1 < key2 ? 1 : 0);
	}

}
