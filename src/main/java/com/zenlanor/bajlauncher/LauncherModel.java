/*
 * Fills the home screen from two sources: the provider's screens and favorites tables, and the
 * package manager's launchable activities. startLoader runs the reads in a fixed order and passes
 * each list to a Launcher bind method: pages first, then desktop items, folders, app widgets and
 * the app list. The static helpers write moves, additions and deletions back through the same two
 * content URIs, keeping the tag objects in step. A package receiver, registered once per
 * application context, later adds and removes apps in the running Launcher's list.
 */
package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.util.List;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
    /**
     * Both URIs share the authority above. Every read and write here goes through the content
     * resolver with them, never through the database helper directly.
     */
    static final Uri FAVORITES_URI = Uri.parse("content://" + AUTHORITY + "/favorites");
    static final Uri SCREENS_URI = Uri.parse("content://" + AUTHORITY + "/screens");

    /**
     * Used for the package manager and the content resolver. LauncherAppState builds the model
     * with the application context.
     */
    private final Context context;

    LauncherModel(Context context) {
        this.context = context;
    }

    /** Imports the default layout on the first start, then loads and binds everything. */
    void startLoader(Launcher launcher) {
        // The application context is the same object on each call, so a recreated Launcher calling
        // startLoader again does not register the receiver twice.
        listenToPackages(launcher.getApplicationContext());
        ContentResolver resolver = context.getContentResolver();
        // Reaching the provider creates it, and with it the database on the first start.
        resolver.getType(SCREENS_URI);
        // Runs before any read, so on a first start the queries below already see the default
        // layout.
        LauncherAppState.getLauncherProvider().importDefaultFavorites();
        // Pages are bound before the item lists, whose screen values refer to these rows' _id.
        launcher.bindScreens(loadScreens(resolver));
        launcher.bindItems(loadWorkspaceItems(resolver));
        launcher.bindItems(loadFolders(resolver));
        launcher.bindItems(loadAppWidgets(launcher, resolver));
        launcher.bindAllApplications(loadAllApps());
    }

    private static ArrayList<WorkspaceItem> loadScreens(ContentResolver resolver) {
        ArrayList<WorkspaceItem> screens = new ArrayList<WorkspaceItem>();
        // Sorted by rank, so list order is page order. A screen's _id and rank may differ:
        // addScreenToDatabase takes the id from the caller and the rank from MAX(rank)+1.
        Cursor c = resolver.query(SCREENS_URI, new String[] {"_id", "type", "enabled"}, null, null, "rank");
        try {
            while (c.moveToNext()) {
                WorkspaceItem screen = new WorkspaceItem(c.getLong(0));
                screen.type = c.getInt(1);
                // Any nonzero value counts as enabled; the writers store only 1 or 0.
                screen.enabled = c.getInt(2) != 0;
                screens.add(screen);
            }
        } finally {
            c.close();
        }
        return screens;
    }

    /**
     * An item straight on a page: the cursor holds its screen, cellX, cellY, spanX and spanY in
     * that order from the column given.
     */
    private static void readDesktopPlacement(Cursor c, int screenColumn, CellTag tag) {
        // Container is set without being read, since every caller's query already filtered on
        // container = CONTAINER_DESKTOP.
        tag.container = CellTag.CONTAINER_DESKTOP;
        // Example: loadWorkspaceItems passes 4, so screen, cellX, cellY, spanX and spanY are
        // projection columns 4 to 8. loadAppWidgets passes 3 and loadFolders 2, so each projection
        // must keep these five columns together in this order.
        tag.screen = c.getLong(screenColumn);
        tag.cellX = c.getInt(screenColumn + 1);
        tag.cellY = c.getInt(screenColumn + 2);
        tag.spanX = c.getInt(screenColumn + 3);
        tag.spanY = c.getInt(screenColumn + 4);
    }

    /** The apps, shortcuts and launcher widgets placed straight on the pages. */
    private static ArrayList<CellTag> loadWorkspaceItems(ContentResolver resolver) {
        ArrayList<CellTag> items = new ArrayList<CellTag>();
        Cursor c = resolver.query(FAVORITES_URI,
                new String[] {"_id", "itemType", "title", "intent", "screen", "cellX", "cellY", "spanX", "spanY"},
                "container=? AND itemType IN (0,1,5)", new String[] {String.valueOf(CellTag.CONTAINER_DESKTOP)}, null);
        try {
            while (c.moveToNext()) {
                // A row whose intent cannot be parsed is only left off the screen. It stays in the
                // table.
                RemovableItemInfo item = readItem(c);
                if (item != null) {
                    readDesktopPlacement(c, 4, item);
                    items.add(item);
                }
            }
        } finally {
            c.close();
        }
        return items;
    }

    /** The app or shortcut in columns _id, itemType, title and intent, or null for a bad intent. */
    private static RemovableItemInfo readItem(Cursor c) {
        RemovableItemInfo item = new RemovableItemInfo();
        try {
            // Reverses the toUri(0) that the writers store. Any exception counts as a bad intent,
            // not only a syntax error, so one broken row cannot stop the loop.
            item.intent = Intent.parseUri(c.getString(3), 0);
        } catch (Exception e) {
            Log.w(TAG, "skipping item " + c.getLong(0) + " with a bad intent", e);
            return null;
        }
        item.id = c.getLong(0);
        item.itemType = c.getInt(1);
        item.title = c.getString(2);
        return item;
    }

    /** The app widgets on the pages whose ids the system still knows. */
    private static ArrayList<CellTag> loadAppWidgets(Launcher launcher, ContentResolver resolver) {
        ArrayList<CellTag> widgets = new ArrayList<CellTag>();
        AppWidgetManager manager = AppWidgetManager.getInstance(launcher);
        Cursor c = resolver.query(FAVORITES_URI,
                new String[] {"_id", "appWidgetId", "title", "screen", "cellX", "cellY", "spanX", "spanY"},
                "container=? AND itemType=4", new String[] {String.valueOf(CellTag.CONTAINER_DESKTOP)}, null);
        try {
            while (c.moveToNext()) {
                // The manager returns null for an id that is no longer bound. That row is skipped
                // but not deleted.
                AppWidgetProviderInfo provider = manager.getAppWidgetInfo(c.getInt(1));
                if (provider == null) {
                    Log.w(TAG, "skipping widget " + c.getLong(0) + " that the system no longer knows");
                    continue;
                }
                WidgetItemInfo widget = new WidgetItemInfo(provider, null, null);
                widget.id = c.getLong(0);
                widget.appWidgetId = c.getInt(1);
                widget.title = c.getString(2);
                readDesktopPlacement(c, 3, widget);
                widgets.add(widget);
            }
        } finally {
            c.close();
        }
        return widgets;
    }

    private ArrayList<AppInfo> loadAllApps() {
        return loadApps(null);
    }

    /** The launchable apps of the package, or of every package for null. */
    private ArrayList<AppInfo> loadApps(String packageName) {
        PackageManager pm = context.getPackageManager();
        // setPackage(null) removes the package limit, so loadAllApps matches launcher activities
        // of all packages.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<ResolveInfo> activities = pm.queryIntentActivities(main, 0);
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        for (ResolveInfo info : activities) {
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            // Apps without FLAG_SYSTEM are marked downloaded (1). An update to a system app keeps
            // the flag, so it stays 0.
            boolean downloaded = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
            AppInfo app = new AppInfo(new ComponentName(info.activityInfo.packageName, info.activityInfo.name),
                    info.loadLabel(pm), downloaded ? 1 : 0);
            try {
                // If the package info cannot be read, the app is still listed; only its install
                // time is left unset.
                app.firstInstallTime = pm.getPackageInfo(info.activityInfo.packageName, 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, "no package info for " + info.activityInfo.packageName, e);
            }
            apps.add(app);
        }
        return apps;
    }

    /** The folders on the pages, each with its apps in their order. */
    private static ArrayList<CellTag> loadFolders(ContentResolver resolver) {
        ArrayList<CellTag> folders = new ArrayList<CellTag>();
        Cursor c = resolver.query(FAVORITES_URI,
                new String[] {"_id", "title", "screen", "cellX", "cellY", "spanX", "spanY"},
                "container=? AND itemType=2", new String[] {String.valueOf(CellTag.CONTAINER_DESKTOP)}, null);
        try {
            while (c.moveToNext()) {
                FolderInfo folder = new FolderInfo();
                folder.id = c.getLong(0);
                folder.title = c.getString(1);
                readDesktopPlacement(c, 2, folder);
                // Guards against rows stored with a span of 0 or less. Example: spanX 0, spanY 2
                // becomes 1 by 2.
                folder.spanX = Math.max(1, folder.spanX);
                folder.spanY = Math.max(1, folder.spanY);
                folders.add(folder);
            }
        } finally {
            c.close();
        }
        for (CellTag tag : folders) {
            FolderInfo folder = (FolderInfo) tag;
            // One query per folder. Its apps are the rows whose container is the folder's _id.
            // loadFavorites stores their position in the folder as cellX, so sorting by cellX
            // restores their order; cellY is not read.
            Cursor apps = resolver.query(FAVORITES_URI, new String[] {"_id", "itemType", "title", "intent", "cellX"},
                    "container=?", new String[] {String.valueOf(folder.id)}, "cellX");
            try {
                while (apps.moveToNext()) {
                    RemovableItemInfo item = readItem(apps);
                    if (item != null) {
                        item.container = folder.id;
                        item.cellX = apps.getInt(4);
                        folder.contents.add(item);
                    }
                }
            } finally {
                apps.close();
            }
        }
        return folders;
    }

    /** Saves the item in its new place. */
    static void moveItemInDatabase(Context context, CellTag item, long container, long screen, int cellX, int cellY) {
        // The tag is changed before the row, so the caller's object matches the new place even if
        // the update fails. Spans are not touched.
        item.container = container;
        item.screen = screen;
        item.cellX = cellX;
        item.cellY = cellY;
        ContentValues values = new ContentValues();
        values.put("container", container);
        values.put("screen", screen);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        context.getContentResolver().update(ContentUriHelper.getContentUri(item.id, false), values, null, null);
    }

    /** Adds the item as a new row, which gives it its id. */
    static void addItemToDatabase(Context context, CellTag item, String title, Intent intent, int appWidgetId) {
        // The id is taken before the insert and written as _id, so the tag and the new row share
        // it.
        item.id = LauncherAppState.getLauncherProvider().getNextId();
        ContentValues values = new ContentValues();
        values.put("_id", item.id);
        values.put("itemType", item.itemType);
        values.put("title", title);
        values.put("intent", intent == null ? null : intent.toUri(0));
        values.put("container", item.container);
        values.put("screen", item.screen);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("appWidgetId", appWidgetId);
        context.getContentResolver().insert(FAVORITES_URI, values);
    }

    static void deleteItemFromDatabase(Context context, CellTag item) {
        context.getContentResolver().delete(ContentUriHelper.getContentUri(item.id, false), null, null);
    }

    /** Deletes the folder and the apps in it. */
    static void deleteFolderContentsFromDatabase(Context context, FolderInfo folder) {
        ContentResolver resolver = context.getContentResolver();
        // Deletes the apps in the folder first (rows whose container is the folder's id), then the
        // folder row itself.
        resolver.delete(FAVORITES_URI, "container=?", new String[] {String.valueOf(folder.id)});
        resolver.delete(ContentUriHelper.getContentUri(folder.id, false), null, null);
    }

    /** Saves a new screen after the others. */
    static void addScreenToDatabase(Context context, WorkspaceItem screen) {
        ContentResolver resolver = context.getContentResolver();
        Cursor c = resolver.query(SCREENS_URI, new String[] {"MAX(rank)"}, null, null, null);
        int rank = 0;
        try {
            // MAX over an empty table gives one NULL row, which keeps rank 0. Example: ranks 0, 1
            // and 2 give the new screen rank 3.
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

    static void enableScreenInDatabase(Context context, long id, boolean enabled) {
        ContentValues values = new ContentValues();
        values.put("enabled", enabled ? 1 : 0);
        context.getContentResolver().update(SCREENS_URI, values, "_id=?", new String[] {String.valueOf(id)});
    }

    /** Deletes the screen with the items placed on it and the apps in its folders. */
    static void deleteScreenFromDatabase(Context context, long id) {
        ContentResolver resolver = context.getContentResolver();
        String[] args = {String.valueOf(id)};
        // This must come before the next delete. The subquery finds the screen's folders through
        // their desktop rows; once those rows are gone, the folders' apps would no longer be found
        // and would stay in the table.
        resolver.delete(FAVORITES_URI, "container IN (SELECT _id FROM favorites WHERE container="
                + CellTag.CONTAINER_DESKTOP + " AND screen=?)", args);
        resolver.delete(FAVORITES_URI, "container=" + CellTag.CONTAINER_DESKTOP + " AND screen=?", args);
        resolver.delete(SCREENS_URI, "_id=?", args);
    }

    /**
     * An installed package's launchable apps join the running launcher's app list; a removed
     * package's apps leave it (an update, which replaces the package, keeps them).
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            Launcher launcher = ((LauncherApplication) c.getApplicationContext()).getLauncher();
            // Package broadcasts carry a package: URI whose scheme-specific part is the package
            // name.
            String packageName = intent.getData().getSchemeSpecificPart();
            // An update sends a removal and an addition that both have EXTRA_REPLACING set, so it
            // changes nothing. With no running Launcher the event is dropped; the next startLoader
            // reads the full app list again.
            if (launcher == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                return;
            }
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                launcher.bindAppsAdded(loadApps(packageName));
            } else {
                ArrayList<AppInfo> removed = new ArrayList<AppInfo>();
                // Removal matches on package name alone, so every app of the package leaves the
                // list, whatever its activity.
                for (AppInfo app : launcher.getAllApps()) {
                    if (app.componentName.getPackageName().equals(packageName)) {
                        removed.add(app);
                    }
                }
                launcher.bindAppsRemoved(removed);
            }
        }
    };

    /**
     * The context the receiver was registered with, or null before the first registration.
     */
    private Context packageReceiverContext;

    /** Registers the package receiver once with the application. */
    private void listenToPackages(Context application) {
        if (packageReceiverContext != application) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            application.registerReceiver(packageReceiver, filter);
            packageReceiverContext = application;
        }
    }
}
