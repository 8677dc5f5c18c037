package com.zenlanor.bajlauncher;

import android.content.ComponentName;
import android.content.Context;
import android.view.ViewConfiguration;
import android.content.pm.PackageManager;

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

	/** How long a press must be held to count as a long press, in ms. */
	public int getLongPressTimeout() {
		return ViewConfiguration.getLongPressTimeout();
	}

	// Scene modes (scene/SceneModeService): the scene the launcher shows (0 default, 1 work,
	// 2 sleep, 3 entertainment), the priority of the request that set it, and 1 while hide and
	// show has hidden the pages, 0 while they show.
	private int sceneMode;
	private int scenePriority;
	private int sceneHideShow;
	private android.os.Message pendingSceneUpdate;

	public int getSceneMode() {
		return sceneMode;
	}

	public int getScenePriority() {
		return scenePriority;
	}

	public void setScenePriority(int priority) {
		scenePriority = priority;
	}

	/** A scene other than the default is on. */
	public boolean isSceneModeEnabled() {
		return sceneMode != 0;
	}

	public int getSceneHideShow() {
		return sceneHideShow;
	}

	public void setSceneHideShow(int hidden) {
		sceneHideShow = hidden;
	}

	/** The launcher's reply to a scene switch: the priority and the mode it now shows. */
	public void setTimerMode(int priority) {
		scenePriority = priority;
	}

	public void setTimerValue(int mode) {
		sceneMode = mode;
	}

	/** The launcher's reply to a hide-and-show trigger: the state its pages are now in. */
	public void setConnValue(int hidden) {
		sceneHideShow = hidden;
	}

	/** A message of the scene service that the launcher took while it was not in front. */
	void setPendingUpdate(android.os.Message msg) {
		pendingSceneUpdate = android.os.Message.obtain(msg);
	}

	/** True while such a message waits and the launcher is in front to show it. */
	public boolean hasPendingUpdate() {
		Launcher launcher = ((LauncherApplication) context).getLauncher();
		return pendingSceneUpdate != null && launcher != null && launcher.isInFront();
	}

	public void applyPendingUpdate() {
		android.os.Message msg = pendingSceneUpdate;
		pendingSceneUpdate = null;
		((LauncherApplication) context).getLauncher().applySceneUpdate(msg);
	}

	private DeviceProfile deviceProfile;

	public DeviceProfile getDeviceProfile() {
		if (deviceProfile == null) {
			deviceProfile = new DeviceProfile(context);
		}
		return deviceProfile;
	}

	/** An app widget whose provider is switched off is not offered. */
	public boolean isWidgetAllowed(ComponentName provider) {
		return context.getPackageManager().getComponentEnabledSetting(provider)
				!= PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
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
