/*
 * A content provider over the launcher's SQLite database, which LauncherDatabaseHelper opens;
 * onCreate creates the helper and registers this provider with LauncherAppState. Query, insert,
 * update, delete, bulk insert and getType all map the URI to a table, where clause and arguments
 * through QueryParams. Inserts go through insertRow, which demands an _id for every table but
 * note, and changes that touch rows notify observers and LauncherWidgetUtil.
 * importDefaultFavorites fills a fresh database once, guarded by the EMPTY_DATABASE_CREATED flag.
 * It loads the default XML layouts and then places preset app shortcuts and a settings shortcut on
 * screen 3. recreateDatabase deletes the database file and replaces the helper.
 */
package com.zenlanor.bajlauncher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zenlanor.bajlauncher.config.WorkspaceConfig;
import com.zenlanor.bajlauncher.config.WorkspaceConfigLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LauncherProvider extends ContentProvider
{
    static final Uri CONTENT_APPWIDGET_RESET_URI = Uri.parse("content://com.zenlanor.bajlauncher.settings/appWidgetReset");
    private LauncherDatabaseHelper dbHelper;

    /**
     * Returns 0 when a row is inserted. Returns -1 when the activity cannot be found or the insert
     * fails. values is filled in place with the title, intent, item type 0, a 1x1 span and a new
     * item id.
     */
    private long addShortcut(SQLiteDatabase writableDatabase, ContentValues values, PackageManager packageManager, Intent intent)
    {
        long result = -1;
        ComponentName componentName = intent.getComponent();

        try
        {
            // An unknown component ends here with -1 before anything is written.
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 0);

            if (activityInfo != null)
            {
                values.put("title", activityInfo.loadLabel(packageManager).toString());
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return result;
        }

        intent.setComponent(componentName);
        // The stored intent always carries the new-task and reset-if-needed flags and is
        // serialized with toUri(0).
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        values.put("intent", intent.toUri(0));
        values.put("itemType", 0);
        values.put("spanX", 1);
        values.put("spanY", 1);
        // The id comes from the helper's item counter because insertRow rejects rows without _id.
        values.put("_id", dbHelper.generateNewItemId());
        if (insertRow(dbHelper, writableDatabase, "favorites", null, values) >= 0)
        {
            result = 0;
        }

        return result;
    }

    /**
     * Throws on null values or when a table other than note lacks _id. Otherwise it lets checkId
     * see the row, then returns SQLite's row id, or -1 when the insert fails.
     */
    static long insertRow(LauncherDatabaseHelper launcherDatabaseHelper, SQLiteDatabase writableDatabase, String tableName, String nullColumnHack,
                          ContentValues values)
    {
        long newId = -1;

        if (values != null)
        {
            if (!"note".equals(tableName))
            {
                if (!values.containsKey("_id"))
                {
                    throw new RuntimeException("Error: attempting to add item without specifying an id");
                }
            }

            if (!"note".equals(tableName))
            {
                if (values.containsKey("_id"))
                {
                    launcherDatabaseHelper.checkId(tableName, values);
                }
                else
                {
                    throw new RuntimeException("Error: attempting to add item without specifying an id");
                }
            }

            newId = writableDatabase.insert(tableName, nullColumnHack, values);
        }
        else
        {
            throw new RuntimeException("Error: attempting to insert null values");
        }

        return newId;
    }

    /**
     * Each of these three delegates to the matching id counter in the helper.
     */
    public final long getNextId()
    {
        return dbHelper.generateNewItemId();
    }

    public final long getNextScreenId()
    {
        return dbHelper.generateNewScreenId();
    }

    public final long getNextWidgetId()
    {
        return dbHelper.generateNewWidgetId();
    }

    /**
     * synchronized, so a second caller waits, then finds the flag already removed and does
     * nothing.
     */
    public final synchronized void importDefaultFavorites()
    {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
        if(sharedPreferences.getBoolean("EMPTY_DATABASE_CREATED", false))
        {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The removal only takes effect at the commit at the end. An exception before then
            // leaves the flag set, so the import runs again next time.
            editor.remove("EMPTY_DATABASE_CREATED");

            WorkspaceConfig workspaceConfig = WorkspaceConfigLoader.load(getContext());
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // Default layout from the bundled XML resources
            dbHelper.loadFavorites(database, R.xml.default_favorites, workspaceConfig);
            dbHelper.loadPresetItems(database, R.xml.default_screens);
            // Column and row for the next shortcut on screen 3, four columns wide: after (3,0)
            // comes (0,1).
            int[] nextCell = new int[2];

            nextCell[0] = 0;
            nextCell[1] = 0;

            PackageManager packageManager;
            ArrayList intents;
            ContentValues values;
            {
                packageManager = getContext().getPackageManager();
                // At most 7 preset launch intents, in the order the XML lists them.
                intents = this.loadPresetIntents(getContext(), 7, packageManager);
                
                values = new ContentValues();
                
                for (int i = 0; i < intents.size(); i++)
                {
                    values.put("container", CellTag.CONTAINER_DESKTOP);
                    values.put("screen", 3);
                    values.put("cellY", nextCell[1]);
                    values.put("cellX", nextCell[0]);

                    addShortcut(database, values, packageManager, (Intent)intents.get(i));

                    // The cell advances even when addShortcut fails, so that cell stays empty.
                    if (nextCell[0] < 3)
                    {
                        nextCell[0] = nextCell[0] + 1;
                    }
                    else
                    {
                        nextCell[0] = 0;
                        nextCell[1] = nextCell[1] + 1;
                    }
                }        
			}

			{
                {
                    // The settings shortcut takes the cell after the presets, and only if the
                    // package has a launch intent with a component.
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.android.settings");
                    if (launchIntentForPackage != null && launchIntentForPackage.getComponent() != null)
                    {
                        values = new ContentValues();
                        
                        values.put("container", CellTag.CONTAINER_DESKTOP);
                        values.put("screen", 3);
                        values.put("cellY", nextCell[1]);
                        values.put("cellX", nextCell[0]);

                        addShortcut(database, values, packageManager, launchIntentForPackage);

                        if (nextCell[0] < 3)
                        {
                            nextCell[0] = nextCell[0] + 1;
                        }
                        else
                        {
                            nextCell[0] = 0;
                            nextCell[1] = nextCell[1] + 1;
                        }
                    }
                }
			}

            // Moves the item of type 2 with the given title to the next free cell
            ContentValues cellValues = new ContentValues();
            cellValues.put("cellX", nextCell[0]);
            cellValues.put("cellY", nextCell[1]);
            // Rows of item type 2 titled with the folder_name string move to the cell after the
            // last shortcut. For example, with 7 presets plus settings, that is (0,2).
            database.update("favorites", cellValues, "itemType=? and title=?", new String[]
            {
                String.valueOf(2), getContext().getResources().getString(R.string.folder_name)
            });

            editor.commit();
            return;
        }
    }

    // Collects up to size launch intents of the packages listed in the preset XML resource.
    @SuppressWarnings("resource")
    private static ArrayList loadPresetIntents(Context context, int size, PackageManager packageManager)
    {
        ArrayList intents = new ArrayList();
        // Packages without a launch intent are skipped. A parse or read error returns whatever
        // was collected so far.
        XmlResourceParser xmlResourceParser = context.getResources().getXml(R.xml.mostuse);
        try
        {
            // Only start tags named pop are read, taking their pkname attribute.
            for (int eventType = xmlResourceParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlResourceParser.next())
            {
                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                    {
                        if (xmlResourceParser.getName().equals("pop"))
                        {
                            String pkName = xmlResourceParser.getAttributeValue(null, "pkname");

                            {
                                try
                                {
                                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(pkName);
                                    if (launchIntentForPackage != null && launchIntentForPackage.getComponent() != null)
                                    {
                                        intents.add(launchIntentForPackage);
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                }

                // Checked after every event, so parsing stops as soon as size intents are held;
                // the seventh package found ends the loop.
                if (intents.size() == size)
                {

                    break;
                }
            }

        }

        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The parser is closed on every path, including after a parse or read error.
            xmlResourceParser.close();
        }

        return intents;

    }

    /**
     * Deletes the rows QueryParams maps the id's content URI to, directly on the given database,
     * so no observer or widget is notified.
     */
    static void deleteId(SQLiteDatabase database, long id)
    {
        Uri uri = ContentUriHelper.getContentUri(id, false);
        QueryParams qp = new QueryParams(uri, null, null);
        database.delete(qp.table, qp.where, qp.args);
    }

    /**
     * Removes the database file and its -journal, -shm and -wal companions, plus any file in the
     * same directory starting with the name and -mj. Returns true if any of these deletions
     * succeeded.
     */
    private static boolean deleteDatabaseFiles(File dbFile)
    {
        boolean secondDeleted = false;
        boolean thirdDeleted = false;
        boolean fourthDeleted = false;
        boolean firstDeleted = dbFile.delete();
        secondDeleted = new File(dbFile.getPath() + "-journal").delete();
        thirdDeleted = new File(dbFile.getPath() + "-shm").delete();
        fourthDeleted = new File(dbFile.getPath() + "-wal").delete();
        File dbDir = dbFile.getParentFile();
        if (dbDir != null)
        {
            String prefix = dbFile.getName() + "-mj";
            File[] files = dbDir.listFiles(new PrefixFileFilter(prefix));
            for (File file : files)
            {
                firstDeleted |= file.delete();
            }
        }

        return (firstDeleted || secondDeleted || thirdDeleted || fourthDeleted);
    }

    private static void setModifiedTime(ContentValues values) {
        values.put("modified", System.currentTimeMillis());
    }

    /**
     * Observers are notified unless notify is present with a value other than true. For example,
     * ?notify=false skips the resolver, but the widget data change is always signalled.
     */
    private void notifyListeners(Uri uri) {
        final String notify = uri.getQueryParameter("notify");
        if (notify == null || "true".equals(notify)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        LauncherWidgetUtil.dataChanged(getContext());
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList operations )
            throws OperationApplicationException {
        // All operations share one transaction. An exception from any of them skips
        // setTransactionSuccessful, so endTransaction rolls back every change.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentProviderResult[] results;
        try {
            results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Unlike insert, the modified time is set for every table, note included.
        QueryParams qp = new QueryParams(uri);
        int numValues = values.length;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < numValues; i++) {
                setModifiedTime(values[i]);
                if (insertRow(dbHelper, db, qp.table, null, values[i]) < 0) {
                    // Returning from inside the try skips setTransactionSuccessful, so the rows
                    // already inserted are rolled back and no listener is notified.
                    return 0;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        notifyListeners(uri);
        // Reached only when every row was inserted, so the count always equals the input length.
        return values.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        QueryParams qp = new QueryParams(uri, selection, selectionArgs);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.delete(qp.table, qp.where, qp.args);
        if (count > 0) {
            notifyListeners(uri);
        }
        return count;
    }

    public final void recreateDatabase()
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        File dbFile = new File(db.getPath());

        // The helper is closed before the file is deleted; the new helper created afterwards opens
        // a new database file on next use.
        dbHelper.close();

        if (dbFile.exists()) {
            // SQLiteDatabase.deleteDatabase exists from Jelly Bean on; older releases delete the
            // files by hand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                SQLiteDatabase.deleteDatabase(dbFile);
            } else {
                LauncherProvider.deleteDatabaseFiles(dbFile);
            }
        }

        dbHelper = new LauncherDatabaseHelper(this.getContext());
    }

    @Override
    public String getType(Uri uri) {
        QueryParams qp = new QueryParams(uri, null, null);
        // An empty where clause gives a directory type such as vnd.android.cursor.dir/favorites;
        // otherwise an item type for that table.
        return TextUtils.isEmpty(qp.where) ?
                "vnd.android.cursor.dir/" + qp.table :
                "vnd.android.cursor.item/" + qp.table;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        QueryParams qp = new QueryParams(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Rows in note get no modified time.
        if (!"note".equals(qp.table)) {
          setModifiedTime(values);
        }
        long rowId = insertRow(dbHelper, db, qp.table, null, values);
        Uri newUri = null;
        // Only a positive row id yields a URI and a notification; otherwise null is returned and
        // nothing is notified.
        if (rowId > 0) {
            newUri = ContentUris.withAppendedId(uri, rowId);
            notifyListeners(newUri);
        }
        return newUri;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new LauncherDatabaseHelper(getContext());
        LauncherAppState.setLauncherProvider(this);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        final QueryParams qp = new QueryParams(uri, selection, selectionArgs);
        SQLiteQueryBuilder sqliteQueryBuilder = new SQLiteQueryBuilder();
        sqliteQueryBuilder.setTables(qp.table);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = sqliteQueryBuilder.query(db, projection, qp.where, qp.args, null, null, sortOrder);
        // The cursor watches the request URI, so a later notifyChange on that URI reaches its
        // observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        QueryParams qp = new QueryParams(uri, selection, selectionArgs);
        // As in insert, note rows are updated without a modified time; listeners hear only when at
        // least one row changed.
        if (!"note".equals(qp.table)) {
          setModifiedTime(values);
        }
        int count = dbHelper.getWritableDatabase().update(qp.table, values,  qp.where, qp.args);
        if (count > 0) {
            notifyListeners(uri);
        }

        return count;
    }

}
