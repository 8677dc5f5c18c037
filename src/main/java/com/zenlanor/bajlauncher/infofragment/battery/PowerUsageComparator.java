/*
 * Orders UsageEntry objects by percent, largest first: a smaller first percent returns 1, which
 * sorts it later, and equal percents compare as 0.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import java.util.Comparator;

final class PowerUsageComparator implements Comparator {
	PowerUsageComparator(PowerUsageCollector collector) {
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		UsageEntry entry1 = (UsageEntry) obj1;
		UsageEntry entry2 = (UsageEntry) obj2;
		double percent1 = entry1.getPercent();
		double percent2 = entry2.getPercent();
		return percent1 - percent2 < 0.0 ? 1 : percent1 - percent2 > 0.0 ? -1
				: 0;
	}
}
