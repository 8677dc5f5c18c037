/*
 * Represents one battery consumer, either an app package or a uid from battery stats, with its
 * power, percent share, label and icon. The uid constructor resolves label and icon through the
 * package manager in loadUidInfo, marking uid 0 without packages as KERNEL; the package
 * constructor loads them from the named app. Entries sort by descending power, and
 * BatteryUsageAdapter drops any entry left with a null label.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BatteryStats;

import java.util.HashMap;

final class UsageEntry implements Comparable {

    /**
     * Only powers[0] is read. Without a uid the entry keeps a null label and icon, so the adapter
     * removes it.
     */
    public UsageEntry(Context context, DrainType drainType, BatteryStats.Uid batteryUid, double[] powers) {
        this.context = context;
        type = drainType;
        if (powers != null)
            power = powers[0];
        uid = batteryUid;
        if (uid == null) {
            return;
        } else {
            int uidNumber = uid.getUid();
            // The cache key is the uid in decimal, for example uid 10057 gives "10057".
            String key = Integer.toString(uidNumber);
            if (cacheMap.containsKey(key)) {
                CachedUidInfo cached = (CachedUidInfo) cacheMap.get(key);
                packageName = cached.packageName;
                label = cached.label;
                icon = cached.icon;
            } else {
                PackageManager packageManager = this.context.getPackageManager();
                // A uid with no packages gets no label here; uid 0 is marked KERNEL but, like the
                // others, keeps a null label.
                if (packageManager.getPackagesForUid(uidNumber) == null) {
                    if (uidNumber == 0) {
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
     * Builds an APP entry from a package name; if the package is not installed, the stack trace is
     * printed and label and icon stay null.
     */
    public UsageEntry(Context context, String pkg, double powerValue) {

        this.context = context;
        power = powerValue;
        type = DrainType.APP;
        PackageManager packageManager = this.context.getPackageManager();
        ApplicationInfo appInfo;
        try {
            appInfo = packageManager.getApplicationInfo(pkg, 0);
            icon = appInfo.loadIcon(packageManager);
            label = appInfo.loadLabel(packageManager).toString();
            return;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadUidInfo() {
        PackageManager packageManager;
        int uidNumber;
        Drawable defaultIcon;
        String packages[];
        packageManager = context.getPackageManager();
        uidNumber = uid.getUid();
        defaultIcon = packageManager.getDefaultActivityIcon();
        packages = packageManager.getPackagesForUid(uidNumber);
        // If no packages are found now, the label is the uid number as text, for example "1013",
        // and nothing is cached.
        if (packages == null) {
            label = Integer.toString(uidNumber);
            return;
        }
        // Application labels, falling back to the package names
        String labels[] = new String[packages.length];
        System.arraycopy(packages, 0, labels, 0, packages.length);
        // Stops at the first package with an icon resource, taking its icon and package name;
        // labels after that index keep their package names, and only labels[0] is read later.
        for (int j = 0; j < labels.length; j++) {
            String pkg = labels[j];
            ApplicationInfo appInfo;
            try {
                appInfo = packageManager.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            CharSequence appLabel = appInfo.loadLabel(packageManager);
            if (appLabel != null)
                labels[j] = appLabel.toString();
            if (appInfo.icon != 0) {
                packageName = pkg;
                icon = appInfo.loadIcon(packageManager);
                break;
            }
        }

        // The default activity icon is set before the shared-label search, which may still replace
        // it.
        if (icon == null)
            icon = defaultIcon;
        // With one package the label is its app label, or its package name if the lookup failed.
        if (labels.length == 1) {
            label = labels[0];
        } else {
            // Several packages share this uid: use the shared user label
            int count = packages.length;
            // The first package with a readable shared user label sets the label; if none has one,
            // label stays null and the adapter drops the entry.
            for (int index = 0; index < count; index++) {
                String sharedPkg = packages[index];
                PackageInfo packageInfo;
                try {
                    packageInfo = packageManager.getPackageInfo(sharedPkg, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                if (packageInfo.sharedUserLabel != 0) {
                    CharSequence sharedLabel = packageManager.getText(sharedPkg, packageInfo.sharedUserLabel, packageInfo.applicationInfo);
                    if (sharedLabel != null) {
                        label = sharedLabel.toString();
                        if (packageInfo.applicationInfo.icon != 0) {
                            packageName = sharedPkg;
                            icon = packageInfo.applicationInfo.loadIcon(packageManager);
                        }
                        break;
                    }
                }
            }

        }
        // Stores the result under the uid key, a null label included.
        String key = Integer.toString(uid.getUid());
        CachedUidInfo cached = new CachedUidInfo();
        cached.label = label;
        cached.icon = icon;
        cached.packageName = packageName;
        cacheMap.put(key, cached);
        return;
    }

    public final DrainType getType() {
        return type;
    }

    public final void setPower(double power) {
        this.power = power;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final double getPower() {
        return power;
    }

    public final void setPercent(double percent) {
        this.percent = percent;
    }

    public final Drawable getIcon() {
        return icon;
    }

    /**
     * Compares the other entry's power first, so sorting puts higher power first: with powers 2
     * and 5, the 2 entry compares as 1 and follows the 5 entry.
     */
    public final int compareTo(Object obj) {
        UsageEntry other = (UsageEntry) obj;
        return Double.compare(other.power, power);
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
	long cpuFgTime;
	long gpsTime;
	long cpuTime;
	long wifiRxBytes;
	long wifiTxBytes;
	long wakeLockTime;
}
