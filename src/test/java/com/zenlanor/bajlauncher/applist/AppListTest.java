/*
 * Four launchable apps are installed with install times 3000, 1000, 4000 and 2000. Their title
 * order (Calculator, Camera, Maps, Notecard) then differs from their install order (Calculator,
 * Maps, Camera, Notecard). Each test starts the Launcher with an optional saved list type and
 * swipes onto the list page after the last home screen. shown reads the titles of rows on screen
 * and checks their icons; entries reads every entry of the adapter, scrolled away or not. Touches
 * go through the drag layer with rising times and 20 ms of idling after each. Package changes are
 * made on the shadow package manager and then announced with PACKAGE_ADDED or PACKAGE_REMOVED
 * broadcasts.
 */
package com.zenlanor.bajlauncher.applist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.Workspace;

/** The app list page of the running launcher, on apps installed for the run. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private Application app;
    private Launcher launcher;
    private AppListLayout list;

    /**
     * Adds a com.example.<name>/.Main activity with a launcher intent filter, shows the title as
     * its label, and sets the package's first install time used by the install-time orders.
     */
    private void install(String name, String title, long installTime) {
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = title;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(component.getPackageName()).firstInstallTime = installTime;
    }

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        install("camera", "Camera", 3000);
        install("calculator", "Calculator", 1000);
        install("notecard", "Notecard", 4000);
        install("maps", "Maps", 2000);
    }

    /**
     * The saved list type is written under "key" in the "listTypeConfig" preferences. A mode of 0
     * writes nothing, so whatever is stored stays; the restart in the list-type test relies on
     * this to keep the type picked before.
     */
    private void start(int savedMode) {
        if (savedMode != 0) {
            app.getSharedPreferences("listTypeConfig", Context.MODE_PRIVATE).edit().putInt("key", savedMode).commit();
        }
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Workspace workspace = launcher.getWorkspace();
        // The list is the page after the last home screen: move there, then swipe left onto it.
        workspace.moveToScreen(workspace.getChildCount() - 2);
        int w = workspace.getWidth();
        long t = SystemClock.uptimeMillis();
        float y = workspace.getHeight() / 2f;
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.8f, y, 0));
        for (int i = 1; i <= 4; i++) {
            workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.8f - 0.7f * i / 4), y, 0));
        }
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        idle(1000);
        // The list is the parent of the search box.
        list = (AppListLayout) launcher.findViewById(R.id.filter_edit).getParent();
        assertEquals(workspace.getChildCount() - 1, workspace.getCurrentPage());
    }

    /**
     * Steps the looper 50 ms at a time, so any ms below 50 does nothing; computeScroll is called
     * after each step to move the workspace scroll on.
     */
    private void idle(int ms) {
        for (int i = 0; i < ms / 50; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            launcher.getWorkspace().computeScroll();
        }
    }

    /** The titles the list shows, in order, and checks each shown app has its icon. */
    private List<String> shown() {
        idle(100);
        List<String> titles = new ArrayList<String>();
        ViewGroup rows = list.listView;
        for (int r = 0; r < rows.getChildCount(); r++) {
            collect(rows.getChildAt(r), titles);
        }
        return titles;
    }

    /**
     * Hidden subtrees are skipped entirely, so empty grid slots add neither titles nor icon
     * checks.
     */
    private static void collect(View v, List<String> titles) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), titles);
            }
        } else if (v instanceof ImageView) {
            assertTrue(((ImageView) v).getDrawable() instanceof BitmapDrawable);
        } else if (v instanceof TextView && (v.getId() == R.id.title || v.getId() == R.id.label || v.getId() == R.id.app_title)) {
            titles.add(((TextView) v).getText().toString());
        }
    }

    @Test
    public void theListShowsEveryLaunchableAppInTheSavedMode() {
        // The hints of the parts passed on the way (the desktop's, the music panel's) were seen before.
        app.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE).edit()
                .putBoolean("cling_gel.desktop.dismissed", true).putBoolean("cling_gel.music.dismissed", true).commit();
        start(1);
        assertTrue(list.currentAdapter instanceof FlatAppAdapter);
        // Sorted, because only which apps show is checked here, not their order.
        assertEquals(Arrays.asList("Calculator", "Camera", "Maps", "Notecard"), sorted(shown()));
        // The list's first-run hint shows.
        ImageView hint = (ImageView) launcher.findViewById(R.id.launcher_clings_content);
        assertEquals(R.drawable.launcher_clings_content_3, shadowOf(hint.getDrawable()).getCreatedFromResId());
    }

    /**
     * Opens the list-type popup from its button, then clicks the chosen item inside the popup's
     * content.
     */
    private void pickMode(int id) {
        list.findViewById(R.id.change_show_mode).performClick();
        assertTrue(list.typePopup.isShowing());
        list.typePopup.getContentView().findViewById(id).performClick();
    }

    /**
     * Only first letters are compared where the order of titles within one letter is left open;
     * every title here is non-empty.
     */
    private static List<Character> initials(List<String> titles) {
        List<Character> l = new ArrayList<Character>();
        for (String t : titles) {
            l.add(t.charAt(0));
        }
        return l;
    }

    @Test
    public void eachListTypeShowsTheAppsInItsOrderAndTheChoiceComesBackAfterARestart() {
        start(0);
        assertTrue(list.currentAdapter instanceof SectionedAppAdapter);
        assertEquals(Arrays.asList('C', 'C', 'M', 'N'), initials(shown()));
        pickMode(R.id.Index_content);
        assertEquals(Arrays.asList('C', 'C', 'M', 'N'), initials(shown()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.sidebar).getVisibility());
        // Ascending by install time: 1000, 2000, 3000, 4000; this type hides the index bar.
        pickMode(R.id.applist_asc);
        assertEquals(Arrays.asList("Calculator", "Maps", "Camera", "Notecard"), shown());
        assertEquals(View.GONE, list.findViewById(R.id.sidebar).getVisibility());
        pickMode(R.id.applist_desc);
        assertEquals(Arrays.asList("Notecard", "Camera", "Maps", "Calculator"), shown());

        start(0);
        assertEquals(Arrays.asList("Notecard", "Camera", "Maps", "Calculator"), shown());
    }

    @Test
    public void searchingNarrowsTheListWithTitlesStartingWithTheTextFirst() {
        start(4);
        SearchEditText search = (SearchEditText) list.findViewById(R.id.filter_edit);
        search.editText.setText("ca");
        // "ca" starts Calculator and Camera and appears inside Notecard, which comes after them.
        assertEquals(Arrays.asList("Calculator", "Camera", "Notecard"), shown());
        // Matching ignores case: "MAP" finds Maps.
        search.editText.setText("MAP");
        assertEquals(Arrays.asList("Maps"), shown());
        // The clear icon at the right end of the box empties it, and all apps show again.
        long t = SystemClock.uptimeMillis();
        // Four pixels in from the right edge, at the height of the clear icon.
        int x = search.editText.getWidth() - 4;
        search.editText.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        search.editText.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals("", search.editText.getText().toString());
        assertEquals(Arrays.asList("Calculator", "Maps", "Camera", "Notecard"), shown());
    }

    /** A tap on the search box, then the letters typed as keys to the launcher. */
    private void type(String letters) {
        time = SystemClock.uptimeMillis();
        int[] at = centerInWindow(list.findViewById(R.id.edittext));
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
        for (char c : letters.toUpperCase().toCharArray()) {
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + c);
            launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    @Test
    public void theSearchTextIsLightOnADarkField() {
        start(1);
        type("ma");
        EditText text = (EditText) list.findViewById(R.id.edittext);
        assertEquals("ma", text.getText().toString());
        // The field is a dark tint over the blurred wallpaper, under light text.
        int field = ((ColorDrawable) text.getBackground()).getColor();
        // The field colour is made opaque before its luminance is taken, so its alpha does not
        // change the measure.
        assertTrue(Color.alpha(field) > 0 && Color.luminance(field | 0xFF000000) < 0.2f);
        assertTrue(Color.luminance(text.getCurrentTextColor()) > 0.8f);
    }

    @Test
    public void anEmptySlotOfAGridRowStartsNothing() {
        start(4);
        // With activity checks on, starting an activity needs an installed one that handles it.
        shadowOf(app).checkActivities(true);
        // Maps alone is left; the row's last slot showed Notecard before.
        type("maps");
        assertEquals(Arrays.asList("Maps"), shown());
        // The slot is tapped in the middle of the first row, so any start it caused would be
        // recorded.
        int[] at = centerInWindow(list.listView.getChildAt(0).findViewById(R.id.app3));
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
        idle(300);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theAToZListKeepsTitleOrderWithinALetter() {
        // Install times 5000 and 6000 put these apps out of title order by install time, so only a
        // title sort gives Mango before Music Hall.
        install("a1", "Music Hall", 5000);
        install("a2", "Mango", 6000);
        start(1);
        assertEquals(Arrays.asList("Calculator", "Camera", "Mango", "Maps", "Music Hall", "Notecard"), shown());
        install("a3", "Mail Box", 7000);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.a3")));
        assertEquals(Arrays.asList("Mail Box", "Mango", "Maps", "Music Hall"), shown().subList(2, 6));
        // Titles that start with no letter come last, under '#', in title order as well.
        install("d1", "2048", 8000);
        install("d2", "1Weather", 9000);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.d1")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.d2")));
        // With nine entries, Calculator, Camera, Mail Box, Mango, Maps, Music Hall, Notecard,
        // 1Weather, 2048, the slice from 6 to 9 is Notecard and the two digit titles.
        assertEquals(Arrays.asList("Notecard", "1Weather", "2048"), entries().subList(6, 9));
    }

    /** The titles of all the list's entries, in order, on screen or scrolled away. */
    private List<String> entries() {
        idle(100);
        List<String> titles = new ArrayList<String>();
        for (AppEntry entry : list.currentAdapter.visibleEntries) {
            titles.add(entry.app.getTitle().toString());
        }
        return titles;
    }

    @Test
    public void theGridTypesListAppsOfOneInstallTimeInTitleOrder() {
        List<String> early = new ArrayList<String>();
        List<String> late = new ArrayList<String>();
        // App 10 to App 45: even numbers get install time 5000, odd ones 6000. All numbers have
        // two digits, so title order and number order agree.
        for (int i = 10; i < 46; i++) {
            install("p" + i, "App " + i, i % 2 == 0 ? 5000 : 6000);
            (i % 2 == 0 ? early : late).add("App " + i);
        }
        start(4);
        List<String> ascending = new ArrayList<String>(Arrays.asList("Calculator", "Maps", "Camera", "Notecard"));
        ascending.addAll(early);
        ascending.addAll(late);
        assertEquals(ascending, entries());
        pickMode(R.id.applist_desc);
        List<String> descending = new ArrayList<String>(late);
        descending.addAll(early);
        // Within one install time the titles stay ascending in the descending type too: App 11
        // still comes before App 13.
        descending.addAll(Arrays.asList("Notecard", "Camera", "Maps", "Calculator"));
        assertEquals(descending, entries());
    }

    @Test
    public void touchingTheIndexBarJumpsToTheLetterAndShowsItsBubble() {
        for (int i = 10; i < 22; i++) {
            // Twelve extra apps make the list long enough to scroll down to rows 2 and 3.
            install("zoo" + i, "Zoo " + i, i);
        }
        start(1);
        View bar = list.findViewById(R.id.sidebar);
        TextView bubble = (TextView) list.findViewById(R.id.dialog);
        long t = SystemClock.uptimeMillis();
        // The bar's height is split into 30 equal slots. 12.5 slots down is the middle of slot 12
        // and 13.5 the middle of slot 13, which the asserts tie to M and N.
        float rows = bar.getHeight() / 30f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, rows * 12.5f, 0));
        idle(100);
        // In title order Calculator and Camera are rows 0 and 1, so M scrolls Maps to the top at
        // row 2 and N scrolls Notecard there at row 3.
        assertEquals(2, list.listView.getFirstVisiblePosition());
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("M", bubble.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, rows * 13.5f, 0));
        idle(100);
        assertEquals(3, list.listView.getFirstVisiblePosition());
        assertEquals("N", bubble.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, rows * 13.5f, 0));
        assertEquals(View.INVISIBLE, bubble.getVisibility());
    }

    /** The shown icon of the app, found in the list's rows. */
    private View iconOf(String title) {
        idle(100);
        for (int r = 0; r < list.listView.getChildCount(); r++) {
            View row = list.listView.getChildAt(r);
            TextView name = (TextView) row.findViewById(R.id.title);
            if (name.getText().toString().equals(title)) {
                return row.findViewById(R.id.app_icon);
            }
        }
        return null;
    }

    private int[] centerInWindow(View v) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        return new int[] {loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    private long time;

    /**
     * Events go in at the drag layer. The 20 ms of idling after each lets timers such as long
     * press run between events.
     */
    private void touch(int action, int[] at) {
        time += 20;
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0], at[1], 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    @Test
    public void tappingAnAppStartsIt() {
        start(1);
        shadowOf(app).checkActivities(true);
        time = SystemClock.uptimeMillis();
        int[] at = centerInWindow(iconOf("Maps"));
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
        idle(300);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.Main"), started.getComponent());
    }

    @Test
    public void longPressingAnAppDragsACopyToAHomeScreenOrToTheDeleteTargetToUninstall() {
        start(1);
        Workspace workspace = launcher.getWorkspace();
        time = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, centerInWindow(iconOf("Camera")));
        // 700 ms of holding starts the drag.
        idle(700);
        assertTrue(launcher.getDragController().isDragging());
        // Resting at the left edge turns back a page twice, past the music page to screen 3.
        for (int i = 0; i < 2; i++) {
            touch(MotionEvent.ACTION_MOVE, new int[] {2, workspace.getHeight() / 2});
            touch(MotionEvent.ACTION_MOVE, new int[] {3, workspace.getHeight() / 2});
            idle(1500);
        }
        assertEquals(workspace.getChildCount() - 3, workspace.getCurrentPage());
        ViewGroup cells = (ViewGroup) ((ViewGroup) workspace.getPageAt(workspace.getCurrentPage())).getChildAt(0);
        int[] loc = centerInWindow(cells);
        // An eighth of the width right of the centre and three eighths of the height below it, in
        // the lower right part of the cell area.
        int[] cell = {loc[0] + cells.getWidth() / 8, loc[1] + cells.getHeight() * 3 / 8};
        touch(MotionEvent.ACTION_MOVE, cell);
        touch(MotionEvent.ACTION_MOVE, new int[] {cell[0] + 1, cell[1]});
        touch(MotionEvent.ACTION_UP, new int[] {cell[0] + 1, cell[1]});
        idle(600);
        boolean placed = false;
        for (int i = 0; i < cells.getChildCount(); i++) {
            Object tag = cells.getChildAt(i).getTag();
            placed |= tag instanceof com.zenlanor.bajlauncher.RemovableItemInfo
                    && "com.example.camera".equals(((com.zenlanor.bajlauncher.RemovableItemInfo) tag).intent.getComponent().getPackageName());
        }
        assertTrue(placed);
        // The app's icon in the list stays visible after the drop, since a copy was placed.
        assertEquals(View.VISIBLE, iconOf("Camera").getVisibility());

        workspace.moveToScreen(workspace.getChildCount() - 1);
        // Checks are off so the delete intent is recorded, though no installed activity handles
        // it.
        shadowOf(app).checkActivities(false);
        time = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, centerInWindow(iconOf("Camera")));
        idle(700);
        // Two moves over the delete target before letting go there.
        touch(MotionEvent.ACTION_MOVE, centerInWindow(launcher.findViewById(R.id.delete_target_text)));
        touch(MotionEvent.ACTION_MOVE, centerInWindow(launcher.findViewById(R.id.delete_target_text)));
        touch(MotionEvent.ACTION_UP, centerInWindow(launcher.findViewById(R.id.delete_target_text)));
        idle(600);
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The delete intent names the package in a package: URI.
        assertEquals("com.example.camera", uninstall.getData().getSchemeSpecificPart());
    }

    @Test
    public void installingOrRemovingAnAppAddsItToOrDropsItFromTheList() {
        start(4);
        install("browser", "Browser", 5000);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.browser")));
        // Browser's install time 5000 is the latest, so it comes last in the install-time type.
        assertEquals(Arrays.asList("Calculator", "Maps", "Camera", "Notecard", "Browser"), shown());
        shadowOf(app.getPackageManager()).removePackage("com.example.maps");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")));
        assertEquals(Arrays.asList("Calculator", "Camera", "Notecard", "Browser"), shown());
    }

    /**
     * Sorts a copy, so the list passed in is left as it was.
     */
    private static List<String> sorted(List<String> l) {
        List<String> s = new ArrayList<String>(l);
        java.util.Collections.sort(s);
        return s;
    }
}
