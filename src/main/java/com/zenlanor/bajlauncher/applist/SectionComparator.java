package com.zenlanor.bajlauncher.applist;

import java.util.Comparator;

/**
 * Orders entries by section string, with "#" after the letters. Collections.sort is stable, so
 * entries keep their previous order within a section.
 */
public final class SectionComparator implements Comparator {
	@Override
	public final int compare(Object paramObject1 , Object paramObject2 ) {
		int  cmp;
		if(((AppEntry) paramObject1).section.equals(((AppEntry) paramObject2).section)){
            cmp = 0;
        }
		else if(((AppEntry) paramObject2).section.equals("#")){
            cmp = -1;
        }
		else if(((AppEntry)paramObject1).section.equals("#")){
            cmp = 1;
        }
		else {
            cmp=((AppEntry)paramObject1).section.compareTo(((AppEntry)paramObject2).section);
        }

	        return cmp;
	}
}
