package com.zenlanor.bajlauncher.infofragment.battery;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BatteryStats;

import java.util.HashMap;

/**
 * One item of battery use with its power, percent share, label and icon. It sorts by power with
 * the highest first.
 */
final class UsageEntry implements Comparable {

    public UsageEntry(Context context, DrainType drainType, BatteryStats.Uid batteryUid, double[] powers) {
        this.context = context;
        type = drainType;
        // Only the first element of powers is used. A null array leaves power at 0.
        if (powers != null)
            power = powers[0];
        uid = batteryUid;
        // Without a uid, label and icon stay null, and the adapter then drops the entry.
        if (uid == null) {
            return;
        } else {
            int i = uid.getUid();
            String key = Integer.toString(i);
            // The cache is keyed by the uid as a decimal string, for example uid 10045 becomes
            // "10045".
            if (cacheMap.containsKey(key)) {
                CachedUidInfo cacheduidinfo = (CachedUidInfo) cacheMap.get(key);
                packageName = cacheduidinfo.packageName;
                label = cacheduidinfo.label;
                icon = cacheduidinfo.icon;
            } else {
                PackageManager packagemanager = this.context.getPackageManager();
                if (packagemanager.getPackagesForUid(i) == null) {
                    // A uid with no packages is treated as the kernel only when it is 0.
                    if (i == 0) {
                        type = DrainType.KERNEL;
                    } else {

                        if ("mediaserver".equals(label)) {
                            type = DrainType.MEDIASERVER;
                        }
                    }
                } else {
                    loadUidInfo();
                }
            }
        }
    }

    /**
     * Builds an APP entry from a package name. If the package is unknown, the error is printed and
     * label and icon stay null.
     */
    public UsageEntry(Context context, String pkg, double powerValue) {

        this.context = context;
        power = powerValue;
        type = DrainType.APP;
        PackageManager packagemanager = this.context.getPackageManager();
        ApplicationInfo applicationinfo;
        try {
            applicationinfo = packagemanager.getApplicationInfo(pkg, 0);
            icon = applicationinfo.loadIcon(packagemanager);
            label = applicationinfo.loadLabel(packagemanager).toString();
            return;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a label, icon and package name from the packages sharing this uid, then stores them
     * in the cache.
     */
    private void loadUidInfo() {
        PackageManager packagemanager;
        int i;
        Drawable drawable;
        String packages[];
        packagemanager = context.getPackageManager();
        i = uid.getUid();
        drawable = packagemanager.getDefaultActivityIcon();
        packages = packagemanager.getPackagesForUid(i);
        if (packages == null) {
            // A uid without packages is labelled with its number, for example "1013". That result
            // is not cached.
            label = Integer.toString(i);
            return;
        }
        // Application labels, falling back to the package names
        String labels[] = new String[packages.length];
        System.arraycopy(packages, 0, labels, 0, packages.length);
        for (int j = 0; j < labels.length; j++) {
            String pkg = labels[j];
            ApplicationInfo applicationinfo;
            try {
                applicationinfo = packagemanager.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException namenotfoundexception) {
                continue;
            }
            CharSequence charsequence = applicationinfo.loadLabel(packagemanager);
            if (charsequence != null)
                labels[j] = charsequence.toString();
            // The first package with a non-zero icon resource supplies both the icon and
            // packageName.
            if (applicationinfo.icon != 0) {
                packageName = pkg;
                icon = applicationinfo.loadIcon(packagemanager);
                break;
            }
        }

        if (icon == null)
            icon = drawable;
        // A single package gives its app label, or the package name when it cannot be resolved.
        if (labels.length == 1) {
            label = labels[0];
        } else {
            // Several packages share this uid: use the shared user label
            int count = packages.length;
            for (int index = 0; index < count; index++) {
                String sharedPkg = packages[index];
                PackageInfo packageinfo;
                try {
                    packageinfo = packagemanager.getPackageInfo(sharedPkg, 0);
                } catch (PackageManager.NameNotFoundException namenotfoundexception) {
                    continue;
                }
                if (packageinfo.sharedUserLabel != 0) {
                    CharSequence sharedLabel = packagemanager.getText(sharedPkg, packageinfo.sharedUserLabel, packageinfo.applicationInfo);
                    if (sharedLabel != null) {
                        label = sharedLabel.toString();
                        if (packageinfo.applicationInfo.icon != 0) {
                            packageName = sharedPkg;
                            icon = packageinfo.applicationInfo.loadIcon(packagemanager);
                        }
                        break;
                    }
                }
            }

        }
        // Every packaged uid is cached, including ones whose label stayed null.
        String key = Integer.toString(uid.getUid());
        CachedUidInfo cacheduidinfo = new CachedUidInfo();
        cacheduidinfo.label = label;
        cacheduidinfo.icon = icon;
        cacheduidinfo.packageName = packageName;
        cacheMap.put(key, cacheduidinfo);
        return;
    }

    public final DrainType getType() {
        return type;
    }

    public final void setPower(double d) {
        power = d;
    }

    public final void setIcon(Drawable drawable) {
        icon = drawable;
    }

    public final void setLabel(String s) {
        label = s;
    }

    public final double getPower() {
        return power;
    }

    public final void setPercent(double d) {
        percent = d;
    }

    public final Drawable getIcon() {
        return icon;
    }

    /**
     * Arguments are reversed to sort in descending order: power 5.0 comes before 2.0.
     */
    public final int compareTo(Object obj) {
        UsageEntry usagelistentry = (UsageEntry) obj;
        return Double.compare(usagelistentry.power, power);
    }

    public final String getLabel() {
        return label;
    }

    public final double getPercent() {
        return percent;
    }

    private final HashMap cacheMap = new HashMap();
    private final Context context;
    private Drawable icon;
    private String label;
    private double percent;
    private double power;
    private DrainType type;
    private BatteryStats.Uid uid;
    String packageName;
    /**↓所需记录数据↓**/
	long backgroundTime;
	long foregroundTime;
	long totalTime;
	long wifiTime;
	long phoneTime;
	long screenOnTime;
}
