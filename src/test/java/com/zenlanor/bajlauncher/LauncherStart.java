package com.zenlanor.bajlauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.zenlanor.bajlauncher.weather.WeatherService;

import weatherserver.WeatherServer;

/**
 * Starts the launcher, as the README says: Robolectric plays the device, this class does the
 * device's part (the apps of the default layout's first page installed, a wallpaper set), boots
 * the real Launcher through its lifecycle, runs the weather service for it against the stand-in
 * weather server (stubs/weatherserver) on loopback, saves its window as target/launcher.png and prints
 * the views that show. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LauncherStart {
    private static final String[][] APPS = {
        {"com.android.dialer", "com.android.dialer.DialtactsActivity", "Phone"},
        {"com.android.contacts", "com.android.contacts.activities.PeopleActivity", "Contacts"},
        {"com.android.mms", "com.android.mms.ui.ConversationList", "Messaging"},
        {"com.android.browser", "com.android.browser.BrowserActivity", "Browser"},
        {"com.android.settings", "com.android.settings.Settings", "Settings"},
    };

    private static void prepareDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String[] name : APPS) {
            ComponentName component = new ComponentName(name[0], name[1]);
            Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = name[2];
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        Bitmap wallpaper = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 360, 640, Color.rgb(30, 90, 160), Color.rgb(200, 120, 40), Shader.TileMode.CLAMP));
        new Canvas(wallpaper).drawPaint(paint);
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
    }

    /**
     * The system's part for the weather widget: WeatherService run for each start the launcher asks
     * for, against the stand-in server, until the widget shows its city's weather (with no location
     * fix, the default city's after 8 s).
     */
    private static void runWeather(Launcher launcher) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherServer server = new WeatherServer(Paths.get(WeatherServer.DATA), 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("weather_server", server.url()).commit();
        WeatherService service = Robolectric.buildService(WeatherService.class).create().get();
        TextView temperature = (TextView) launcher.findViewById(R.id.temperature);
        for (int i = 1; i < 1000 && temperature.length() == 0; i++) {
            Intent start;
            while ((start = Shadows.shadowOf(app).getNextStartedService()) != null) {
                service.onStartCommand(start, 0, i);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        service.onDestroy();
        server.stop();
    }

    @Test
    public void start() throws Exception {
        prepareDevice();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        runWeather(launcher);
        for (int i = 0; i < 100 && !launcher.getWallpaperView().hasWallpaper(); i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        View window = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher window " + window.getWidth() + "x" + window.getHeight() + " saved as " + png);
        print(window, "");
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        // Only resource ids have a name; views with no id or a generated one print none.
        String id = (view.getId() >>> 24) == 0 || view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " [" + view.getLeft() + ","
                + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
