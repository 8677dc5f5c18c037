/*
 * Tests the time-and-weather widget and CityListActivity against a local WeatherServer on a free
 * port, whose URL is put in default preferences under "weather_server" before anything reads it.
 * WeatherService is created by hand, and runUntil does the system's work: each start the app
 * requested is passed to onStartCommand, then the main looper is idled, repeating until a
 * condition holds. The chosen city and the cached fetch live in the "currentcity" preferences
 * (name, woeid, cORf, time); tests seed these before starting a Launcher and read them back
 * afterward. The clock is moved with ShadowSystemClock to trigger timeouts and refreshes.
 */
package com.zenlanor.bajlauncher.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.R;

import weatherserver.WeatherServer;

/** The time-and-weather widget and the city list from the Launcher start, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private Application app;
    private WeatherServer server;
    private WeatherService service;
    /**
     * Raised for each forwarded start, so every onStartCommand gets a new id.
     */
    private int startId;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick any free port, and url() gives the address the server is
        // bound to.
        server = new WeatherServer(Paths.get(WeatherServer.DATA), 0);
        // commit() writes synchronously, so the service and launcher already see this server.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("weather_server", server.url()).commit();
        // Created once per test and destroyed in stopServer before the server stops.
        service = Robolectric.buildService(WeatherService.class).create().get();
    }

    @After
    public void stopServer() {
        service.onDestroy();
        server.stop();
    }

    /** Plays the system's part for WeatherService (runs each start the app asks for) and the main thread's, until done. */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds with a real 10 ms sleep in each, about ten seconds, which leaves time
        // for network threads; the final assert fails if done is still false.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Intent start;
            while ((start = shadowOf(app).getNextStartedService()) != null) {
                service.onStartCommand(start, 0, ++startId);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private SharedPreferences city() {
        return app.getSharedPreferences("currentcity", Context.MODE_PRIVATE);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A null name leaves any stored city in place, so a second launcher reuses what the first one
     * saved.
     */
    private Launcher startWith(String name, String woeid, String unit) {
        if (name != null) {
            city().edit().putString("name", name).putString("woeid", woeid).putString("cORf", unit).commit();
        }
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    private void moveClock(Duration by) {
        ShadowSystemClock.advanceBy(by);
    }

    @Test
    public void firstStartFindsTheCurrentCityFromTheLocation() throws Exception {
        Launcher launcher = startWith(null, null, null);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // On a first start with no stored city, the widget registers a location listener; the fix
        // below is sent only after that.
        runUntil(() -> !shadowOf(locations).getLocationUpdateListeners().isEmpty());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.84);
        here.setLongitude(2.29);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        runUntil(() -> text(launcher, R.id.temperature).length() > 0);
        // The city name and woeid shown come from the server's answer for the given coordinates.
        assertEquals("Paris", text(launcher, R.id.cityname));
        assertEquals("615702", city().getString("woeid", null));
    }

    @Test
    public void withoutAFixInTimeTheDefaultCityIsUsed() throws Exception {
        Launcher launcher = startWith(null, null, null);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        runUntil(() -> !shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // Nine seconds with no fix makes the widget fall back to New York and remove its location
        // listener.
        moveClock(Duration.ofSeconds(9));
        runUntil(() -> text(launcher, R.id.temperature).length() > 0);
        assertEquals("New York", text(launcher, R.id.cityname));
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void widgetShowsTheForecastCachedForTheDayAndRefreshes() throws Exception {
        Launcher launcher = startWith("London", "44418", "F");
        runUntil(() -> text(launcher, R.id.temperature).length() > 0);
        assertEquals("London", text(launcher, R.id.cityname));
        assertEquals("Showers", text(launcher, R.id.weatherdescription));
        assertEquals("50\u00b0F", text(launcher, R.id.temperature));
        assertEquals("52\u00b0F", text(launcher, R.id.temperature_high));
        ViewGroup days = (ViewGroup) launcher.findViewById(R.id.future);
        assertEquals(4, days.getChildCount());
        assertEquals("40~48\u00b0F", ((TextView) days.getChildAt(2).findViewById(R.id.future_temperature)).getText().toString());

        // "time" records when the forecast was fetched; a second launcher on the same day must
        // show the cache without changing it.
        String fetched = city().getString("time", null);
        Launcher again = startWith(null, null, null);
        runUntil(() -> text(again, R.id.temperature).length() > 0);
        assertEquals("shown from the cache", fetched, city().getString("time", null));

        // Moving the clock a minute makes a new fetch time differ from the old one; the refresh
        // button, and then a date-change broadcast, each lead to a new fetch.
        moveClock(Duration.ofMinutes(1));
        launcher.findViewById(R.id.refresh).performClick();
        runUntil(() -> !fetched.equals(city().getString("time", null)));

        String refreshed = city().getString("time", null);
        moveClock(Duration.ofMinutes(1));
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        runUntil(() -> !refreshed.equals(city().getString("time", null)));

        // The cache ages past a day: the next clock tick fetches again.
        String aged = String.valueOf(Long.parseLong(city().getString("time", null)) - Duration.ofHours(25).toMillis());
        city().edit().putString("time", aged).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        runUntil(() -> !aged.equals(city().getString("time", null)));
    }

    @Test
    public void aTapOnTheTimeOpensTheAlarmClock() {
        // Stores the desktop cling as dismissed before the launcher starts, so no cling covers the
        // time view.
        app.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE).edit()
                .putBoolean("cling_gel.desktop.dismissed", true).commit();
        Launcher launcher = startWith("London", "44418", "F");
        int[] at = new int[2];
        launcher.findViewById(R.id.timeview).getLocationInWindow(at);
        View window = launcher.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // The down and up are sent to the window 5 px inside the top-left corner of the time view,
        // in window coordinates.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void theDaysAheadShowTheirWeekdays() throws Exception {
        Launcher launcher = startWith("London", "44418", "F");
        runUntil(() -> text(launcher, R.id.temperature).length() > 0);
        ViewGroup days = (ViewGroup) launcher.findViewById(R.id.future);
        for (int i = 0; i < 4; i++) {
            // Each of the four days ahead shows the full US-English weekday name of today plus one
            // to four days.
            assertEquals(LocalDate.now().plusDays(i + 1).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US),
                    ((TextView) days.getChildAt(i).findViewById(R.id.future_week)).getText().toString());
        }
    }

    private CityListActivity openCityList(Launcher launcher) {
        launcher.findViewById(R.id.cityname).performClick();
        // Tapping the city name starts the picker; its intent is used to build CityListActivity.
        Intent picker = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(CityListActivity.class, picker).setup().get();
    }

    @Test
    public void cityListSearchesAndMakesTheTappedCityCurrent() throws Exception {
        Launcher launcher = startWith("London", "44418", "F");
        runUntil(() -> text(launcher, R.id.temperature).length() > 0);
        CityListActivity list = openCityList(launcher);
        ListView results = (ListView) list.findViewById(R.id.timeweather_citylist_autolistview);
        ((EditText) list.findViewById(R.id.timeweather_search_city_edittext)).setText("new");
        // "new" yields four results; tapping row 0 finishes the list and makes New York current,
        // shown at 59°F.
        runUntil(() -> results.getAdapter().getCount() == 4);
        TextView orleans = (TextView) results.getAdapter().getView(1, null, results).findViewById(R.id.region);
        assertEquals("Orleans-Louisiana-United States", orleans.getText().toString());
        results.performItemClick(null, 0, 0);
        assertTrue(list.isFinishing());
        runUntil(() -> "New York".equals(text(launcher, R.id.cityname)) && text(launcher, R.id.temperature).equals("59\u00b0F"));

        ListView popular = (ListView) openCityList(launcher).findViewById(R.id.important_city_list);
        ((ViewGroup) popular.getAdapter().getView(1, null, popular)).getChildAt(0).performClick();
        runUntil(() -> "Tokyo".equals(text(launcher, R.id.cityname)) && text(launcher, R.id.temperature).equals("63\u00b0F"));
        assertEquals("1118370", city().getString("woeid", null));
    }

    @Test
    public void cityListReadsOneMatchNoMatchAndNoNetwork() throws Exception {
        CityListActivity list = openCityList(startWith("London", "44418", "F"));
        ListView results = (ListView) list.findViewById(R.id.timeweather_citylist_autolistview);
        EditText search = (EditText) list.findViewById(R.id.timeweather_search_city_edittext);
        search.setText("lond");
        // One match leaves noResult false, while "Atlantis" sets it and leaves a single row
        // holding the no_find_city text.
        runUntil(() -> results.getAdapter().getCount() == 1 && !list.noResult);
        assertEquals("Greater London-England-United Kingdom", ((TextView) results.getAdapter()
                .getView(0, null, results).findViewById(R.id.region)).getText().toString());

        search.setText("Atlantis");
        runUntil(() -> list.noResult);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals(list.getString(R.string.no_find_city),
                ((TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.city_name)).getText().toString());

        // With no active network, typing shows the check_the_network toast at once, without
        // waiting on the server, and the list stays open.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search.setText("Paris");
        assertEquals(list.getString(R.string.check_the_network), ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
    }

    @Test
    public void temperaturesFollowTheUnitSetting() throws Exception {
        Launcher launcher = startWith("London", "44418", "C");
        runUntil(() -> text(launcher, R.id.temperature).length() > 0);
        assertEquals("10\u00b0C", text(launcher, R.id.temperature));
        assertEquals("6\u00b0C", text(launcher, R.id.temperature_low));

        CityListActivity list = openCityList(launcher);
        CheckBox fahrenheit = (CheckBox) list.findViewById(R.id.check_cOrf);
        // A stored "C" leaves the box unchecked; after checking it, the third child of popular row
        // 0 makes Paris current in Fahrenheit, and cORf is saved as "F".
        assertFalse(fahrenheit.isChecked());
        fahrenheit.setChecked(true);
        ListView popular = (ListView) list.findViewById(R.id.important_city_list);
        ((ViewGroup) popular.getAdapter().getView(0, null, popular)).getChildAt(2).performClick();
        runUntil(() -> "53\u00b0F".equals(text(launcher, R.id.temperature)));
        assertEquals("Paris", text(launcher, R.id.cityname));
        assertEquals("F", city().getString("cORf", null));
    }
}
