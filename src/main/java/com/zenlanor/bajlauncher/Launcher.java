package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.util.Locale;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlanor.bajlauncher.config.WorkspaceConfig;
import com.zenlanor.bajlauncher.config.WorkspaceConfigLoader;
import com.zenlanor.bajlauncher.dialog.InfoCallback;
import com.zenlanor.bajlauncher.dialog.InfoDialogFragment;
import com.zenlanor.bajlauncher.popwidget.PopWidgetHostView;
import com.zenlanor.bajlauncher.setting.DesktopSettings;

/**
 * The home screen activity: the blurred wallpaper, and over it the workspace pages with the
 * saved app icons, which start their apps when tapped.
 */
public class Launcher extends FragmentActivity implements View.OnClickListener {
	private static final String TAG = "Launcher";
	static final int ITEM_TYPE_LAUNCHER_WIDGET = 5;

	private LayoutInflater inflater;
	private Workspace workspace;
	private WallpaperView wallpaperView;
	private ArrayList<AppInfo> allApps = new ArrayList<AppInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((LauncherApplication) getApplication()).setLauncher(this);
		inflater = getLayoutInflater();
		setContentView(R.layout.launcher);
		workspace = (Workspace) findViewById(R.id.workspace);
		dragLayer = (DragLayer) findViewById(R.id.drag_layer);
		dragController = new DragController(this);
		dragLayer.setup(this, dragController);
		workspace.setup(dragController);
		dragController.addDropTarget(workspace);
		((DropTargetBar) findViewById(R.id.drag_target_bar)).setup(dragController);
		widgetHost = new WidgetHost(this);
		widgetHost.startListening();
		wallpaperView = new WallpaperView(this);
		((ViewGroup) findViewById(R.id.launcher)).addView(wallpaperView, 0,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		updateWallpaper();
		LauncherAppState.getInstance().getModel().startLoader(this);
		showFirstRunCling(ClingState.DESKTOP);
		updateHideAndShow();
	}

	@Override
	protected void onDestroy() {
		((LauncherApplication) getApplication()).setLauncher(null);
		widgetHost.stopListening();
		super.onDestroy();
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	WallpaperView getWallpaperView() {
		return wallpaperView;
	}

	void bindScreens(ArrayList<WorkspaceItem> screens) {
		WorkspaceConfig config = WorkspaceConfigLoader.load(this);
		workspace.bindScreens(screens, config.cellCountX, config.cellCountY);
	}

	void bindItems(ArrayList<CellTag> items) {
		IconCache iconCache = LauncherAppState.getInstance().getIconCache();
		for (CellTag tag : items) {
			if (tag instanceof FolderInfo) {
				bindFolder((FolderInfo) tag);
				continue;
			}
			RemovableItemInfo item = (RemovableItemInfo) tag;
			if (item.itemType == ITEM_TYPE_LAUNCHER_WIDGET) {
				bindLauncherWidget(item);
				continue;
			}
			TextView icon = (TextView) inflater.inflate(R.layout.application, null, false);
			icon.setText(item.title);
			icon.setCompoundDrawablesWithIntrinsicBounds(null,
					new BitmapDrawable(getResources(), iconCache.getIcon(item.intent, null)), null, null);
			icon.setTag(item);
			icon.setOnClickListener(this);
			icon.setOnLongClickListener(workspace);
			workspace.addInScreen(icon, item);
		}
	}

	/** Hosts the layout of the item's WidgetBase in a PopWidgetHostView over its cells. */
	private void bindLauncherWidget(RemovableItemInfo item) {
		WidgetBase widget = WidgetBase.create(item.intent.getComponent().getClassName());
		if (widget != null) {
			PopWidgetHostView host = new PopWidgetHostView(this);
			inflater.inflate(widget.getLayoutId(), host, true);
			host.setTag(item);
			workspace.addInScreen(host, item);
		}
	}

	/** The launchable apps, kept for the app list. */
	void bindAllApplications(ArrayList<AppInfo> apps) {
		allApps = apps;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof RemovableItemInfo) {
			launchApp(v, ((RemovableItemInfo) tag).intent, tag);
		} else if (tag instanceof FolderInfo) {
			openFolder((FolderInfo) tag);
		}
	}

	public void launchApp(View v, Intent intent, Object tag) {
		startActivitySafely(intent, String.valueOf(tag));
	}

