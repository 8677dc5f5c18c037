package com.zenlanor.bajlauncher.applist;

import java.util.Comparator;

/**
 * Orders entries by getSortKey(), smaller keys first. Equal keys give 0.
 */
final class AscendingKeyComparator implements Comparator {

	@Override
	public final int compare(Object paramObject1, Object paramObject2) {
		long key1 = ((AppEntry)paramObject1).app.getSortKey();
		long key2 = ((AppEntry)paramObject2).app.getSortKey();
		return key1 > key2 ? 1 : (key1 < key2 ? -1 : 0);
	}
}
