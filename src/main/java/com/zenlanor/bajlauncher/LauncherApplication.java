package com.zenlanor.bajlauncher;

import java.util.concurrent.locks.ReentrantLock;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Application;

/**
 * The application: makes itself the context that LauncherAppState hands out, and knows the
 * running Launcher.
 */
public class LauncherApplication extends Application {
	/** Screen captures take turns: BitmapUtils.captureView draws through one shared canvas. */
	private static final ReentrantLock SNAPSHOT_LOCK = new ReentrantLock();
	private Launcher launcher;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();
	/** The screen's density, in dots per inch. */
	static int densityDpi;

	@Override
	public void onCreate() {
		super.onCreate();
		LauncherAppState.setApplicationContext(this);
		// Hide and show as the desktop settings left it.
		LauncherAppState.getInstance().setHideAndShowEnabled(prefs.DesktopPrefs.isHideAndShowEnabled(this));
		LauncherAppState.getInstance().setHideAndShowDelay(prefs.DesktopPrefs.getEffectiveHideAndShowDelay(this));
		densityDpi = getResources().getDisplayMetrics().densityDpi;
	}

	void setLauncher(Launcher launcher) {
		this.launcher = launcher;
	}

	/** The running Launcher, or null when there is none. */
	public Launcher getLauncher() {
		return launcher;
	}

	public static void beginSnapshot() {
		SNAPSHOT_LOCK.lock();
	}

	public static void endSnapshot() {
		SNAPSHOT_LOCK.unlock();
	}

	/** The live pages of the settings activities, kept while they exist. */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
}