	public void launchApp(String packageName) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
		} else {
			startActivitySafely(intent, packageName);
		}
	}

	/** Starts the activity in a new task; an app that is gone shows a message instead. */
	public boolean startActivitySafely(Intent intent, String tag) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
			return true;
		} catch (ActivityNotFoundException | SecurityException e) {
			Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
			Log.e(TAG, "Unable to launch " + tag + " intent=" + intent, e);
			return false;
		}
	}

	/**
	 * Shows the system wallpaper blurred behind the pages while blur is on and the wallpaper is a
	 * still image; otherwise the window shows it as it is.
	 */
	public void updateWallpaper() {
		Bitmap wallpaper = null;
		if (WallpaperPrefs.isStaticMode() && prefs.DeviceProfileHolder.isWallpaperBlurEnabled(this)) {
			try {
				Drawable drawable = WallpaperManager.getInstance(this).getDrawable();
				if (drawable instanceof BitmapDrawable) {
					wallpaper = ((BitmapDrawable) drawable).getBitmap();
				}
			} catch (RuntimeException e) {
				Log.w(TAG, "no wallpaper to blur", e);
			}
		}
		wallpaperView.setWallpaper(wallpaper);
	}

	/** The hint for a part, the first time it opens: a tap dismisses it for good. */
	void showFirstRunCling(ClingState state) {
		final String dismissed = "cling_gel." + state.name().toLowerCase(Locale.US) + ".dismissed";
		final SharedPreferences prefs = getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), MODE_PRIVATE);
		if (prefs.getBoolean(dismissed, false)) {
			return;
		}
		ViewGroup root = (ViewGroup) findViewById(R.id.launcher);
		LauncherClingsCustomize cling = (LauncherClingsCustomize) inflater.inflate(R.layout.launcher_clings_customize, root, false);
		root.addView(cling);
		cling.initialize(this, state, new Runnable() {
			@Override
			public void run() {
				prefs.edit().putBoolean(dismissed, true).apply();
			}
		});
		cling.setOnClickListener(new ClingClickListener(cling));
		cling.showCling();
	}

	/** Opens the screen manager over the pages, with a tile for each home screen. */
	void showScreenManager() {
		if (findViewById(R.id.overview_panel) != null) {
			return;
		}
		ViewGroup root = (ViewGroup) findViewById(R.id.launcher);
		View panel = inflater.inflate(R.layout.overview_panel, root, false);
		root.addView(panel);
		((ScreenLayout) panel.findViewById(R.id.overview_screen_container)).loadScenes();
		showFirstRunCling(ClingState.OVERVIEW);
	}

	public void hideScreenManager() {
		View panel = findViewById(R.id.overview_panel);
		if (panel != null) {
			((ScreenLayout) panel.findViewById(R.id.overview_screen_container)).clearThumbnails();
			((ViewGroup) panel.getParent()).removeView(panel);
		}
	}

	/** Asks the callback's question; the callback acts on a confirm. */
	public void showConfirmDialog(InfoCallback callback) {
		new InfoDialogFragment().show(getSupportFragmentManager(), callback);
	}

	/** The menu key opens the desktop settings. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(this, DesktopSettings.class));
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/** The blurred wallpaper of the home screen, as the background of the launcher's own pages. */
	public boolean hasBlurredWallpaper() {
		return wallpaperView.hasWallpaper();
	}

	public Drawable getBlurredWallpaper() {
		return wallpaperView.getWallpaperDrawable(this);
	}

	/** Hides the pages, unless a dialog of a widget is up over them. */
	private final Runnable hidePages = new Runnable() {
		public void run() {
			if (!LauncherAppState.getInstance().isDialogShowing()) {
				workspace.setVisibility(View.INVISIBLE);
			}
		}
	};

	/** Shows the pages; while hide and show is on, they hide again after its delay. */
	void updateHideAndShow() {
		workspace.removeCallbacks(hidePages);
		workspace.setVisibility(View.VISIBLE);
		LauncherAppState state = LauncherAppState.getInstance();
		if (state.isHideAndShowEnabled() && state.getHideAndShowDelay() > 0) {
			workspace.postDelayed(hidePages, state.getHideAndShowDelay() * 1000L);
		}
	}

	/** A touch shows hidden pages (and does no more) and starts the delay again. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			boolean hidden = workspace.getVisibility() != View.VISIBLE;
			updateHideAndShow();
			if (hidden) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Shows the playing track's cover blurred behind the pages in place of the wallpaper; null
	 * brings the wallpaper back.
	 */
	public void setMusicCover(Bitmap cover) {
		if (cover != null) {
			wallpaperView.setWallpaper(cover);
		} else {
			updateWallpaper();
		}
	}

	// Drag and drop, the drop target bar, folders and the widget host.

	private DragLayer dragLayer;
	private DragController dragController;
	private WidgetHost widgetHost;
	private Folder openFolder;

	public DragLayer getDragLayer() {
		return dragLayer;
	}

	public DragController getDragController() {
		return dragController;
	}

	public WidgetHost getWidgetHost() {
		return widgetHost;
	}

	private void bindFolder(FolderInfo folder) {
		TextView icon = (TextView) inflater.inflate(R.layout.folder_icon, null, false);
		icon.setText(folder.title);
		icon.setTag(folder);
		icon.setOnClickListener(this);
		icon.setOnLongClickListener(workspace);
		workspace.addInScreen(icon, folder);
	}

	/** Shows the folder's apps over the home screen. */
	void openFolder(FolderInfo info) {
		closeFolders(false);
		Folder folder = (Folder) inflater.inflate(R.layout.user_folder, dragLayer, false);
		folder.bind(info);
		dragLayer.addView(folder);
		openFolder = folder;
		folder.open();
	}

	/** The open folder, or null. */
	public Folder getOpenFolder() {
		return openFolder;
	}

	/** Closes the open folder, fading it out when animate is set. */
	public void closeFolders(boolean animate) {
		final Folder folder = openFolder;
		if (folder == null) {
			return;
		}
		openFolder = null;
		folder.close();
		if (animate) {
			folder.animate().alpha(0f).setDuration(getResources().getInteger(R.integer.config_folderAnimDuration))
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							dragLayer.removeView(folder);
						}
					});
		} else {
			dragLayer.removeView(folder);
		}
	}

	/** A deleted folder closes when it is open. */
	public void removeFolder(FolderInfo folder) {
		if (openFolder != null && openFolder.getInfo() == folder) {
			closeFolders(false);
		}
	}

	/**
	 * Binds a widget dropped on a page to a new id of the widget host, saves it and shows it in
	 * its cell. A widget the system does not let the launcher bind is not placed.
	 */
	void addWidget(WidgetItemInfo info) {
		if (info.appWidgetId == -1) {
			int appWidgetId = widgetHost.allocateAppWidgetId();
			if (!AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, info.componentName, info.bindOptions)) {
				widgetHost.deleteAppWidgetId(appWidgetId);
				return;
			}
			info.appWidgetId = appWidgetId;
		}
		AppWidgetHostView view = info.boundWidget != null ? info.boundWidget
				: widgetHost.createView(this, info.appWidgetId, info.providerInfo);
		info.boundWidget = view;
		view.setTag(info);
		view.setOnLongClickListener(workspace);
		LauncherModel.addItemToDatabase(this, info, info.title == null ? null : info.title.toString(), null, info.appWidgetId);
		workspace.addInScreen(view, info);
	}

	/** Takes a deleted widget's view off its page. */
	public void removeWidget(WidgetItemInfo info) {
		AppWidgetHostView view = info.boundWidget;
		if (view != null && view.getParent() != null) {
			((CellLayout) view.getParent().getParent()).removeView(view);
		}
		info.boundWidget = null;
	}

	/**
	 * Asks the system to uninstall the app; flags bit 1 marks a downloaded app; a system app
	 * cannot be uninstalled, which a message says.
	 */
	public void startUninstall(ComponentName componentName, int flags) {
		if ((flags & 1) == 0) {
			Toast.makeText(this, R.string.uninstall_system_app_text, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DELETE,
				Uri.fromParts("package", componentName.getPackageName(), componentName.getClassName()));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
	}

	private InfoPanel infoPanel;

	/** The info pages stand before the first home screen: a swipe right from it opens them. */
	void showInfoPages() {
		if (infoPanel == null) {
			infoPanel = (InfoPanel) inflater.inflate(R.layout.info_customize_pane, (ViewGroup) findViewById(R.id.launcher), false);
			((ViewGroup) findViewById(R.id.launcher)).addView(infoPanel);
			infoPanel.setup(this);
		} else if (!infoPanel.isOpen()) {
			infoPanel.open();
		}
	}

	/** Back closes the info pages. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && infoPanel != null && infoPanel.isOpen()) {
			infoPanel.close();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Opens the system's App info screen of a package. */
	public void openAppDetails(String packageName) {
		startActivitySafely(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null)), packageName);
	}
}
