package com.zenlanor.bajlauncher.applist;

import java.util.Comparator;

/**
 * Orders entries by getSortKey(), larger keys first. Equal keys give -1.
 */
final class DescendingKeyComparator implements Comparator {

	@Override
	public final int compare(Object paramObject1, Object paramObject2) {
		int cmp =((AppEntry)paramObject1).app.getSortKey()>=
				 ((AppEntry)paramObject2).app.getSortKey()?-1:1;

		return cmp;
	}

}
