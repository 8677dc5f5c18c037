/*
 * Orders entries by section text with "#" after every letter: "#" against "B" gives 1, and "B"
 * against "C" gives a negative value.
 */
package com.zenlanor.bajlauncher.applist;

import java.util.Comparator;

public final class SectionComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		int  cmp;
		if(((AppEntry) a).section.equals(((AppEntry) b).section)){
            cmp = 0;
        }
		else if(((AppEntry) b).section.equals("#")){
            cmp = -1;
        }
		else if(((AppEntry)a).section.equals("#")){
            cmp = 1;
        }
		else {
            cmp=((AppEntry)a).section.compareTo(((AppEntry)b).section);
        }

	        return cmp;
	}
}
