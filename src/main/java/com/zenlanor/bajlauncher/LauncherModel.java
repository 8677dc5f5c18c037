package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.util.List;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Loads what the home screen shows: the pages and the items saved on them by the provider, and
 * the launchable apps from the package manager. The Launcher binds the result.
 */
public class LauncherModel {
    private static final String TAG = "LauncherModel";
    static final String AUTHORITY = "com.zenlanor.bajlauncher.settings";
    static final Uri FAVORITES_URI = Uri.parse("content://" + AUTHORITY + "/favorites");
    static final Uri SCREENS_URI = Uri.parse("content://" + AUTHORITY + "/screens");

    private final Context context;

    LauncherModel(Context context) {
        this.context = context;
    }

    /** Imports the default layout on the first start, then loads and binds everything. */
    void startLoader(Launcher launcher) {
        ContentResolver resolver = context.getContentResolver();
        // Reaching the provider creates it, and with it the database on the first start.
        resolver.getType(SCREENS_URI);
        LauncherAppState.getLauncherProvider().importDefaultFavorites();
        launcher.bindScreens(loadScreens(resolver));
        launcher.bindItems(loadWorkspaceItems(resolver));
        launcher.bindAllApplications(loadAllApps());
    }

    private static ArrayList<WorkspaceItem> loadScreens(ContentResolver resolver) {
        ArrayList<WorkspaceItem> screens = new ArrayList<WorkspaceItem>();
        Cursor c = resolver.query(SCREENS_URI, new String[] {"_id", "type", "enabled"}, null, null, "rank");
        try {
            while (c.moveToNext()) {
                WorkspaceItem screen = new WorkspaceItem(c.getLong(0));
                screen.type = c.getInt(1);
                screen.enabled = c.getInt(2) != 0;
                screens.add(screen);
            }
        } finally {
            c.close();
        }
        return screens;
    }

    /** The apps, shortcuts and launcher widgets placed straight on the pages. */
    private static ArrayList<CellTag> loadWorkspaceItems(ContentResolver resolver) {
        ArrayList<CellTag> items = new ArrayList<CellTag>();
        Cursor c = resolver.query(FAVORITES_URI,
                new String[] {"_id", "itemType", "title", "intent", "screen", "cellX", "cellY", "spanX", "spanY"},
                "container=? AND itemType IN (0,1,5)", new String[] {String.valueOf(CellTag.CONTAINER_DESKTOP)}, null);
        try {
            while (c.moveToNext()) {
                RemovableItemInfo item = new RemovableItemInfo();
                try {
                    item.intent = Intent.parseUri(c.getString(3), 0);
                } catch (Exception e) {
                    Log.w(TAG, "skipping item " + c.getLong(0) + " with a bad intent", e);
                    continue;
                }
                item.id = c.getLong(0);
                item.itemType = c.getInt(1);
                item.title = c.getString(2);
                item.container = CellTag.CONTAINER_DESKTOP;
                item.screen = c.getLong(4);
                item.cellX = c.getInt(5);
                item.cellY = c.getInt(6);
                item.spanX = c.getInt(7);
                item.spanY = c.getInt(8);
                items.add(item);
            }
        } finally {
            c.close();
        }
        return items;
    }

    private ArrayList<AppInfo> loadAllApps() {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = pm.queryIntentActivities(main, 0);
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        for (ResolveInfo info : activities) {
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            boolean downloaded = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
            apps.add(new AppInfo(new ComponentName(info.activityInfo.packageName, info.activityInfo.name),
                    info.loadLabel(pm), downloaded ? 1 : 0));
        }
        return apps;
    }

    /** Saves a new screen after the others. */
    static void addScreenToDatabase(Context context, WorkspaceItem screen) {
        ContentResolver resolver = context.getContentResolver();
        Cursor c = resolver.query(SCREENS_URI, new String[] {"MAX(rank)"}, null, null, null);
        int rank = 0;
        try {
            if (c.moveToFirst() && !c.isNull(0)) {
                rank = c.getInt(0) + 1;
            }
        } finally {
            c.close();
        }
        ContentValues values = new ContentValues();
        values.put("_id", screen.id);
        values.put("rank", rank);
        values.put("type", screen.type);
        values.put("enabled", 1);
        resolver.insert(SCREENS_URI, values);
    }

    static void enableScreenInDatabase(Context context, long id) {
        ContentValues values = new ContentValues();
        values.put("enabled", 1);
        context.getContentResolver().update(SCREENS_URI, values, "_id=?", new String[] {String.valueOf(id)});
    }

    /** Deletes the screen with the items placed on it. */
    static void deleteScreenFromDatabase(Context context, long id) {
        ContentResolver resolver = context.getContentResolver();
        String[] args = {String.valueOf(id)};
        resolver.delete(FAVORITES_URI, "container=" + CellTag.CONTAINER_DESKTOP + " AND screen=?", args);
        resolver.delete(SCREENS_URI, "_id=?", args);
    }
}
