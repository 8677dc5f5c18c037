package com.zenlanor.bajlauncher.infofragment.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;

/**
 * The prompt to install the Facebook app, which the profile page needs: its OK opens the app's
 * page in the store.
 */
final class FbInstallPrompt implements Runnable, DialogInterface.OnClickListener {
	private FbProfileFragment fragment;
	private Launcher launcher;

	FbInstallPrompt(FbProfileFragment parent, Launcher launcher) {
		this.fragment = parent;
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		if (fragment.isAdded()) {
			new AlertDialog.Builder(launcher).setMessage(R.string.info_fb_install)
					.setPositiveButton(R.string.info_fb_ok, this)
					.setNegativeButton(R.string.cancel, null).show();
		}
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		launcher.startActivitySafely(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.facebook.katana")), "facebook");
	}
}
