/*
 * Facebook profile page: it logs the user in with read permissions, shows name, email and picture,
 * reveals a logout button on a picture tap, and shares a fixed status. Session changes go through
 * SessionStatusListener into updateSession, which sends a me request; UserInfoCallback then fills
 * the views and sets the login tag on the container. That tag is the shared login flag read by
 * refreshLoginState and onClick. UiLifecycleHelper is fed each lifecycle callback and activity
 * result. The views exist only after onCreateView, and callbacks that touch them depend on it.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.base.PageFragment;
import com.zenlanor.bajlauncher.util.NetworkUtils;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.ProfilePictureView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FbProfileFragment extends PageFragment implements View.OnClickListener {
	/**
	 * Read permissions used by both login paths in the user_login branch.
	 */
	private static final ArrayList<String> READ_PERMISSIONS = new FbReadPermissions();
	private ProfilePictureView profilePicture;
	private UiLifecycleHelper uiHelper;
	/**
	 * Gates the session refresh in onResume. onPageShown sets it, onPageSelected clears it, and it
	 * starts true.
	 */
	private boolean sessionCheckEnabled = true;

	/**
	 * Panel holding the picture and logout button. Its tag_info_user_login tag is set true by
	 * UserInfoCallback and false on logout.
	 */
	FrameLayout container;
	private RelativeLayout loginLayout;
	private RelativeLayout connectedLayout;

	/**
	 * Package-private so UserInfoCallback can fill them.
	 */
	TextView nameView;
	TextView emailView;

	private View shareButton;

	/**
	 * Alpha for the picture while logout is revealed; refreshLoginState restores 1.0.
	 */
	private float dimAlpha = 0.3f;
	/**
	 * Message code that RefreshHandler reacts to; it only needs to be distinct within that
	 * handler.
	 */
	static final int MESSAGE_WHAT_HIDE_LOGOUT = 9527;
	
	/**
	 * Runs on the main thread. A delayed MESSAGE_WHAT_HIDE_LOGOUT hides the logout button again.
	 */
	private Handler handler = new RefreshHandler(this, Looper.getMainLooper());

	/**
	 * Hides logout, restores full alpha and shows share only when the tag_info_user_login tag is TRUE.
	 * A missing tag counts as logged out.
	 */
	void refreshLoginState() {

		container.findViewById(R.id.info_user_logout).setVisibility(View.GONE);

		profilePicture.setAlpha(1.0f);

		Boolean isLoginSuccess = (Boolean) container.getTag(R.id.tag_info_user_login);
		if (isLoginSuccess != null && isLoginSuccess) {
			shareButton
					.setVisibility(isLoginSuccess ? View.VISIBLE : View.GONE);
		} else {
			shareButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Asks the hosting Launcher to run the install prompt and does nothing when detached. The cast
	 * throws ClassCastException if the activity is not a Launcher.
	 */
	private void promptFacebookInstall() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			Launcher launcher = (Launcher) activity;
			launcher.runAction(new FbInstallPrompt(this, launcher));
		}
	}

	/**
	 * The Facebook app counts as installed when its icon loads by package name. With no activity
	 * attached this returns true, so callers go on as if it were installed.
	 */
	private boolean isFacebookInstalled() {
		boolean installed = true;
		Activity activity = getActivity();
		if (activity != null) {
			try {
				activity.getPackageManager().getApplicationIcon("com.facebook.katana");
			} catch (PackageManager.NameNotFoundException e) {
				installed = false;
			}
		}
		return installed;
	}

	@Override
	public final void onPageShown() {
		super.onPageShown();
		sessionCheckEnabled = true;
	}

	@Override
	public final void onPageSelected() {
		super.onPageSelected();
		sessionCheckEnabled = false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Lets the helper finish pending login and share-dialog calls; dialogCallback receives the
		// share-dialog results.
		uiHelper.onActivityResult(requestCode, resultCode, data,	dialogCallback);
	}

	/**
	 * Shared by the lifecycle helper, session restore and both login paths, so every status change
	 * ends in updateSession.
	 */
	private SessionStatusListener sessionCallback = new SessionStatusListener(this);

	/**
	 * Set in onCreate. It chooses between the native share dialog and a direct status-update
	 * request.
	 */
	private boolean canShowShareDialog;

	private ShareDialogCallback dialogCallback = new ShareDialogCallback(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// When logged in, the first tap reveals logout and a tap while it is visible logs out.
		// When logged out, a tap only prompts for the app if it is missing.
		case R.id.profilePicture:
			Boolean isLoginSuccess = (Boolean) container.getTag(R.id.tag_info_user_login);

			if (isLoginSuccess != null && isLoginSuccess) {

				boolean isShowLogout = (container.findViewById(R.id.info_user_logout))
						.getVisibility() == View.VISIBLE;

				if (isShowLogout) {

					// The pending auto-hide is dropped because refreshLoginState runs just below
					// anyway.
					handler.removeMessages(MESSAGE_WHAT_HIDE_LOGOUT);

					Session session = Session.getActiveSession();
					
					if (session != null) {
						
						if (!session.isClosed()) {
							session.closeAndClearTokenInformation();
						}
					} else {
						// With no active session, a new one is made active and closed, so later
						// code finds a closed session rather than none.
						session = new Session(getActivity());
						Session.setActiveSession(session);
						session.closeAndClearTokenInformation();
					}

					// The flag is cleared before refreshLoginState so that call hides share.
					container.setTag(R.id.tag_info_user_login, false);
					refreshLoginState();
				} else {
					container.findViewById(R.id.info_user_logout).setVisibility(View.VISIBLE);
					profilePicture.setAlpha(dimAlpha);
					shareButton.setVisibility(View.GONE);
					// After 2000 ms RefreshHandler calls refreshLoginState, which hides logout and
					// restores alpha unless a second tap logs out first.
					handler.sendEmptyMessageDelayed(MESSAGE_WHAT_HIDE_LOGOUT, 2000);
				}
			} else if (!isFacebookInstalled()) {
				promptFacebookInstall();
			}


			break;

		case R.id.info_user_share:
			FragmentActivity shareActivity = getActivity();
			if (shareActivity != null) {
				MobclickAgent.onEvent(shareActivity, "info_fb_share");
			}

			// Sharing needs a network; without one the tap only records the analytics event.
			boolean shareConnected = NetworkUtils
					.isNetworkAvailable(shareActivity);
			if (shareConnected) {
				if (isFacebookInstalled()) {

					if (canShowShareDialog) {

						FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(
								getActivity())
								.setCaption(getString(R.string.info_fb_share_caption))
								.setName("Hey :")
								.setLink("https://www.facebook.com/examplepage?ref=hl")
								.setDescription("I‘m now using a completely new daily scenario launcher.")
								.build();
						// Tracking the pending call lets uiHelper route the later activity result
						// to dialogCallback.
						uiHelper.trackPendingDialogCall(shareDialog.present());

					} else {

						Session session = Session.getActiveSession();
						// Without the native dialog, the status is posted directly, but only if
						// the session already holds publish_actions; otherwise nothing happens.
						boolean hasPublishPermission = session != null
								&& session.getPermissions().contains("publish_actions");
						if (hasPublishPermission) {
							Request.Callback shareResultCallback = new ShareResultCallback(this);
								
							// ShareResultCallback hands the response to showShareResult.
							Request request = Request.newStatusUpdateRequest(Session.getActiveSession(),"I‘m now using a completely new daily scenario launcher.",shareResultCallback);
								request.executeAsync();
						}

					}
				} else {
					promptFacebookInstall();
				}
			}

			break;

		case R.id.user_login:
			FragmentActivity activity = getActivity();
			if (activity != null) {
				MobclickAgent.onEvent(activity, "info_fb_login");
			}

			boolean loginConnected = NetworkUtils
					.isNetworkAvailable(activity);
			if (loginConnected) {

				if (!isFacebookInstalled()) {
					promptFacebookInstall();
				} else {
					// A session neither opened nor closed, such as one newly created in onCreate,
					// is opened for read. A closed one is replaced through openActiveSession with
					// login UI allowed. An opened one is closed, cleared and refreshed, which
					// shows the login layout.
					Session defaultSession = Session.getActiveSession();
					if (!defaultSession.isOpened() && !defaultSession.isClosed()) {

						Session.OpenRequest request = new Session.OpenRequest(
								getActivity()).setCallback(sessionCallback);
						request.setPermissions(READ_PERMISSIONS);

						defaultSession.openForRead(request);

					} else {
						if (defaultSession.isClosed()) {
							Session.openActiveSession(getActivity(), true,
									READ_PERMISSIONS, sessionCallback);
						} else {
							defaultSession.closeAndClearTokenInformation();
							updateSession(defaultSession);
						}
					}
				}
			}

			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper must exist before the other lifecycle methods and onActivityResult use it.
		uiHelper = new UiLifecycleHelper(getActivity(), sessionCallback);
		uiHelper.onCreate(savedInstanceState);

		Session session = Session.getActiveSession();

		// An existing active session is kept. Otherwise one is restored from saved state or newly
		// created, then made active so the login click finds a session.
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(getActivity(), null,sessionCallback, savedInstanceState);
			}
			if (session == null) {
				session = new Session(getActivity());
			}
			Session.setActiveSession(session);
		}

		// Checked once per creation, so a later install or update of the app is not noticed until
		// the fragment is created again.
		canShowShareDialog = FacebookDialog.canPresentShareDialog(getActivity(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated without attaching; the framework adds the returned view.
		View view = inflater.inflate(R.layout.info_layout_user, container, false);
		
		nameView = (TextView) view.findViewById(R.id.user_name);
		emailView = (TextView) view.findViewById(R.id.user_email);
		profilePicture = (ProfilePictureView) view.findViewById(R.id.profilePicture);

		shareButton = view.findViewById(R.id.info_user_share);
		// The field gets the profile panel; the parameter named container is the parent group, not
		// this panel.
		this.container = (FrameLayout) view.findViewById(R.id.profilePanel);

		shareButton.setOnClickListener(this);
		profilePicture.setOnClickListener(this);

		connectedLayout = (RelativeLayout) view.findViewById(R.id.user_info);
		// The user_login id refers to this layout itself, which acts as the button.
		loginLayout = (RelativeLayout) view.findViewById(R.id.user_login);
		loginLayout.setOnClickListener(this);

		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		uiHelper.onResume();

		// User info is reloaded only for a settled (opened or closed) session; an opening session
		// reports through sessionCallback instead.
		if (sessionCheckEnabled) {
			Session session = Session.getActiveSession();
			if (session != null
					&& (session.isOpened() || session.isClosed())) {

				updateSession(session);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}

	/**
	 * Swaps the connected and login layouts and toggles share. The login-failure analytics event is
	 * sent only for the logged-out state.
	 */
	void setLoggedInView(boolean isLoggedIn) {
		connectedLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
		loginLayout.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);

		shareButton.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

		FragmentActivity activity = getActivity();
		if (activity != null && !isLoggedIn) {
			MobclickAgent.onEvent(activity, "info_fb_login_fail");
		}
	}
	



	/**
	 * Shows one alert for a share outcome. On success graphObject must be non-null because post_id
	 * is read through FbPostGraphObject, and operation and id fill the success message in that
	 * order. On failure the error's message is shown.
	 */
	void showShareResult(String operation,
			GraphObject graphObject, FacebookRequestError error) {
		String alertTitle = null;
		String alertMessage = null;

		FragmentActivity activity = getActivity();
		if (error == null) {
			alertTitle = getString(R.string.info_fb_share_success_title);

			String id = ((FbPostGraphObject) graphObject.cast(FbPostGraphObject.class)).getPostId();

			alertMessage = getString(R.string.info_fb_share_success_msg, operation, id);

			if (activity != null) {
				MobclickAgent.onEvent(activity, "info_fb_share_success");
			}
		} else {
			alertTitle = getString(R.string.info_fb_share_fail_title);
			alertMessage = error.getErrorMessage();

			if (activity != null) {
				MobclickAgent.onEvent(activity, "info_fb_share_fail");
			}
		}

		new AlertDialog.Builder(getActivity()).setTitle(alertTitle)
				.setMessage(alertMessage)
				.setPositiveButton(R.string.info_fb_ok, null).show();
	}

	/**
	 * For an opened session, this requests the user asynchronously and UserInfoCallback updates
	 * the views. For null or non-open sessions it shows the login layout and clears the picture,
	 * which also logs the login-failure event.
	 */
	protected void updateSession(Session session) {

		
		if (session != null && session.isOpened()) {
			
			 Request meRequest = Request.newMeRequest(session,new UserInfoCallback(this));
			 Request.executeBatchAsync(meRequest);
		} else {
			setLoggedInView(false);
			setProfileIdSafely(null);
		}
		  
	}

	/**
	 * Sets the picture's profile id and swallows any Throwable so a picture failure never breaks
	 * the login flow; null clears the picture.
	 */
	void setProfileIdSafely(String profileId) {
		try {
			profilePicture.setProfileId(profileId);
		} catch (Throwable e) {
			
		}
	}
}
