/*
 * The builder gathers the share extras on one Intent, and present() starts it under a fixed
 * request code, returning a PendingCall with that code, which UiLifecycleHelper matches before
 * handleActivityResult chooses onComplete or onError.
 */
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): the
 * Facebook app's share dialog. present() starts the app's share activity with the link, name,
 * caption and description for a result; that result, handed to handleActivityResult (through
 * UiLifecycleHelper.onActivityResult), completes the call with the post's id or fails it.
 */
public class FacebookDialog {
	private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	private static final int DIALOG_REQUEST_CODE = 0xfacf;
	public static final String EXTRA_LINK = "com.facebook.platform.extra.LINK";
	public static final String EXTRA_NAME = "com.facebook.platform.extra.TITLE";
	public static final String EXTRA_CAPTION = "com.facebook.platform.extra.SUBTITLE";
	public static final String EXTRA_DESCRIPTION = "com.facebook.platform.extra.DESCRIPTION";
	public static final String RESULT_POST_ID = "com.facebook.platform.extra.POST_ID";
	public static final String RESULT_ERROR = "com.facebook.platform.status.ERROR_DESCRIPTION";

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public interface Callback {
		void onComplete(PendingCall pendingCall, Bundle data);

		void onError(PendingCall pendingCall, Exception error, Bundle data);
	}

	public static class PendingCall {
		private final int requestCode;

		PendingCall(int requestCode) {
			this.requestCode = requestCode;
		}

		public int getRequestCode() {
			return requestCode;
		}

		public Bundle save() {
			Bundle bundle = new Bundle();
			bundle.putInt("requestCode", requestCode);
			return bundle;
		}

		public static PendingCall restore(Bundle bundle) {
			return bundle == null ? null : new PendingCall(bundle.getInt("requestCode"));
		}
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Intent share = new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage(FACEBOOK_PACKAGE);

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setCaption(String caption) {
			share.putExtra(EXTRA_CAPTION, caption);
			return this;
		}

		public ShareDialogBuilder setName(String name) {
			share.putExtra(EXTRA_NAME, name);
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			share.putExtra(EXTRA_LINK, link);
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			share.putExtra(EXTRA_DESCRIPTION, description);
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, share);
		}
	}

	private final Activity activity;
	private final Intent share;

	private FacebookDialog(Activity activity, Intent share) {
		this.activity = activity;
		this.share = share;
	}

	/** The share dialog needs the Facebook app. */
	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		// The features argument is ignored here; the SDK also checks that the installed Facebook
		// app supports the requested features.
		try {
			context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public PendingCall present() {
		activity.startActivityForResult(share, DIALOG_REQUEST_CODE);
		return new PendingCall(DIALOG_REQUEST_CODE);
	}

	/** RESULT_OK without an error completes the call; anything else fails it. */
	public static boolean handleActivityResult(PendingCall call, int resultCode, Intent data, Callback callback) {
		Bundle extras = data == null ? new Bundle() : data.getExtras();
		String error = extras == null ? null : extras.getString(RESULT_ERROR);
		if (resultCode == Activity.RESULT_OK && error == null) {
			callback.onComplete(call, extras);
		} else {
			callback.onError(call, new Exception(error != null ? error : "The share was canceled."), extras);
		}
		return true;
	}

	public static String getNativeDialogPostId(Bundle result) {
		return result.getString(RESULT_POST_ID);
	}
}
