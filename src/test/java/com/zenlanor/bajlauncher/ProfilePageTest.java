/*
 * Drives the last info page of the Launcher through Facebook login, logout and share with
 * Robolectric shadows. Each test builds a new Launcher with openProfilePage, which also marks the
 * network connected over Wi-Fi, then swipes to the page. When a test needs the Facebook app,
 * installFacebook runs before that. The page starts Facebook activities for a result, and answer
 * feeds a result code and extras back through the launcher's shadow, pops that started intent and
 * idles the main looper so the page's result handling runs before the checks.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.widget.FacebookDialog;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The Facebook profile page, the last info page, over the Facebook SDK stand-in; the Facebook
 * app's login and share activities answer through the page's activity results.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageTest {
    /**
     * Set by openProfilePage; view, network and answer all reach the page or the shadows through
     * it, so they can only run after it.
     */
    private Launcher launcher;
    /**
     * The panel's last page; view looks ids up only inside it, so views of other pages are not
     * found.
     */
    private View page;

    /**
     * The active session and the recorded analytics events are static and would otherwise carry a
     * login and earlier events from one test into the next.
     */
    @Before
    public void clearSession() {
        Session.setActiveSession(null);
        MobclickAgent.EVENTS.clear();
    }

    /**
     * Registers com.facebook.katana with the shadow package manager, with an application info and
     * an icon, so the login button starts the Facebook app instead of offering its install; the
     * tests call it before openProfilePage.
     */
    private static void installFacebook() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.installPackage(facebook);
        device.setApplicationIcon(facebook.packageName, new ColorDrawable(0xff3b5998));
    }

    /** From the Launcher start: a swipe right opens the info pages, swipes left reach the last. */
    private void openProfilePage() {
        // setup takes the activity through create, start and resume, so the workspace exists
        // before the swipes.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Marks the device online; the share test clears this later to reach the offline path.
        network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // From 0.1 to 0.8 of the width is the rightward swipe that opens the info panel; 0.8 to
        // 0.1 below is a leftward one.
        InfoPagesTest.swipe(launcher.getWorkspace(), 0.1f, 0.8f);
        InfoPanel panel = (InfoPanel) launcher.findViewById(R.id.info_panel);
        // Swipes left until the current page is the panel's last child, so the page is reached
        // however many info pages there are.
        while (panel.getCurrentPage() < panel.getChildCount() - 1) {
            InfoPagesTest.swipe(panel, 0.8f, 0.1f);
        }
        page = panel.getPageAt(panel.getCurrentPage());
    }

    /**
     * Reads the connectivity service through the launcher, so it needs openProfilePage first.
     */
    private ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    /**
     * The resource id the profile picture's image was created from; the picture view is a group
     * holding that image as its first child, and the tests compare the id with the blank square
     * and the default icon.
     */
    private int picture() {
        ImageView image = (ImageView) ((ViewGroup) view(R.id.profilePicture)).getChildAt(0);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The Facebook app's answer to the activity the page started last. */
    private ShadowActivity.IntentForResult answer(int resultCode, Intent data) {
        // Peeked rather than taken, so its intent can go to receiveResult, which finds the request
        // code it was started with and delivers the result to the launcher.
        ShadowActivity.IntentForResult started = shadowOf(launcher).peekNextStartedActivityForResult();
        shadowOf(launcher).receiveResult(started.intent, resultCode, data);
        // Removes the answered intent so a later peek or get sees the next started activity.
        shadowOf(launcher).getNextStartedActivityForResult();
        // Runs what the result posted to the main thread before the test reads the views.
        ShadowLooper.idleMainLooper();
        return started;
    }

    /**
     * Presses login and answers OK with a token, the email permission and the user's id, name and
     * email, which the page then shows.
     */
    private ShadowActivity.IntentForResult logIn() {
        view(R.id.user_login).performClick();
        return answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "token")
                .putStringArrayListExtra("permissions", new ArrayList<String>(Arrays.asList("email")))
                .putExtra("id", "4").putExtra("name", "Ann Lee").putExtra("email", "ann@example.com"));
    }

    @Test
    public void withoutTheFacebookAppTheLoginButtonOffersItsInstall() {
        // Without installFacebook the package manager holds no Facebook app.
        openProfilePage();
        view(R.id.user_login).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(launcher.getString(R.string.info_fb_install), shadowOf(prompt).getMessage().toString());
        // Only the prompt appears; no login activity was started.
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler start the store activity before its intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.facebook.katana", shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLoginThatFailsLeavesThePageLoggedOutAndOneThatOpensShowsTheUser() {
        installFacebook();
        openProfilePage();
        // Logged out, the picture is the blank square drawable.
        assertEquals(R.drawable.com_facebook_profile_picture_blank_square, picture());
        view(R.id.user_login).performClick();
        // A cancel with no data is the failing login; its intent shows the package started and the
        // scope requested.
        Intent login = answer(Activity.RESULT_CANCELED, null).intent;
        assertEquals("com.facebook.katana", login.getComponent().getPackageName());
        assertEquals("email,read_stream", login.getStringExtra("scope"));
        assertEquals(View.VISIBLE, view(R.id.user_login).getVisibility());
        assertEquals(View.GONE, view(R.id.user_info).getVisibility());
        // The failure is the newest analytics event recorded.
        assertEquals("info_fb_login_fail", MobclickAgent.EVENTS.get(MobclickAgent.EVENTS.size() - 1));

        assertEquals("email,read_stream", logIn().intent.getStringExtra("scope"));
        assertEquals("Ann Lee", ((TextView) view(R.id.user_name)).getText().toString());
        assertEquals("ann@example.com", ((TextView) view(R.id.user_email)).getText().toString());
        // Once logged in the picture changes from the blank square to the default profile icon.
        assertEquals(R.drawable.com_facebook_profile_default_icon, picture());
        assertEquals(View.VISIBLE, view(R.id.user_info).getVisibility());
        assertEquals(View.GONE, view(R.id.user_login).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.info_user_share).getVisibility());
    }

    @Test
    public void tappingThePictureShowsLogoutForTwoSecondsAndASecondTapThenLogsOut() {
        installFacebook();
        openProfilePage();
        logIn();
        View picture = view(R.id.profilePicture);
        // A tap on the picture puts the logout button where the share button was.
        picture.performClick();
        assertEquals(View.VISIBLE, view(R.id.info_user_logout).getVisibility());
        assertEquals(View.GONE, view(R.id.info_user_share).getVisibility());
        // At 1999 ms logout is still shown; one more millisecond makes two seconds, when it hides
        // and share returns while the session stays open.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view(R.id.info_user_logout).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, view(R.id.info_user_logout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.info_user_share).getVisibility());
        assertTrue(Session.getActiveSession().isOpened());

        // A second tap 1500 ms after the first, inside the two seconds, logs out instead of
        // showing logout again.
        picture.performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        picture.performClick();
        assertTrue(Session.getActiveSession().isClosed());
        assertEquals(View.GONE, view(R.id.info_user_logout).getVisibility());
        assertEquals(View.GONE, view(R.id.user_info).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.user_login).getVisibility());
        assertEquals(View.GONE, view(R.id.info_user_share).getVisibility());
        assertEquals(R.drawable.com_facebook_profile_picture_blank_square, picture());
        // Idling past the old two-second mark shows the pending hide does not bring share back
        // after logout.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, view(R.id.info_user_share).getVisibility());
    }

    @Test
    public void shareOnlinePostsTheLinkAndShowsTheResultAndOfflineIsRefused() {
        installFacebook();
        openProfilePage();
        logIn();
        view(R.id.info_user_share).performClick();
        // The post id returned by the share activity appears in the success message.
        Intent share = answer(Activity.RESULT_OK, new Intent().putExtra(FacebookDialog.RESULT_POST_ID, "4_17")).intent;
        assertEquals("https://www.facebook.com/examplepage?ref=hl", share.getStringExtra(FacebookDialog.EXTRA_LINK));
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(launcher.getString(R.string.info_fb_share_success_title), shadowOf(result).getTitle().toString());
        // The message is built from the greeting string and the post id.
        assertEquals(launcher.getString(R.string.info_fb_share_success_msg, launcher.getString(R.string.info_fb_share_success_hi), "4_17"),
                shadowOf(result).getMessage().toString());
        result.dismiss();

        view(R.id.info_user_share).performClick();
        // A cancel carrying an error text makes a failure dialog with that text as its message.
        answer(Activity.RESULT_CANCELED, new Intent().putExtra(FacebookDialog.RESULT_ERROR, "The post was not sent."));
        result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(launcher.getString(R.string.info_fb_share_fail_title), shadowOf(result).getTitle().toString());
        assertEquals("The post was not sent.", shadowOf(result).getMessage().toString());
        result.dismiss();

        // Clears recorded dialogs so the null check below sees only a dialog the offline tap would
        // open.
        ShadowAlertDialog.reset();
        network().setActiveNetworkInfo(null);
        view(R.id.info_user_share).performClick();
        // Offline, no share activity starts and no dialog opens; a toast asks to check the
        // network.
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(launcher.getString(R.string.check_the_network), ShadowToast.getTextOfLatestToast());
    }
}
