/*
 * Shows the about screen. It sets the background from the launcher's blurred wallpaper or, without
 * one, the plain wallpaper, adds the package version name to the version label and wires three
 * clickable areas. Two of them open web pages with ACTION_VIEW, and the third starts a mail draft
 * with ACTION_SENDTO, a fixed subject and an empty body. onNewIntent applies the background again,
 * so a reused instance shows the current wallpaper.
 */
package com.zenlanor.bajlauncher.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlanor.bajlauncher.FixeOrientationActivity;
import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.LauncherApplication;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.WallpaperBlurManager;
import compat.PlatformCompat;

public class AboutDesktop extends FixeOrientationActivity implements
		android.view.View.OnClickListener {

	private TextView versionText;

	// 设置背景
	private void applyBackground() {
		LauncherAppState.getInstance();
		LauncherApplication application = (LauncherApplication) LauncherAppState
				.getContext();
		Launcher launcher = application.getLauncher();
		Drawable drawable;
		if (launcher.hasBlurredWallpaper())
			drawable = launcher.getBlurredWallpaper();
		else
			drawable = WallpaperBlurManager
					.getWallpaperDrawable(launcher);
		// With no drawable the activity is asked to finish; the method still runs on but skips
		// setting a background.
		if (drawable == null)
			finish();
		View view = findViewById(R.id.base);
		if (drawable != null) {

			// setBackground exists only from API 16, so older versions use the deprecated
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackground(drawable);

			} else {
				view.setBackgroundDrawable(drawable);
			}

		}

	}

	// 取得版本名(versionName)
	private String getVersionName() {

		// Returned as null when the package lookup throws.
		String versionName = null;
		try {
			/** 获取packagemanager的实例 */
			PackageManager packageManager = getPackageManager();
			// Flags 0 ask for no extra package data; versionName is among the basic fields.
			PackageInfo packInfo = packageManager.getPackageInfo(
					getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gp_container:
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.social.example/app-page"));
			startActivity(intent);
			break;

		case R.id.fb_container:
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://m.social.example/app-page"));
			startActivity(intent);
			break;
		case R.id.bottom_text:
			// A mailto data URI with ACTION_SENDTO limits the chooser to apps that handle mailto.
			Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
			String address = "feedback@mail.example";
			feedbackIntent.setData(Uri.parse("mailto:" + address));
			String subject = "User FeedBack";
			String content = "";
			feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			feedbackIntent.putExtra(Intent.EXTRA_TEXT, content);
			startActivity(feedbackIntent);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformCompat.requestNoTitle(this);
		setContentView(R.layout.about_desktop);

		// Must follow setContentView, because applyBackground looks up R.id.base in the inflated
		// layout.
		applyBackground();

		versionText = (TextView) findViewById(R.id.tv_version);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.about);
		findViewById(R.id.gp_container).setOnClickListener(this);
		findViewById(R.id.fb_container).setOnClickListener(this);
		findViewById(R.id.bottom_text).setOnClickListener(this);
		// Keeps the label text from the layout and adds a space and the version name after it.
		String oldText = versionText.getText().toString();
		oldText += " " + getVersionName();
		versionText.setText(oldText);
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		applyBackground();
	}

}
