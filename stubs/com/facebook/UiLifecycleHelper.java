package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): ties
 * the active session and a pending share dialog to the lifecycle of the page that uses them.
 */
public class UiLifecycleHelper {
	private static final String PENDING_CALL_KEY = "com.facebook.UiLifecycleHelper.pendingFacebookDialogCallKey";

	private final Activity activity;
	private final Session.StatusCallback callback;
	private FacebookDialog.PendingCall pendingFacebookDialogCall;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			pendingFacebookDialogCall = FacebookDialog.PendingCall.restore(savedInstanceState.getBundle(PENDING_CALL_KEY));
		}
	}

	/** The callback hears the active session's changes while the page is resumed. */
	public void onResume() {
		Session session = Session.getActiveSession();
		if (session != null) {
			session.addCallback(callback);
		}
	}

	public void onPause() {
		Session session = Session.getActiveSession();
		if (session != null) {
			session.removeCallback(callback);
		}
	}

	public void onDestroy() {
		pendingFacebookDialogCall = null;
	}

	public void onSaveInstanceState(Bundle outState) {
		Session session = Session.getActiveSession();
		if (session != null) {
			Session.saveSession(session, outState);
		}
		if (pendingFacebookDialogCall != null) {
			outState.putBundle(PENDING_CALL_KEY, pendingFacebookDialogCall.save());
		}
	}

	/** A login result goes to the active session, a share dialog's result to the dialog callback. */
	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback facebookDialogCallback) {
		Session session = Session.getActiveSession();
		if (session != null && session.onActivityResult(activity, requestCode, resultCode, data)) {
			return;
		}
		FacebookDialog.PendingCall call = pendingFacebookDialogCall;
		if (call != null && call.getRequestCode() == requestCode) {
			pendingFacebookDialogCall = null;
			if (facebookDialogCallback != null) {
				FacebookDialog.handleActivityResult(call, resultCode, data, facebookDialogCallback);
			}
		}
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
		pendingFacebookDialogCall = pendingCall;
	}
}
