/*
 * Holds a uid's resolved label, icon and package name for UsageEntry's cacheMap.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.graphics.drawable.Drawable;

final class CachedUidInfo {
    String label;
    Drawable icon;
    String packageName;
}
