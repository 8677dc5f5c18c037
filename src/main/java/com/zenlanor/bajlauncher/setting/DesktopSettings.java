/*
 * A settings screen that shows the launcher's wallpaper behind a PreferenceFragment. The fragment
 * keeps the checkboxes for default home, wallpaper blur and hide-and-show in step with
 * DesktopPrefs and with the package manager, and it mirrors the hide-and-show values into
 * LauncherAppState. Reset goes through a confirmation dialog, then ClearDataRunnable on a worker
 * thread, then RestartRunnable on the UI thread, which ends the process. The about and feedback
 * entries start other activities, and onResume re-reads every checkbox so changes made elsewhere
 * appear on return.
 */
package com.zenlanor.bajlauncher.setting;

import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlanor.bajlauncher.FixeOrientationActivity;
import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.LauncherApplication;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.WelcomeActivity;
import com.zenlanor.bajlauncher.dialog.InfoCallback;
import com.zenlanor.bajlauncher.dialog.InfoDialogFragment;
import com.zenlanor.bajlauncher.stat.UmengUtils;
import com.zenlanor.bajlauncher.util.WallpaperBlurManager;
import prefs.DesktopPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Hosts the preference fragment. Any view that uses this activity as its click listener closes the
 * screen.
 */
public class DesktopSettings extends FixeOrientationActivity	implements
		View.OnClickListener {

	private View backgroundView; // activity_blur_bg view

	/**
	 * The fragment uses this to open the about page with an explicit intent inside this app.
	 */
	private void launchActivity(Class<?> activityClass) {
		Intent intent = new Intent();
		intent.setClass(this, activityClass);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DesktopPrefs.requestNoTitle(this);
		setContentView(R.layout.desktop_setting_layout);

		backgroundView = findViewById(R.id.base); // blur bg
		LauncherAppState.getInstance();
		// The backdrop is the launcher's wallpaper. The launcher's cached blurred copy is
		// preferred, and the plain wallpaper drawable from WallpaperBlurManager is the fallback.
		Launcher mLauncher = ((LauncherApplication) LauncherAppState.getContext()).getLauncher();
		Drawable wallpaperDrawable = null;
		if (mLauncher.hasBlurredWallpaper() == true) {
			wallpaperDrawable = mLauncher.getBlurredWallpaper();
		}else {
			wallpaperDrawable = WallpaperBlurManager.getWallpaperDrawable(mLauncher);
		}
		if (wallpaperDrawable == null) {
			// finish() does not return, so the title and fragment below are still set up before
			// the activity closes.
			finish();
		}
		if (wallpaperDrawable != null) {
			// setBackground only exists from API 16, so older devices use the deprecated setter.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				backgroundView.setBackgroundDrawable(wallpaperDrawable);
			} else {
				backgroundView.setBackground(wallpaperDrawable);
			}
		}

		findViewById(R.id.act_bar_close_button).setVisibility(View.GONE);
		((TextView) findViewById(R.id.title)).setText(R.string.default_desktop_settings);

		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// The fragment gets this activity so the reset dialog can use its support fragment
		// manager.
		PrefsFragement fragment = new PrefsFragement(this);
		ft.replace(R.id.content, fragment);
		ft.commit();
	}


	/**
	 * Listens for checkbox changes and acts as the InfoCallback for the reset confirmation dialog.
	 */
	public static class PrefsFragement extends
			PreferenceFragment implements Preference.OnPreferenceChangeListener,
			Preference.OnPreferenceClickListener , InfoCallback {
		/**
		 * Set only by the one-argument constructor. The reset entry needs it to be non-null.
		 */
		private DesktopSettings settings;
		private CheckBoxPreference defaultDesktopPref;
		private CheckBoxPreference wallpaperBlurPref;
		private CheckBoxPreference hideShowCheckPref;
		private SeekBarPreference hideShowSeekPref;
		private Context context;
		private Preference resetPref;
		private Preference feedbackPref;
		private Preference aboutPref;
		private PackageManager packageManager;

		/**
		 * For the fragment manager, which re-creates the fragment after a configuration change or
		 * process death; DesktopSettings.onCreate then replaces it with one built by the constructor
		 * below.
		 */
		public PrefsFragement() {
			super();
		}

		public PrefsFragement(DesktopSettings settings) {
			super();
			this.settings = settings;
		}

		/**
		 * Deletes depth first, because File.delete fails on a directory that still has entries. It
		 * stops and returns false at the first child that cannot be removed. For a directory a
		 * holding b.txt, b.txt is deleted first, then a.
		 */
		private boolean deleteFile(File file) {
			if (file != null && file.isDirectory()) {
				String[] children = file.list();
				for (int i = 0; i < children.length; i++) {
					boolean success = deleteFile(new File(file, children[i]));
					if (!success) {
						return false;
					}
				}
			}
			return file.delete();
		}

		/**
		 * Asks the package manager for this package's preferred activities that match MAIN plus
		 * HOME. Any entry means the user chose this app as the default home.
		 */
		private boolean isDefaultHome() {
			Context mContext = getActivity();
			IntentFilter testFilter =new IntentFilter(Intent.ACTION_MAIN);
			testFilter.addCategory(Intent.CATEGORY_HOME);
			List<IntentFilter> filters = new ArrayList<IntentFilter>();
			filters.add(testFilter);
			String myPackageName = mContext.getPackageName();
			List<ComponentName> activities = new ArrayList<ComponentName>();
			final PackageManager packageManager = mContext.getPackageManager();
			packageManager.getPreferredActivities(filters, activities, myPackageName);
			for (ComponentName activity : activities) {
				String packageName = activity.getPackageName();
			    if (myPackageName.equals(packageName)) {
			    	return true;
			    }
			}
			return false;
		}

		// this is called on a non ui thread
		public void clearAppData() {
			// The parent of the cache directory is the app's data directory. Each top-level entry
			// except "lib" is removed, and a failed removal does not stop the others or the log
			// line.
			String packageName = getActivity().getCacheDir().getParent();
			File file = new File(packageName);
			if (file.exists()) {
				String[] files = file.list();
				for (String filename : files) {
					if (!filename.equals("lib")) {
						File f = new File(file, filename);
						deleteFile(f);
						Log.i("TAG", filename + " DELETED");
					}
				}
			}
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The keys and types below must match the XML, or the casts throw ClassCastException.
			addPreferencesFromResource(R.xml.preferences_ds);

			context = getActivity();

			defaultDesktopPref = (CheckBoxPreference) findPreference("set_default_desktop");
			wallpaperBlurPref = (CheckBoxPreference) findPreference("set_wallpaper_blur");
			hideShowCheckPref = (CheckBoxPreference) findPreference("set_hide_and_show_check");
			hideShowSeekPref = (SeekBarPreference) findPreference("set_hide_and_show_seek");
					resetPref = findPreference("reset_launcher");
					feedbackPref = findPreference("user_feedback");
					aboutPref = findPreference("about_desktop");
			
			packageManager = getActivity().getPackageManager();
			boolean isDefault = isDefaultHome();		
			defaultDesktopPref.setChecked(isDefault);
			wallpaperBlurPref.setChecked(DesktopPrefs.isWallpaperBlurEnabled(context));
			hideShowCheckPref.setChecked(DesktopPrefs.isHideAndShowEnabled(context));
			// Here "locked" true means the delay bar accepts touch, which is why it follows the
			// enabled flag.
			hideShowSeekPref.setLocked(DesktopPrefs.isHideAndShowEnabled(context));
			defaultDesktopPref.setOnPreferenceChangeListener(this);
			wallpaperBlurPref.setOnPreferenceChangeListener(this);
			hideShowCheckPref.setOnPreferenceChangeListener(this);
			hideShowSeekPref.setOnPreferenceChangeListener(this);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			return inflater.inflate(R.layout.desktop_setting_list, container, false);
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean onPreferenceChange(Preference preference,
				Object newValue) {
			// The return value decides whether the checkbox keeps the new value: true accepts it,
			// and false leaves the box as it was. Checking default home falls through to false, so
			// the box stays unchanged until onResume reads the real state after the chooser.
			if (preference == defaultDesktopPref) {
				boolean isChecked = (Boolean) newValue;
				if (isChecked) {
					// briefly enable the welcome activity as a home candidate,
					// then disable it again
					PackageManager pm = getActivity().getPackageManager();
					ComponentName cName = new ComponentName(getActivity()
							.getPackageName(), WelcomeActivity.class.getName());
					// DONT_KILL_APP keeps this process running while the component's enabled state
					// is switched on, used for a HOME resolution, and switched off again.
					pm.setComponentEnabledSetting(cName,
							PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
							PackageManager.DONT_KILL_APP);
					final Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					pm.resolveActivity(intent, 0);
					pm.setComponentEnabledSetting(cName,
							PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
							PackageManager.DONT_KILL_APP);
					// drop our own preferred-home entry
					getActivity().getPackageManager()
							.clearPackagePreferredActivities(
									getActivity().getPackageName());

					// On devices of one brand, the HOME intent is sent explicitly to the
					// platform's resolver activity so a chooser opens.
					Intent i = new Intent(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_HOME);
					i.addCategory(Intent.CATEGORY_DEFAULT);
					if("Xiaomi".equalsIgnoreCase(Build.BRAND)) {
						i.setClassName("android" , "com.android.internal.app.ResolverActivity");
					} 
					startActivity(i);
				} else {
					if (!isChecked) {
						String name = getActivity().getPackageName();
						packageManager.clearPackagePreferredActivities(name);
						return true;
					}
				}
			}
			// Both branches store the value and then set the box from what was stored. The checked
			// branch then falls through to return false.
			if (preference == wallpaperBlurPref) {
				boolean isChecked = (Boolean) newValue;
				if(isChecked){
					DesktopPrefs.setWallpaperBlurEnabled(context, isChecked);
					wallpaperBlurPref.setChecked(DesktopPrefs.isWallpaperBlurEnabled(context));
				}else if (!isChecked) {
					DesktopPrefs.setWallpaperBlurEnabled(context, isChecked);
					wallpaperBlurPref.setChecked(DesktopPrefs.isWallpaperBlurEnabled(context));
					return true;
				}
			}
			if(preference == hideShowCheckPref){
				LauncherAppState.getInstance();
				boolean isChecked = (Boolean) newValue;
				if (isChecked) {
					UmengUtils.userEvent("open_hide_and_show");
					// A delay of -1 marks the feature as off, as DelayBarListener and
					// SeekBarPreference read it, so storing 8 turns it on with an eight-second
					// delay.
					DesktopPrefs.setHideAndShowDelay(context, 8);
					hideShowCheckPref.setChecked(DesktopPrefs.isHideAndShowEnabled(context));
					// This needs the seek bar row to have been bound already, because the setter
					// writes into its views.
					hideShowSeekPref.setEightSecondDelay();
					//update laucher appstate
					boolean boolIsSeekBarEnable = DesktopPrefs.isHideAndShowEnabled(context);
					int intSeekValue = DesktopPrefs.getEffectiveHideAndShowDelay(context);
					// Both branches copy the stored flag and effective delay into
					// LauncherAppState, then notify it with tab 1. This keeps the running launcher
					// in step with the prefs.
					LauncherAppState.getInstance().setHideAndShowEnabled(boolIsSeekBarEnable);
					LauncherAppState.getInstance().setHideAndShowDelay(intSeekValue);
					int requestedTab = 1;
					LauncherAppState.getInstance().notifyHideAndShowChanged(requestedTab);
					
				} else if (!isChecked) {
					DesktopPrefs.setHideAndShowDelay(context, -1);
					hideShowCheckPref.setChecked(DesktopPrefs.isHideAndShowEnabled(context));
					hideShowSeekPref.setZeroDelay();
					//update laucher appstate
					boolean boolIsSeekBarEnable = DesktopPrefs.isHideAndShowEnabled(context);
					int intSeekValue = DesktopPrefs.getEffectiveHideAndShowDelay(context);
					LauncherAppState.getInstance().setHideAndShowEnabled(boolIsSeekBarEnable);
					LauncherAppState.getInstance().setHideAndShowDelay(intSeekValue);
					int requestedTab = 1;
					LauncherAppState.getInstance().notifyHideAndShowChanged(requestedTab);
					
					return true;
				}
			}
			// Any other preference, and the checked branches that fall through, reject the change.
			return false;
		}

		@Override
		public boolean onPreferenceClick(Preference preference) {
			// No preference registers this as a click listener. Clicks are handled in
			// onPreferenceTreeClick.
			return false;
		}

		@Override
		public int[] getLabels() {
			// InfoDialogFragment reads header, confirm, cancel.
			return new int[] { R.string.reset_default_value,
			R.string.confirm ,
			R.string.cancel
			};
		}

		@Override
		public boolean shouldShowStub() {
			return false;
		}

		@Override
		public void onConfirm() {
			// The data is wiped off the UI thread. The process ends afterward, through
			// RestartRunnable.
			Executor executor = Executors.newSingleThreadExecutor();
			executor.execute(new ClearDataRunnable(this));
			
		}

		@Override
		public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
				Preference preference) {
			if (preference == resetPref) {
				UmengUtils.userEvent("baj_reset_launcher");
				// The dialog calls back into this fragment through InfoCallback. It is shown on
				// the support fragment manager of settings, so it needs a fragment built with the
				// one-argument constructor.
				InfoDialogFragment resetdialog = (InfoDialogFragment) Fragment.instantiate(context, InfoDialogFragment.class.getName());
				resetdialog.show(settings.getSupportFragmentManager(), this);
			} else if (preference == aboutPref) {
				((DesktopSettings) getActivity()).launchActivity(AboutDesktop.class);
			} else if (preference == feedbackPref) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://feedback.example/app"));
				// Feedback opens in whatever app handles ACTION_VIEW for the address.
				context.startActivity(browserIntent);
			}
			// The default tree-click handling still runs for every preference.
			return super.onPreferenceTreeClick(preferenceScreen, preference);
		}

		@Override
		public void onResume() {
			// The default home may have been changed in the system chooser, and the prefs
			// elsewhere, while this screen was hidden.
			defaultDesktopPref.setChecked(isDefaultHome());
			hideShowCheckPref.setChecked(DesktopPrefs.isHideAndShowEnabled(context));
			wallpaperBlurPref.setChecked(DesktopPrefs.isWallpaperBlurEnabled(context));
			super.onResume();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		removeDialog(1002);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// this comes from up action bar
			Intent intent = new Intent(this, Launcher.class);
			// CLEAR_TOP brings an existing Launcher forward and removes the activities above it in
			// the task.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
