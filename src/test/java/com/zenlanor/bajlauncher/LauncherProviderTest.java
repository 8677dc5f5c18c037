package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The provider as the system makes it, on a device with two of the default apps installed. */
@RunWith(RobolectricTestRunner.class)
public class LauncherProviderTest {
    private static final String AUTHORITY = "com.zenlanor.bajlauncher.settings";
    private static final Uri FAVORITES = Uri.parse("content://" + AUTHORITY + "/favorites");
    private static final Uri SCREENS = Uri.parse("content://" + AUTHORITY + "/screens");

    private Context context;
    private ContentResolver resolver;
    private LauncherProvider provider;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // In the folder of default_favorites, and first of mostuse.
        install(packages, new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator"));
        install(packages, new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"));
        provider = Robolectric.setupContentProvider(LauncherProvider.class, AUTHORITY);
    }

    private static void install(ShadowPackageManager packages, ComponentName app) {
        packages.addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(app, launcher);
    }

    /** The rows of a table or row URI, by _id; the cursor is closed. */
    private List<ContentValues> rows(Uri uri, String where, String... args) {
        List<ContentValues> rows = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri, null, where, args, "_id")) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    private static void assertCell(ContentValues row, int screen, int cellX, int cellY) {
        assertEquals(screen + "/" + cellX + "/" + cellY,
                row.getAsInteger("screen") + "/" + row.getAsInteger("cellX") + "/" + row.getAsInteger("cellY"));
    }

    @Test
    public void firstStartImportsTheInstalledDefaultsOnce() {
        SharedPreferences prefs = context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), 0);
        assertTrue(prefs.getBoolean("EMPTY_DATABASE_CREATED", false));

        provider.importDefaultFavorites();

        assertFalse(prefs.contains("EMPTY_DATABASE_CREATED"));
        List<ContentValues> folders = rows(FAVORITES, "itemType=2");
        assertEquals(1, folders.size());
        ContentValues folder = folders.get(0);
        assertEquals("Tools", folder.getAsString("title"));
        // Declared at (0,2) on screen 3, moved to the cell after the one preset app.
        assertCell(folder, 3, 1, 0);
        List<ContentValues> inFolder = rows(FAVORITES, "container=?", folder.getAsString("_id"));
        assertEquals(1, inFolder.size());
        assertTrue(inFolder.get(0).getAsString("intent").contains("com.android.calculator2/.Calculator"));
        List<ContentValues> presets = rows(FAVORITES, "container=-100 AND itemType=0");
        assertEquals(1, presets.size());
        assertTrue(presets.get(0).getAsString("intent").contains("com.android.chrome/"));
        assertCell(presets.get(0), 3, 0, 0);
        List<ContentValues> screens = rows(SCREENS, null);
        assertEquals(5, screens.size());
        assertEquals(4, (int) screens.get(4).getAsInteger("rank"));
        assertEquals(1, (int) screens.get(4).getAsInteger("enabled"));

        provider.importDefaultFavorites();
        assertEquals(3, rows(FAVORITES, "itemType!=5").size());
        assertEquals(5, rows(SCREENS, null).size());
    }

    @Test
    public void rowsGoInAndOutThroughTheResolver() {
        ContentValues noId = new ContentValues();
        noId.put("title", "no id");
        assertTrue(assertThrows(RuntimeException.class, () -> resolver.insert(FAVORITES, noId))
                .getMessage().contains("without specifying an id"));

        ContentValues note = new ContentValues();
        note.put("note_content", "buy milk");
        note.put("modify_time", 1L);
        assertNotNull(resolver.insert(Uri.parse("content://" + AUTHORITY + "/note"), note));

        ContentValues app = new ContentValues();
        app.put("_id", 100L);
        app.put("title", "Mail");
        app.put("itemType", 0);
        Uri row = resolver.insert(FAVORITES, app);
        assertEquals(ContentUris.withAppendedId(FAVORITES, 100), row);
        // checkId keeps new ids above one chosen by a caller.
        assertEquals(101, provider.getNextId());

        ContentValues rename = new ContentValues();
        rename.put("title", "Post");
        assertEquals(1, resolver.update(row, rename, null, null));
        ContentValues stored = rows(row, null).get(0);
        assertEquals("Post", stored.getAsString("title"));
        assertTrue(stored.getAsLong("modified") > 0);

        assertEquals(1, resolver.delete(row, null, null));
        assertEquals(0, rows(row, null).size());
    }

    @Test
    public void bulkInsertKeepsAllOrNothing() {
        ContentValues first = new ContentValues();
        first.put("_id", 300L);
        ContentValues sameId = new ContentValues();
        sameId.put("_id", 300L);
        assertEquals(0, resolver.bulkInsert(FAVORITES, new ContentValues[] {first, sameId}));
        assertEquals(0, rows(FAVORITES, "_id=300").size());

        sameId.put("_id", 301L);
        assertEquals(2, resolver.bulkInsert(FAVORITES, new ContentValues[] {first, sameId}));
        assertEquals(2, rows(FAVORITES, "_id>=300").size());
    }
}
