package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlanor.bajlauncher.applist.AppListLayout;
import com.zenlanor.bajlauncher.config.WorkspaceConfig;
import com.zenlanor.bajlauncher.config.WorkspaceConfigLoader;
import com.zenlanor.bajlauncher.dialog.InfoCallback;
import com.zenlanor.bajlauncher.dialog.InfoDialogFragment;
import com.zenlanor.bajlauncher.popwidget.PopWidgetHostView;
import com.zenlanor.bajlauncher.scene.SceneModeService;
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
		bindService(new Intent(this, SceneModeService.class), sceneConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		((LauncherApplication) getApplication()).setLauncher(null);
		widgetHost.stopListening();
		unbindService(sceneConnection);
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
			if (tag instanceof WidgetItemInfo) {
				bindAppWidget((WidgetItemInfo) tag);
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
		appList = (AppListLayout) inflater.inflate(R.layout.applist, null, false);
		workspace.addAppListPage(appList);
		appList.setAppList(apps);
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
		if (WallpaperPrefs.isStaticMode() && prefs.DesktopPrefs.isWallpaperBlurEnabled(this)) {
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
		// One hint at a time: a part that opens while another's hint shows gets its own later.
		if (prefs.getBoolean(dismissed, false) || findViewById(R.id.launcher_cling_customize) != null) {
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
				LauncherAppState.getInstance().setSceneHideShow(1);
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
		if (info.providerInfo.configure != null) {
			startActivitySafely(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.providerInfo.configure)
					.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, info.appWidgetId), String.valueOf(info));
		}
		LauncherModel.addItemToDatabase(this, info, info.title == null ? null : info.title.toString(), null, info.appWidgetId);
		bindAppWidget(info);
	}

	/** Shows a bound widget in its cell: the view made ahead for it, or a new one of the widget host. */
	private void bindAppWidget(WidgetItemInfo info) {
		AppWidgetHostView view = info.boundWidget != null ? info.boundWidget
				: widgetHost.createView(this, info.appWidgetId, info.providerInfo);
		info.boundWidget = view;
		view.setTag(info);
		view.setOnLongClickListener(workspace);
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
		showFirstRunCling(ClingState.INFO);
	}

	/** Back closes the info pages, an open folder or the screen manager; the home screen stays. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && infoPanel != null && infoPanel.isOpen()) {
			infoPanel.close();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeFolders(false);
			hideScreenManager();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Scene modes: the launcher is the bound client of SceneModeService. The service sends what 1
	// (priority arg1, scene arg2) and what 3 (hide and show arg2); the launcher shows them and
	// answers what 2 and what 4 with the same arguments.

	/** The scene widget's icon of scenes 0 default, 1 work, 2 sleep and 3 entertainment. */
	private static final int[] SCENE_ICONS = {R.drawable.scene_widget_icon, R.drawable.scene_mode_work_icon,
			R.drawable.scene_mode_sleep_icon, R.drawable.scene_mode_music_icon};
	private Messenger sceneService;
	private boolean inFront;

	private final Messenger sceneClient = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			LauncherAppState state = LauncherAppState.getInstance();
			state.setPendingUpdate(msg);
			if (state.hasPendingUpdate()) {
				state.applyPendingUpdate();
			}
		}
	});

	private final ServiceConnection sceneConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			if (binder != null) {
				sceneService = new Messenger(binder);
				Message hello = Message.obtain(null, 0);
				hello.replyTo = sceneClient;
				sendToSceneService(hello);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			sceneService = null;
		}
	};

	private void sendToSceneService(Message msg) {
		try {
			if (sceneService != null) {
				sceneService.send(msg);
			}
		} catch (RemoteException e) {
			Log.w(TAG, "scene service gone", e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		inFront = true;
	}

	@Override
	protected void onPause() {
		inFront = false;
		super.onPause();
	}

	boolean isInFront() {
		return inFront;
	}

	/** Shows a message of the scene service, then tells the service what the launcher now shows. */
	void applySceneUpdate(Message msg) {
		Message reply = Message.obtain(null, msg.what + 1, msg.arg1, msg.arg2);
		if (msg.what == 1) {
			applySceneMode(msg.arg2);
		} else if (msg.what == 3 && msg.arg2 == 0) {
			updateHideAndShow();
		} else if (msg.what == 3) {
			hidePages.run();
		} else {
			return;
		}
		sendToSceneService(reply);
	}

	/** The scene widget shows the scene's icon, and the page turns to the screen tied to it. */
	private void applySceneMode(int mode) {
		ImageView icon = (ImageView) workspace.findViewById(R.id.scene_widget_img);
		if (icon != null && mode >= 0 && mode < SCENE_ICONS.length) {
			icon.setImageResource(SCENE_ICONS[mode]);
		}
		long screen = sceneScreen(mode);
		int index = 0;
		for (WorkspaceItem item : workspace.getScreens()) {
			if (item.id == screen && item.enabled) {
				workspace.moveToScreen(index);
				break;
			}
			index += item.enabled ? 1 : 0;
		}
	}

	/** The home screen that xml/scene_screen ties to the scene, or -1. */
	private int sceneScreen(int mode) {
		XmlResourceParser parser = getResources().getXml(R.xml.scene_screen);
		try {
			for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && "scene".equals(parser.getName())) {
					TypedArray a = obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Favorite);
					boolean match = a.getInt(R.styleable.Favorite_scene, -1) == mode;
					int screen = a.getInt(R.styleable.Favorite_screen, -1);
					a.recycle();
					if (match) {
						return screen;
					}
				}
			}
		} catch (XmlPullParserException | IOException e) {
			Log.w(TAG, "bad scene_screen", e);
		} finally {
			parser.close();
		}
		return -1;
	}

	/**
	 * Results of the activities the info pages start (the Facebook app's login and share) go to
	 * the pages; the shortcut a picked shortcut's app made goes in its cell.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CREATE_SHORTCUT) {
			onShortcutMade(resultCode, data);
			return;
		}
		for (int i = 0; infoPanel != null && i < infoPanel.getChildCount(); i++) {
			android.support.v4.app.Fragment page = getSupportFragmentManager().findFragmentById(infoPanel.getChildAt(i).getId());
			if (page != null) {
				page.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/** Runs the action on the main thread (at once when called there). */
	public void runAction(Runnable action) {
		runOnUiThread(action);
	}

	// The app list page after the home screens.

	private AppListLayout appList;

	void onAppListShown() {
		showFirstRunCling(ClingState.APPLIST);
	}

	/** A drag from the app list starts with no folder open over the pages. */
	public void onAppListDragStart() {
		closeFolders(false);
	}

	ArrayList<AppInfo> getAllApps() {
		return allApps;
	}

	/** Apps the model found installed join the list. */
	void bindAppsAdded(ArrayList<AppInfo> apps) {
		allApps.addAll(apps);
		appList.addApps(apps);
	}

	/** Apps the model found removed leave the list. */
	void bindAppsRemoved(ArrayList<AppInfo> apps) {
		allApps.removeAll(apps);
		appList.removeApps(apps);
	}

	// The widget picker, on the widget tab of the screen manager's panel.

	/** Opens the screen manager's panel on its widget tab. */
	void showWidgetPicker() {
		showScreenManager();
		((OverviewPanel) findViewById(R.id.overview_panel)).showWidgets();
	}

	/** The cells an app widget takes at its minimum size. */
	public static int[] calculateMinSpan(Launcher launcher, AppWidgetProviderInfo info) {
		return LauncherAppState.getInstance().getDeviceProfile()
				.spanFor(info.minWidth, info.minHeight);
	}

	/** The cells an app widget takes at the largest size it asks for (its minimum when it names none). */
	public static int[] calculateMaxSpan(Launcher launcher, AppWidgetProviderInfo info) {
		return LauncherAppState.getInstance().getDeviceProfile()
				.spanFor(Math.max(info.minWidth, info.maxResizeWidth), Math.max(info.minHeight, info.maxResizeHeight));
	}

	/** The pages show, with no dialog of a widget over them. */
	public boolean isWorkspaceVisible() {
		return workspace.getVisibility() == View.VISIBLE;
	}

	/** Before a drag from the picker: an open folder closes, so the pages take the drop. */
	public void prepareDrag() {
		closeFolders(false);
	}

	private static final int REQUEST_CREATE_SHORTCUT = 1;
	/** The cell of a shortcut dropped from the picker, while its app makes it. */
	private RemovableItemInfo pendingShortcut;

	/** Asks the shortcut's app to make it; its answer puts it in the cell (onActivityResult). */
	void addShortcut(ComponentName maker, RemovableItemInfo cell) {
		pendingShortcut = cell;
		try {
			startActivityForResult(new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(maker), REQUEST_CREATE_SHORTCUT);
		} catch (ActivityNotFoundException e) {
			pendingShortcut = null;
			Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
		}
	}

	/** The shortcut's app answered: the shortcut it made goes in the cell. */
	private void onShortcutMade(int resultCode, Intent data) {
		RemovableItemInfo shortcut = pendingShortcut;
		if (shortcut == null) {
			return;
		}
		pendingShortcut = null;
		Intent intent = data == null ? null : (Intent) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		if (resultCode != RESULT_OK || intent == null) {
			return;
		}
		shortcut.intent = intent;
		shortcut.title = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
		LauncherModel.addItemToDatabase(this, shortcut, String.valueOf(shortcut.title), intent, -1);
		ArrayList<CellTag> items = new ArrayList<CellTag>();
		items.add(shortcut);
		bindItems(items);
	}

	/** Opens the system's App info screen of a package. */
	public void openAppDetails(String packageName) {
		startActivitySafely(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null)), packageName);
	}
}
