package com.facebook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): a
 * login session. Opening one starts the Facebook app's login activity for a result; that result,
 * handed to onActivityResult, opens the session (RESULT_OK with an access_token, the granted
 * permissions and the user's id, name and email, as the login reports them) or fails it.
 */
public class Session {
	/** The request code of the login activity. */
	public static final int DEFAULT_AUTHORIZE_ACTIVITY_CODE = 0xface;
	static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	private static final String SAVE_KEY = "com.facebook.sdk.Session.saveSessionKey";

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		private final Activity activity;
		private StatusCallback callback;
		private List<String> permissions = Collections.emptyList();

		public OpenRequest(Activity activity) {
			this.activity = activity;
		}

		public final OpenRequest setCallback(StatusCallback statusCallback) {
			this.callback = statusCallback;
			return this;
		}

		public final OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}
	}

	private static Session activeSession;

	private SessionState state = SessionState.CREATED;
	private ArrayList<String> permissions = new ArrayList<String>();
	/** The signed-in user's fields (id, name, email), null unless open. */
	private Bundle user;
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	public Session(Context context) {
	}

	public static final Session getActiveSession() {
		return activeSession;
	}

	public static final void setActiveSession(Session session) {
		activeSession = session;
	}

	/** The session saved in the bundle by saveSession, or null if it holds none. */
	public static final Session restoreSession(Context context, TokenCachingStrategy cachingStrategy,
			StatusCallback callback, Bundle bundle) {
		Bundle saved = bundle == null ? null : bundle.getBundle(SAVE_KEY);
		if (saved == null) {
			return null;
		}
		Session session = new Session(context);
		session.state = SessionState.valueOf(saved.getString("state"));
		session.permissions = saved.getStringArrayList("permissions");
		session.user = saved.getBundle("user");
		session.addCallback(callback);
		return session;
	}

	static void saveSession(Session session, Bundle bundle) {
		Bundle saved = new Bundle();
		saved.putString("state", session.state.name());
		saved.putStringArrayList("permissions", session.permissions);
		saved.putBundle("user", session.user);
		bundle.putBundle(SAVE_KEY, saved);
	}

	/** A new active session, opened for read at once when login UI is allowed. */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI,
			List<String> permissions, StatusCallback callback) {
		Session session = new Session(activity);
		setActiveSession(session);
		if (allowLoginUI) {
			session.openForRead(new OpenRequest(activity).setCallback(callback).setPermissions(permissions));
		}
		return session;
	}

	public final boolean isOpened() {
		return state.isOpened();
	}

	public final boolean isClosed() {
		return state.isClosed();
	}

	public final SessionState getState() {
		return state;
	}

	public final List<String> getPermissions() {
		return Collections.unmodifiableList(permissions);
	}

	final Bundle getUser() {
		return user;
	}

	/** Starts the Facebook app's login activity, asking for the request's permissions. */
	public final void openForRead(OpenRequest openRequest) {
		if (state != SessionState.CREATED) {
			throw new UnsupportedOperationException("Session: an attempt was made to open a session that has a pending request.");
		}
		addCallback(openRequest.callback);
		setState(SessionState.OPENING, null);
		Intent login = new Intent().setClassName(FACEBOOK_PACKAGE, "com.facebook.katana.ProxyAuth")
				.putExtra("scope", TextUtils.join(",", openRequest.permissions));
		openRequest.activity.startActivityForResult(login, DEFAULT_AUTHORIZE_ACTIVITY_CODE);
	}

	/**
	 * The login activity's result: opens the session with the token, permissions and user it
	 * reports, or fails it with the reported error. False for a result that is not a login's.
	 */
	public final boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		if (requestCode != DEFAULT_AUTHORIZE_ACTIVITY_CODE || state != SessionState.OPENING) {
			return false;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
			permissions = data.getStringArrayListExtra("permissions");
			user = data.getExtras();
			setState(SessionState.OPENED, null);
		} else {
			String error = data == null ? null : data.getStringExtra("error");
			setState(SessionState.CLOSED_LOGIN_FAILED,
					new Exception(error != null ? error : "Log in attempt was canceled."));
		}
		return true;
	}

	public final void closeAndClearTokenInformation() {
		permissions = new ArrayList<String>();
		user = null;
		setState(SessionState.CLOSED, null);
	}

	public final void addCallback(StatusCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public final void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	private void setState(SessionState newState, Exception exception) {
		state = newState;
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			callback.call(this, newState, exception);
		}
	}
}
