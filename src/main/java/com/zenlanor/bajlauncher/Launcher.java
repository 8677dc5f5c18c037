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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlanor.bajlauncher.config.WorkspaceConfig;
import com.zenlanor.bajlauncher.config.WorkspaceConfigLoader;

/**
 * The home screen activity: the blurred wallpaper, and over it the workspace pages with the
 * saved app icons, which start their apps when tapped.
 */
public class Launcher extends FragmentActivity implements View.OnClickListener {
	private static final String TAG = "Launcher";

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
			TextView icon = (TextView) inflater.inflate(R.layout.application, null, false);
			icon.setText(item.title);
			icon.setCompoundDrawablesWithIntrinsicBounds(null,
					new BitmapDrawable(getResources(), iconCache.getIcon(item.intent, null)), null, null);
			icon.setTag(item);
			icon.setOnClickListener(this);
			workspace.addInScreen(icon, item);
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

	private InfoPanel infoPanel;

	/** The menu key opens the info pages over the home screen and closes them again; back closes them too. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean open = infoPanel != null && infoPanel.isOpen();
		if (keyCode == KeyEvent.KEYCODE_MENU && infoPanel == null) {
			infoPanel = (InfoPanel) inflater.inflate(R.layout.info_customize_pane, (ViewGroup) findViewById(R.id.launcher), false);
			((ViewGroup) findViewById(R.id.launcher)).addView(infoPanel);
			infoPanel.setup(this);
		} else if (keyCode == KeyEvent.KEYCODE_MENU && !open) {
			infoPanel.open();
		} else if (keyCode == KeyEvent.KEYCODE_MENU || (keyCode == KeyEvent.KEYCODE_BACK && open)) {
			infoPanel.close();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
