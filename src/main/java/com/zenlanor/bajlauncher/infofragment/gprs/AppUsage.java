/*
 * One app's traffic record, with package, label, uid and byte count, ordered so that the heaviest
 * user sorts first.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

public final class AppUsage implements Comparable {
    public String packageName;
    String label;
    int uid;
    public long bytes;

    // Sorts by traffic, largest first
    @Override
    public final int compareTo(Object object) {
        AppUsage appUsage = (AppUsage) object;

        // Example: this = 500 and other = 200 give -1, so 500 comes before 200.
        return appUsage.bytes < this.bytes ? -1
                : appUsage.bytes == this.bytes ? 0 : 1;
    }
}
