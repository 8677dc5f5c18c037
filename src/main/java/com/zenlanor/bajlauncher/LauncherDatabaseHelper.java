package com.zenlanor.bajlauncher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.zenlanor.bajlauncher.config.WorkspaceConfig;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The launcher's database, launcher.db: tables favorites, screens, note and traffics. Ids for new
 * favorites, screens and widgets are handed out from in-memory maxima, read from the tables when
 * the helper is made and raised by checkId for rows inserted with their own id.
 */
final class LauncherDatabaseHelper extends SQLiteOpenHelper
{
    private static final String TAG = "LauncherDatabaseHelper";
    private static final String DATABASE_NAME = "launcher.db";
    private static final int DATABASE_VERSION = 1;
    private static final int CONTAINER_DESKTOP = -100;
    private static final int ITEM_TYPE_APPLICATION = 0;
    private static final int ITEM_TYPE_FOLDER = 2;
    private static final int ITEM_TYPE_LAUNCHER_WIDGET = 5;

    private final Context context;
    private long maxItemId;
    private long maxScreenId;
    private long maxWidgetId;

    LauncherDatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Opening the database runs onCreate on the first start.
        SQLiteDatabase db = getWritableDatabase();
        maxItemId = maxOf(db, "favorites", "_id");
        maxScreenId = maxOf(db, "screens", "_id");
        maxWidgetId = maxOf(db, "favorites", "appWidgetId");
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER,"
                + " appWidgetId INTEGER NOT NULL DEFAULT -1, modified INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE screens (_id INTEGER PRIMARY KEY, rank INTEGER, type INTEGER,"
                + " enabled INTEGER NOT NULL DEFAULT 1, modified INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE note (_id INTEGER PRIMARY KEY AUTOINCREMENT, note_content TEXT, modify_time INTEGER)");
        db.execSQL("CREATE TABLE traffics (_id INTEGER PRIMARY KEY, uid INTEGER, packageName TEXT, classname TEXT,"
                + " bytes INTEGER, threshold INTEGER, modified INTEGER NOT NULL DEFAULT 0)");

        // LauncherProvider.importDefaultFavorites fills the new database while this flag is set.
        context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE).edit()
                .putBoolean("EMPTY_DATABASE_CREATED", true)
                // TrafficHelper.populateTrafficRecords fills the traffics table while this one is set.
                .putBoolean("EMPTY_TRAFFICS_CREATED", true).commit();
    }

    // Version 1 is the only schema so far.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    // The largest value in the column, 0 for an empty table or when all values are below 0.
    private static long maxOf(SQLiteDatabase db, String table, String column)
    {
        Cursor cursor = db.rawQuery("SELECT MAX(" + column + ") FROM " + table, null);
        try
        {
            return cursor.moveToFirst() ? Math.max(0, cursor.getLong(0)) : 0;
        }
        finally
        {
            cursor.close();
        }
    }

    synchronized long generateNewItemId()
    {
        return ++maxItemId;
    }

    synchronized long generateNewScreenId()
    {
        return ++maxScreenId;
    }

    synchronized long generateNewWidgetId()
    {
        return ++maxWidgetId;
    }

    // Keeps later generated ids above an id that a caller chose itself.
    synchronized void checkId(String table, ContentValues values)
    {
        Long id = values.getAsLong("_id");
        if (id == null)
        {
            return;
        }
        if ("favorites".equals(table))
        {
            maxItemId = Math.max(maxItemId, id);
            Long widgetId = values.getAsLong("appWidgetId");
            if (widgetId != null)
            {
                maxWidgetId = Math.max(maxWidgetId, widgetId);
            }
        }
        else if ("screens".equals(table))
        {
            maxScreenId = Math.max(maxScreenId, id);
        }
    }

    /**
     * Inserts the apps, folders and launcher widgets of the layout resource xmlRes: a top-level
     * favorite lies on the desktop, a favorite inside a folder in that folder, in the order given;
     * a widget names its WidgetBase class and takes that class's span. Apps that are not
     * installed are left out, and so are desktop items outside the grid and folders left empty.
     * Returns the number of rows inserted.
     */
    int loadFavorites(SQLiteDatabase db, int xmlRes, WorkspaceConfig config)
    {
        PackageManager packageManager = context.getPackageManager();
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int count = 0;
        long folderId = -1;
        int folderCount = 0;
        try
        {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
            {
                if (type == XmlPullParser.END_TAG && "folder".equals(parser.getName()))
                {
                    if (folderCount == 0)
                    {
                        db.delete("favorites", "_id=?", new String[] { String.valueOf(folderId) });
                        count--;
                    }
                    folderId = -1;
                    continue;
                }
                if (type != XmlPullParser.START_TAG)
                {
                    continue;
                }
                String name = parser.getName();
                boolean isFolder = "folder".equals(name);
                boolean isWidget = "widget".equals(name);
                if (!isFolder && !isWidget && !"favorite".equals(name))
                {
                    continue;
                }

                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Favorite);
                ContentValues values = new ContentValues();
                int x = a.getInt(R.styleable.Favorite_x, 0);
                int y = a.getInt(R.styleable.Favorite_y, 0);
                String className = a.getString(R.styleable.Favorite_className);
                WidgetBase widget = isWidget ? WidgetBase.create(className) : null;
                int spanX = widget != null ? widget.getSpanX() : a.getInt(R.styleable.Favorite_spanX, 1);
                int spanY = widget != null ? widget.getSpanY() : a.getInt(R.styleable.Favorite_spanY, 1);
                boolean placed = true;
                if (folderId >= 0)
                {
                    values.put("container", folderId);
                    values.put("cellX", folderCount);
                    values.put("cellY", 0);
                }
                else if (config.fits(x, y, spanX, spanY))
                {
                    values.put("container", CONTAINER_DESKTOP);
                    values.put("screen", a.getInt(R.styleable.Favorite_screen, 0));
                    values.put("cellX", x);
                    values.put("cellY", y);
                }
                else
                {
                    Log.w(TAG, "Skipping " + name + " outside the grid at " + x + "," + y);
                    placed = false;
                }
                ContentValues added = null;
                if (placed && isFolder)
                {
                    added = addFolder(db, values, a.getString(R.styleable.Favorite_title));
                }
                else if (placed && isWidget)
                {
                    added = widget == null ? null : addWidget(db, values, className, spanX, spanY);
                }
                else if (placed)
                {
                    added = addApp(db, values, packageManager, a.getString(R.styleable.Favorite_packageName),
                            className);
                }
                a.recycle();
                if (added == null)
                {
                    if (isFolder)
                    {
                        skipElement(parser);
                    }
                    continue;
                }
                count++;
                if (isFolder)
                {
                    folderId = added.getAsLong("_id");
                    folderCount = 0;
                }
                else if (folderId >= 0)
                {
                    folderCount++;
                }
            }
        }
        catch (XmlPullParserException | IOException e)
        {
            Log.w(TAG, "Got exception parsing favorites.", e);
        }
        finally
        {
            parser.close();
        }
        return count;
    }

    // Moves the parser from an element's start tag to its end tag.
    private static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        for (int depth = 1; depth > 0; )
        {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG)
            {
                depth++;
            }
            else if (type == XmlPullParser.END_TAG)
            {
                depth--;
            }
        }
    }

    // Both add methods return the inserted values, or null when nothing was inserted.
    private ContentValues addFolder(SQLiteDatabase db, ContentValues values, String title)
    {
        values.put("title", title);
        values.put("itemType", ITEM_TYPE_FOLDER);
        return insert(db, values);
    }

    // A widget of the launcher's own: its intent names the WidgetBase class.
    private ContentValues addWidget(SQLiteDatabase db, ContentValues values, String className, int spanX, int spanY)
    {
        values.put("intent", new Intent().setComponent(new ComponentName(context, className)).toUri(0));
        values.put("itemType", ITEM_TYPE_LAUNCHER_WIDGET);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
        return insert(db, values);
    }

    // Skips an activity that is not installed.
    private ContentValues addApp(SQLiteDatabase db, ContentValues values, PackageManager packageManager,
                                 String packageName, String className)
    {
        if (packageName == null || className == null)
        {
            return null;
        }
        ComponentName componentName = new ComponentName(packageName, className);
        ActivityInfo info;
        try
        {
            info = packageManager.getActivityInfo(componentName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        values.put("title", info.loadLabel(packageManager).toString());
        values.put("intent", intent.toUri(0));
        values.put("itemType", ITEM_TYPE_APPLICATION);
        return insert(db, values);
    }

    private ContentValues insert(SQLiteDatabase db, ContentValues values)
    {
        if (!values.containsKey("spanX"))
        {
            values.put("spanX", 1);
            values.put("spanY", 1);
        }
        values.put("_id", generateNewItemId());
        return LauncherProvider.insertRow(this, db, "favorites", null, values) >= 0 ? values : null;
    }

    /**
     * Inserts a row of screens for each screen element of xmlRes: its rank, which is also its id
     * (the screen that default_favorites names), its stylevalue as type, and enabled 1 or 0 from
     * displayable. Returns the number of rows inserted.
     */
    int loadPresetItems(SQLiteDatabase db, int xmlRes)
    {
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int count = 0;
        try
        {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
            {
                if (type != XmlPullParser.START_TAG || !"screen".equals(parser.getName()))
                {
                    continue;
                }
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Screen);
                ContentValues values = new ContentValues();
                int rank = a.getInt(R.styleable.Screen_rank, count);
                values.put("_id", rank);
                values.put("rank", rank);
                values.put("type", a.getInt(R.styleable.Screen_stylevalue, 0));
                values.put("enabled", a.getBoolean(R.styleable.Screen_displayable, true) ? 1 : 0);
                a.recycle();
                if (LauncherProvider.insertRow(this, db, "screens", null, values) >= 0)
                {
                    count++;
                }
            }
        }
        catch (XmlPullParserException | IOException e)
        {
            Log.w(TAG, "Got exception parsing screens.", e);
        }
        finally
        {
            parser.close();
        }
        return count;
    }
}
