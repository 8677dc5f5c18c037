package com.zenlanor.bajlauncher;

import java.util.ArrayList;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlanor.bajlauncher.config.WorkspaceConfig;
import com.zenlanor.bajlauncher.config.WorkspaceConfigLoader;
import com.zenlanor.bajlauncher.popwidget.PopWidgetHostView;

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
		wallpaperView = new WallpaperView(this);
		((ViewGroup) findViewById(R.id.launcher)).addView(wallpaperView, 0,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		updateWallpaper();
		LauncherAppState.getInstance().getModel().startLoader(this);
	}

	@Override
	protected void onDestroy() {
		((LauncherApplication) getApplication()).setLauncher(null);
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
}
