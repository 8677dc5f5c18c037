/*
 * Ranks up to five third-party apps by estimated battery use. getAppUsages reads the system
 * battery statistics, which are kept in a static field once loaded. For each uid it sums estimates
 * from CPU time weighted by speed-step power, partial wakelock time, wifi bytes priced by
 * estimateNetworkPower, wifi running time and sensor use. Entries from com.android packages,
 * android and this launcher are dropped. Percentages are taken against the total of all uids, and
 * entries under 5.0 power or minPercent are skipped. When one entry or none remains,
 * collectRunningApps builds the list instead from /proc CPU ticks of running processes.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryStats;
import android.os.BatteryStats.Timer;
import android.os.BatteryStats.Uid;
import android.os.Build;
import android.os.Parcel;
import android.os.ServiceManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.internal.app.IBatteryStats;
import com.android.server.am.BatteryStatsService;
import com.android.internal.os.PowerProfile;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PowerUsageCollector {

	/**
	 * Static, so all collectors share it; it is loaded on first use and, while null, retried on
	 * each getAppUsages call.
	 */
	private static BatteryStats batteryStats;
	private IBatteryStats batteryInfo;
	private Context context;

	private int statsType = BatteryStats.STATS_SINCE_UNPLUGGED;
	private double minPercent = 0.0;
	private PowerProfile powerProfile;
	private double maxPower = 1.0;
	/**
	 * Sum over every uid of the last pass, including uids whose entries were filtered out, so
	 * percentages are shares of all uids.
	 */
	private double totalPower;
	private long wifiOnTime;
	private final List appPowers = new ArrayList();
	private final List sensorPowers = new ArrayList();
	private final List wakelockPowers = new ArrayList();
	private Comparator comparator = new PowerUsageComparator(this);

	public PowerUsageCollector(Context context) {
		this.context = context;
		batteryInfo = IBatteryStats.Stub.asInterface(ServiceManager
				.getService("batterystats"));
		powerProfile = new PowerProfile(context);
	}

	/**
	 * Reads /proc/<pid>/stat whole in 1 KB chunks, splits it on single spaces and sums fields 13
	 * to 16. A missing or unreadable file, fewer than 17 fields or non-numeric fields count as 0.
	 */
	private long getProcessCpuTime(int pid) {
		FileInputStream is = null;
		String stat = null;
		long time = 0L;
		try {
			is = new FileInputStream("/proc/" + pid + "/stat");
			byte[] block = new byte[1024];
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			while (true) {
				int len = is.read(block);
				if (len != -1) {
					os.write(block, 0, len);
				} else {
					break;
				}
			}
			stat = os.toString();
			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (stat != null) {
			String sp[] = stat.split(" ");
			if (sp != null && sp.length >= 17) {
				/*
				 * sp[13]utime sp[14]stime sp[15] cutime sp[16]cstime
				 */
				time = parseLongOrZero(sp[13]) + parseLongOrZero(sp[14])
						+ parseLongOrZero(sp[15]) + parseLongOrZero(sp[16]);
			}

		}
		return time;
	}

	/**
	 * Any text Long.parseLong rejects, including null, gives 0.
	 */
	private static long parseLongOrZero(String str) {
		long r = 0L;
		try {
			r = Long.parseLong(str);
		} catch (NumberFormatException e) {
		}
		return r;
	}

	/**
	 * Each process's ticks go to every package in its pkgList, or to its process name when the
	 * list is null. They are added to total once per package, and each entry's percent is its
	 * ticks over that total.
	 */
	private ArrayList collectRunningApps() {
		ArrayList appUsages = new ArrayList();
		long total = 0L;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> process = activityManager
				.getRunningAppProcesses();

		Map<String, UsageEntry> premap = new HashMap<String, UsageEntry>();
		for (RunningAppProcessInfo rapi : process) {
			int pid = rapi.pid;
			long cpuTime = getProcessCpuTime(pid);
			String[] pkgList = rapi.pkgList;
			if (pkgList == null) {
				if (premap.containsKey(rapi.processName)) {
					UsageEntry ue = (UsageEntry) premap.get(rapi.processName);
					ue.setPower(ue.getPower() + cpuTime);
				} else {
					premap.put(rapi.processName, new UsageEntry(context,
							rapi.processName, cpuTime));
				}
				total += cpuTime;
			} else {
				for (final String pkg : pkgList) {
					if (premap.containsKey(pkg)) {
						UsageEntry ue = (UsageEntry) premap.get(pkg);
						ue.setPower(ue.getPower() + cpuTime);
					} else {
						UsageEntry ue = new UsageEntry(context, pkg, cpuTime);
						premap.put(pkg, ue);
						ue.packageName = pkg;
					}
					total += cpuTime;
				}
			}

		}
		// total is 0 only when every read gave 0, so the floor of 1 keeps each percent at 0
		// instead of dividing by zero.
		if (total == 0) {
			total = 1;
		}
		appUsages.addAll(premap.values());
		for (int i = appUsages.size() - 1; i >= 0; i--) {
			UsageEntry entry = (UsageEntry) appUsages.get(i);
			// Example: ticks 300 and 100 with total 400 give 75 and 25 percent.
			double percent = entry.getPower() * 100 / total;
			if (percent < minPercent) {
				appUsages.remove(i);
				continue;
			}
			entry.setPercent(percent);
		}
		for (int i = appUsages.size() - 1; i >= 0; i--) {
			UsageEntry ue = (UsageEntry) appUsages.get(i);
			String pkg = ue.packageName;
			// Removes empty names, anything starting with com.android, this launcher and the
			// android package, the same filter getAppUsages applies.
			if (TextUtils.isEmpty(pkg) || pkg.startsWith("com.android")
					|| pkg.equalsIgnoreCase("com.zenlanor.bajlauncher")
					|| pkg.equalsIgnoreCase("android")) {
				appUsages.remove(i);
			}
		}
		Collections.sort(appUsages, comparator);
		// Keeps indices 0 to 4: with 8 entries, indices 7, 6 and 5 are removed, leaving the five
		// highest percents.
		if (appUsages.size() > 5) {
			int size = appUsages.size() - 1;
			int toRemove = 4;
			for (int i = size; i > toRemove; i--) {
				appUsages.remove(i);
			}
			appUsages.trimToSize();
		}
		return appUsages;
	}

	private static boolean isGingerbreadOrLater() {
		return Build.VERSION.SDK_INT >= 10;
	}

	/**
	 * Per-byte cost blended by traffic. wifiBytes ends as all TCP bytes minus mobile bytes, and
	 * totalTx holds total bytes sent. Returns 0 when there is no traffic.
	 */
	private double estimateNetworkPower() {
		// Dividing the profile's average by 3600 gives a per-second amount for each radio.
		double otherNetworkPower = powerProfile.getAveragePower("wifi.active") / 3600.0;
		double mobileNetworkPower = powerProfile.getAveragePower("radio.active") / 3600.0;
		long radioUptime;
		long mobileBytes = 0L;
		long totalTx;
		// If either mobile read throws an Error, mobileBytes stays 0 and all traffic is priced as
		// non-mobile.
		try {
			long mobileRxBytes = batteryStats.getNetworkActivityBytes(BatteryStats.NETWORK_MOBILE_RX_DATA, statsType);
			mobileBytes = batteryStats.getNetworkActivityBytes(BatteryStats.NETWORK_MOBILE_TX_DATA, statsType) + mobileRxBytes;
		} catch (Error e) {
		}
		long wifiBytes;
		wifiBytes = batteryStats.getNetworkActivityBytes(BatteryStats.NETWORK_WIFI_RX_DATA, statsType) + batteryStats.getNetworkActivityBytes(BatteryStats.NETWORK_MOBILE_RX_DATA, statsType);
		totalTx = batteryStats.getNetworkActivityBytes(BatteryStats.NETWORK_WIFI_TX_DATA, statsType) + batteryStats.getNetworkActivityBytes(BatteryStats.NETWORK_MOBILE_TX_DATA, statsType);
		long mobileRate;
		mobileRate = batteryStats.getMobileRadioActiveTime(SystemClock.elapsedRealtime() * 1000, statsType);
		wifiBytes += totalTx;
		wifiBytes -= mobileBytes;
		radioUptime = mobileRate / 1000;
		// Mobile rate in bits per second, then bytes per second. 1,000,000 bytes over an uptime of
		// 8,000,000 gives 125,000 bytes/s. With no uptime or no mobile bytes the rate is 200000 / 8 =
		// 25000.
		mobileRate = radioUptime != 0 && mobileBytes != 0 ? (mobileBytes << 3) * 1000 / radioUptime : 200000;
		// Bits to bytes per second: 1,000,000 mobile bytes over a radioUptime of 8,000,000 give
		// 8,000,000,000 / 8,000,000 = 1000 bits, then 125 bytes per second.
		mobileRate /= 8;
		// Per-second cost divided by bytes per second leaves a cost per mobile byte.
		mobileNetworkPower /= mobileRate;
		// Non-mobile traffic is priced at a rate of 125000 bytes per second.
		otherNetworkPower /= 125000.0;

		// Byte-weighted average: 100 mobile and 300 other bytes give (100 * mobile + 300 * other)
		// / 400.
		return (wifiBytes + mobileBytes) != 0 ? (mobileNetworkPower * mobileBytes + otherNetworkPower
				* wifiBytes)
				/ (mobileBytes + wifiBytes)
				: 0;
	}

	/**
	 * Returns null when the cast or call fails; getAppUsages then finds appPowers empty and uses
	 * collectRunningApps.
	 */
	private BatteryStats loadBatteryStats() {
		BatteryStats currentStats = null;
		try {
			// Only the service itself, in its own process, hands out its statistics now.
			currentStats = ((BatteryStatsService) batteryInfo).getActiveStatistics();
		} catch (Exception e) {
		} catch (Error e) {
		}
		return currentStats;
	}

	/**
	 * Returns at most five UsageEntry objects. The per-uid pass runs only when statistics are
	 * loaded, and a result of one entry or none is replaced by the running-process ranking.
	 */
	public final List getAppUsages() {

		if (batteryStats == null) {
			batteryStats = loadBatteryStats();
		}

		if (batteryStats != null) {
			// The accumulators and lists are fields, so each pass clears them before summing.
			maxPower = 0.0;
			totalPower = 0.0;
			wifiOnTime = 0L;
			appPowers.clear();
			sensorPowers.clear();
			wakelockPowers.clear();
			SensorManager sensorManager = ((SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE));
			int statsType = this.statsType;

			// Only the first CPU cluster's speed steps are used; ratios holds the cpu.active
			// average for each step.
			int numSteps = powerProfile.getNumSpeedStepsInCpuCluster(0);
			double ratios[] = new double[numSteps];
			long cpuSpeeds[] = new long[numSteps];
			for (int p = 0; p < numSteps; p++) {
				ratios[p] = powerProfile.getAveragePower("cpu.active", p);
			}

			double networkPowerPerByte = estimateNetworkPower();
			long rawRealtime = SystemClock.elapsedRealtime() * 1000;
			long batteryUptime = batteryStats.computeBatteryRealtime(rawRealtime,
					statsType);
			SparseArray batteryUids = batteryStats.getUidStats();
			int batteryUidCount = batteryUids.size();

			for (int iu = 0; iu < batteryUidCount; iu++) {
				Uid uid = (Uid) batteryUids.valueAt(iu);

				double appPower = 0;
				long cpuFgTime = 0L;
				long totalCpuTime = 0L;
				Map uidProcessStats = uid.getProcessStats();

				if (uidProcessStats.size() > 0) {
					String name = null;
					double max = 0;
					Iterator procIterator = uidProcessStats.entrySet()
							.iterator();
					while (procIterator.hasNext()) {
						java.util.Map.Entry procEntry = (java.util.Map.Entry) procIterator
								.next();
						Uid.Proc proc = (Uid.Proc) procEntry.getValue();
						long uTime = proc.getUserTime(statsType);
						long sTime = proc.getSystemTime(statsType);
						long fgTime = proc.getForegroundTime(statsType);
						cpuFgTime += fgTime * 10; // convert to millis
						long tmpCpuTime = (uTime + sTime) * 10; // convert to
																// millis
						int totalTimeAtSpeeds = 0;
						// Times at each speed are read per uid, so every process of the uid is
						// split across the steps in the same proportions.
						for (int step = 0; step < numSteps; step++) {
							cpuSpeeds[step] = uid.getTimeAtCpuSpeed(0, step,
									statsType);
							totalTimeAtSpeeds += cpuSpeeds[step];
						}
						// With no recorded speed time the divisor is 1 and every cpuSpeeds term is
						// 0, so the process adds no CPU power.
						if (totalTimeAtSpeeds == 0)
							totalTimeAtSpeeds = 1;
						double p = 0;
						// Example: step times 30 and 10, tmpCpuTime 1000 and ratios 100 and 200
						// give 0.75 * 1000 * 100 + 0.25 * 1000 * 200 = 125000. The division by
						// 1000 below turns that into 125.
						for (int step = 0; step < numSteps; step++) {
							p += (double) cpuSpeeds[step] / totalTimeAtSpeeds
									* tmpCpuTime * ratios[step];
						}
						totalCpuTime += tmpCpuTime;
						appPower += p;
						if (name == null || name.startsWith("*")) {
							name = (String) procEntry.getKey();
							max = p;
						} else {
							if (max < p
									&& !((String) procEntry.getKey())
											.startsWith("*")) {
								max = p;
								name = (String) procEntry.getKey();
							}

						}
					}
				}
				// The entry's cpuTime is the larger of foreground time and user plus system time.
				long tmpTime = cpuFgTime > totalCpuTime ? cpuFgTime
						: totalCpuTime;
				appPower /= 1000.0;

				long tmpWakelockFgTime = 0L;
				Iterator wakelockIterator = uid.getWakelockStats().entrySet()
						.iterator();
				while (wakelockIterator.hasNext()) {
					java.util.Map.Entry wakelockEntry = (java.util.Map.Entry) wakelockIterator
							.next();

					Uid.Wakelock wakelock = (Uid.Wakelock) wakelockEntry
							.getValue();
					// Only partial wakelocks count, and a null timer adds nothing.
					Timer timer = wakelock.getWakeTime(BatteryStats.WAKE_TYPE_PARTIAL);
					if (timer != null) {
						tmpWakelockFgTime += timer.getTotalTimeLocked(
								batteryUptime, statsType);
					}
				}
				tmpWakelockFgTime /= 1000;
				appPower += tmpWakelockFgTime
						* powerProfile.getAveragePower("cpu.awake") / 1000;

				long wifiRx = uid.getNetworkActivityBytes(BatteryStats.NETWORK_WIFI_RX_DATA, this.statsType);
				long wifiTx = uid.getNetworkActivityBytes(BatteryStats.NETWORK_WIFI_TX_DATA, this.statsType);
				// Per-uid wifi bytes are priced at the blended per-byte cost from
				// estimateNetworkPower.
				appPower += (wifiRx + wifiTx) * networkPowerPerByte;
				// Wifi running time counts only on API level 10 and above.
				if (isGingerbreadOrLater()) {
					long wifiRunningTime = uid.getWifiRunningTime(
							batteryUptime, statsType) / 1000L;
					wifiOnTime += wifiRunningTime;
					appPower += (wifiRunningTime * powerProfile
							.getAveragePower("wifi.on")) / 1000;
				}

				long gpsTime = 0L;
				SparseArray sensorStats = uid.getSensorStats();
				for (int is = 0; is < sensorStats.size(); is++) {
					Uid.Sensor sensor = (Uid.Sensor) sensorStats.valueAt(is);
					int sensorHandle = sensor.getHandle();
					Timer timer = sensor.getSensorTime();
					long sensorTime = timer.getTotalTimeLocked(batteryUptime,
							statsType) / 1000;
					double multiplier = 0.0;
					// GPS uses the profile's gps.on average. Other handles take the power of the
					// sensor that SensorManager returns, or 0 when it returns none.
					switch (sensorHandle) {
					case Uid.Sensor.GPS:
						gpsTime = sensorTime;
						multiplier = powerProfile.getAveragePower("gps.on");
						break;
					default:
						Sensor sensorData = sensorManager
								.getDefaultSensor(sensorHandle);
						if (sensorData != null) {
							multiplier = sensorData.getPower();
						}
					}
					appPower += (multiplier * sensorTime) / 1000;
				}

				// Add the app to the list if it is consuming power
				if (appPower != 0) {
					// packageName is filled by the UsageEntry constructor from the uid, since
					// nothing here assigns it.
					UsageEntry entry = new UsageEntry(this.context,
							DrainType.APP, uid, new double[] { appPower });
					entry.cpuTime = tmpTime;
					entry.gpsTime = gpsTime;
					entry.cpuFgTime = cpuFgTime;
					entry.wakeLockTime = tmpWakelockFgTime;
					entry.wifiRxBytes = wifiRx;
					entry.wifiTxBytes = wifiTx;
					// Same exclusions as in collectRunningApps: empty names, com.android packages,
					// this launcher and android.
					if (!TextUtils.isEmpty(entry.packageName)
							&& !entry.packageName.startsWith("com.android")
							&& !entry.packageName
									.equalsIgnoreCase("com.zenlanor.bajlauncher")
							&& !entry.packageName.equalsIgnoreCase("android")) {
						appPowers.add(entry);
					}
				}
				if (appPower > maxPower) {
					maxPower = appPower;
				}
				// This is added for every uid, including zero and filtered ones, so totalPower is
				// the denominator for all percents below.
				totalPower += appPower;
			}
		}

		ArrayList appUsages = new ArrayList();
		Collections.sort(appPowers);
		for (int i = 0; i < appPowers.size(); i++) {
			UsageEntry e = (UsageEntry) appPowers.get(i);
			// Entries under 5.0 power are skipped before any percent is set on them.
			if (e.getPower() < 5.0) {
				continue;
			}
			// Example: power 20 out of a totalPower of 400 gives 5 percent.
			final double percent = e.getPower() / totalPower * 100.0;
			e.setPercent(percent);
			if (percent < minPercent) {
				continue;
			}
			appUsages.add(e);
		}
		// One entry or none is replaced by the running-process list.
		if (appUsages.size() <= 1) {
			appUsages = collectRunningApps();
		}

		// Same cap as in collectRunningApps: indices above 4 are removed, keeping five.
		if (appUsages.size() > 5) {
			int size = appUsages.size() - 1;
			int toRemove = 4;
			for (int i = size; i > toRemove; i--) {
				appUsages.remove(i);
			}
			appUsages.trimToSize();
		}
		return appUsages;
	}

	/**
	 * Percent cutoff used by both rankings; entries below it are dropped.
	 */
	public final void setMinPercent(double percent) {
		minPercent = percent;
	}

}
