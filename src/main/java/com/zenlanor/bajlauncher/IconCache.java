/*
 * Turns an intent into a square bitmap of the app icon size, drawing either the resolved
 * activity's icon or the package manager's default activity icon. Bitmaps are kept per component.
 * The ActivityInfo form builds an explicit intent, runs the Intent form and wraps the result in a
 * drawable. Lookups and flush share one lock.
 */
package com.zenlanor.bajlauncher;

import java.util.HashMap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * App icons as bitmaps of the launcher's icon size, kept per activity once drawn. An app that
 * is not installed gets the system's default activity icon.
 */
public class IconCache {
    private final Context context;
    private final int iconSize;
    private final HashMap<ComponentName, Bitmap> cache = new HashMap<ComponentName, Bitmap>();

    public IconCache(Context context) {
        this.context = context;
        this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
    }

    public synchronized Bitmap getIcon(Intent intent, UserHandle user) {
        ComponentName component = intent.getComponent();
        // An intent with no component is never looked up or stored, so each call draws a new
        // bitmap.
        Bitmap icon = component == null ? null : cache.get(component);
        if (icon == null) {
            PackageManager pm = context.getPackageManager();
            ResolveInfo resolved = pm.resolveActivity(intent, 0);
            Drawable drawable = resolved != null ? resolved.loadIcon(pm) : pm.getDefaultActivityIcon();
            icon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            // Bounds stretch any drawable to fill the square exactly.
            drawable.setBounds(0, 0, iconSize, iconSize);
            drawable.draw(new Canvas(icon));
            // Default icons are not kept, so an app installed later gets its own icon.
            if (resolved != null && component != null) {
                cache.put(component, icon);
            }
        }
        return icon;
    }

    /** The icon of the activity, at the launcher's icon size. */
    public Drawable getIcon(ActivityInfo info) {
        Intent intent = new Intent().setComponent(new ComponentName(info.packageName, info.name));
        return new BitmapDrawable(context.getResources(), getIcon(intent, null));
    }

    public synchronized void flush() {
        // After this, each component is resolved and drawn again on its next request.
        cache.clear();
    }
}
