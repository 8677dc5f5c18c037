package com.zenlanor.bajlauncher;

import android.content.Context;

import com.zenlanor.bajlauncher.infofragment.gprs.MobileDataObserver;
import com.zenlanor.bajlauncher.infofragment.gprs.TrafficHelper;

/**
 * The state the whole launcher shares, reached through getInstance(). Its context is the
 * LauncherApplication.
 */
public class LauncherAppState {
	private static final String SHARED_PREFERENCES_KEY = "com.zenlanor.bajlauncher.prefs";
	private static LauncherAppState instance;
	private static Context context;
	private static LauncherProvider launcherProvider;

	private LauncherModel model;
	private IconCache iconCache;
	private final WallpaperPrefs wallpaperPrefs = new WallpaperPrefs();
	private volatile boolean wallpaperChanged;
	private boolean hideAndShowEnabled;
	private int hideAndShowDelay = -1;
	private boolean dialogShowing;
	/** The application context whose mobile data setting is followed. */
	private Context observedContext;

	public static synchronized LauncherAppState getInstance() {
		if (instance == null) {
			instance = new LauncherAppState();
		}
		return instance;
	}

	public static Context getContext() {
		return context;
	}

	public static void setApplicationContext(Context applicationContext) {
		context = applicationContext;
	}

	public static void setLauncherProvider(LauncherProvider provider) {
		launcherProvider = provider;
	}

	public static LauncherProvider getLauncherProvider() {
		return launcherProvider;
	}

	public static String getSharedPreferencesKey() {
		return SHARED_PREFERENCES_KEY;
	}

	synchronized LauncherModel getModel() {
		if (model == null) {
			model = new LauncherModel(context);
		}
		return model;
	}

	public synchronized IconCache getIconCache() {
		if (iconCache == null) {
			iconCache = new IconCache(context);
		}
		return iconCache;
	}

	public WallpaperPrefs getWallpaperPrefs() {
		return wallpaperPrefs;
	}

	/** The wallpaper changed: blurred copies made of the old one must be made again. */
	public void onWallpaperChanged() {
		wallpaperChanged = true;
	}

	/** True once after each wallpaper change. */
	public boolean needsWallpaperRefresh() {
		boolean changed = wallpaperChanged;
		wallpaperChanged = false;
		return changed;
	}

	/** Hide and show: while on, the home pages hide after the delay (seconds) without a touch. */
	public void setHideAndShowEnabled(boolean enabled) {
		hideAndShowEnabled = enabled;
	}

	public void setHideAndShowDelay(int seconds) {
		hideAndShowDelay = seconds;
	}

	public boolean isHideAndShowEnabled() {
		return hideAndShowEnabled;
	}

	public int getHideAndShowDelay() {
		return hideAndShowDelay;
	}

	/** The settings changed hide and show: the running launcher applies them at once. */
	public void notifyHideAndShowChanged(int requestedTab) {
		Launcher launcher = ((LauncherApplication) context).getLauncher();
		if (launcher != null) {
			launcher.updateHideAndShow();
		}
	}

	/** A dialog of the launcher's own widgets (to-do, note) is up over the home screen. */
	public void setDialogShowing(boolean showing) {
		dialogShowing = showing;
	}

	public boolean isDialogShowing() {
		return dialogShowing;
	}

	/** A tablet-sized screen: at least 600dp on its shorter side. */
	public boolean isScreenLarge() {
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	/**
	 * Fills the traffics table on the first run and, once per application, starts following the mobile
	 * data setting for the GPRS page's switch. The GPRS page calls it as it comes up.
	 */
	public void init() {
		TrafficHelper.populateTrafficRecords(context);
		if (observedContext != context) {
			observedContext = context;
			context.getContentResolver().registerContentObserver(TrafficHelper.MOBILE_DATA_URI, false, new MobileDataObserver(context));
		}
	}

	public long generateNewItemId() {
		return launcherProvider.getNextId();
	}
}
