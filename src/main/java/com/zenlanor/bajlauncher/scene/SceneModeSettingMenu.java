/*
 * Activity that shows the scene picker over the launcher's wallpaper, using the blurred copy when
 * the launcher has one. It reads the current scene mode from LauncherAppState into mode, draws the
 * work and entertainment items from that value through updateViews, and hands clicks to listener
 * classes. applySceneMode sends the value in mode to SceneModeService as a manual request.
 */
package com.zenlanor.bajlauncher.scene;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.bajlauncher.FixeOrientationActivity;
import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.LauncherApplication;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.WallpaperBlurManager;

public class SceneModeSettingMenu extends FixeOrientationActivity {
	
	private View rootView = null;
	int mode;
	private LinearLayout workLayout;
	private ImageView workIcon;
	private TextView workLabel;
	private ImageView workCheck;
	private LinearLayout entertainmentLayout;
	private ImageView entertainmentIcon;
	private TextView entertainmentLabel;
	private ImageView entertainmentCheck;
	
	/**
	 * Highlights the work item for mode 1 and the entertainment item for mode 3. Any other mode
	 * leaves both unselected.
	 */
	final void updateViews() {
		if (mode == 1) {
			workLayout.setBackgroundResource(R.drawable.scene_setting_green_select_bg);
			workIcon.setImageDrawable(getResources().getDrawable(R.drawable.scene_setting_work_select_iv));
			workLabel.setTextColor(Color.WHITE);
			workCheck.setVisibility(View.VISIBLE);
		} else {
			workLayout.setBackgroundResource(R.drawable.scene_setting_green_default_bg);
			workIcon.setImageDrawable(getResources().getDrawable(R.drawable.scene_setting_work_default_iv));
			workLabel.setTextColor(getResources().getColor(R.color.scene_mode_grey_text));
			workCheck.setVisibility(View.GONE);
		}
		if (mode == 3) {
			entertainmentLayout.setBackgroundResource(R.drawable.scene_setting_pink_select_bg);
			entertainmentIcon.setImageDrawable(getResources().getDrawable(R.drawable.scene_setting_pink_select_iv));
			entertainmentLabel.setTextColor(Color.WHITE);
			entertainmentCheck.setVisibility(View.VISIBLE);
		} else {
			entertainmentLayout.setBackgroundResource(R.drawable.scene_setting_pink_default_bg);
			entertainmentIcon.setImageDrawable(getResources().getDrawable(R.drawable.scene_setting_pink_default_iv));
			entertainmentLabel.setTextColor(getResources().getColor(R.color.scene_mode_category_text));
			entertainmentCheck.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sends the value in mode as an explicit manual pick. A mode of -1 would instead make the
	 * service fall back to the Wi-Fi mapping or the timer.
	 */
	static void applySceneMode(SceneModeSettingMenu menu) {
		Intent intent = new Intent(menu, SceneModeService.class);
		intent.setAction("bajlauncher.scene.mode.manual");
		intent.putExtra("scene_mode", menu.mode);
		menu.startService(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scene_menu);
		
		LauncherAppState.getInstance();
		// The cast requires the application context to be a LauncherApplication.
		LauncherApplication application = (LauncherApplication) LauncherAppState.getContext();
		Launcher launcher = application.getLauncher();
		Drawable background = launcher.hasBlurredWallpaper() ? launcher.getBlurredWallpaper() : WallpaperBlurManager.getWallpaperDrawable(launcher);
		// finish only schedules the close, so onCreate keeps running; that is why the background
		// is checked again below.
		if (background == null) {
			finish();
		}
		rootView = findViewById(R.id.scene_setting_container);
		if (background != null) {
			// setBackground exists only from API 16, so older versions use the deprecated setter.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				rootView.setBackgroundDrawable(background);
			} else {
				rootView.setBackground(background);
			}
		}
		// mode must be read before updateViews, which draws from it.
		mode = LauncherAppState.getInstance().getSceneMode();
		// The automatic entry opens the overview of the timer rules and Wi-Fi mappings.
		findViewById(R.id.scene_setting_auto_layout).setOnClickListener(new SceneModeAutoListener(this));
		workLayout = (LinearLayout) findViewById(R.id.scene_setting_work_layout);
		workIcon = (ImageView) findViewById(R.id.scene_setting_work_iv);
		workLabel = (TextView) findViewById(R.id.scene_setting_work_tv);
		workCheck = (ImageView) findViewById(R.id.scene_setting_work_ic_working);
		workLayout.setOnClickListener(new SceneModeWorkingSceneListener(this));
		entertainmentLayout = (LinearLayout) findViewById(R.id.scene_setting_music_layout);
		entertainmentIcon = (ImageView) findViewById(R.id.scene_setting_music_iv);
		entertainmentLabel = (TextView) findViewById(R.id.scene_setting_music_tv);
		entertainmentCheck = (ImageView) findViewById(R.id.scene_setting_music_ic);
		entertainmentLayout.setOnClickListener(new SceneModeEntertainmentSceneListener(this));
		// Runs only after all eight item views are found, because updateViews dereferences each
		// one.
		updateViews();
	}
	
	@Override
	protected void onDestroy() {
		// Clearing the background detaches the wallpaper drawable from this activity's view as the
		// activity goes away.
		rootView.setBackgroundDrawable(null);
		super.onDestroy();
	}

}
