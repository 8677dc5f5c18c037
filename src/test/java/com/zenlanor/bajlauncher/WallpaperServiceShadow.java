package com.zenlanor.bajlauncher;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/**
 * The host's wallpaper service for the tests: Robolectric keeps the wallpaper that is set but
 * hands no drawable of it out, so this one does, as the device would.
 */
@Implements(WallpaperManager.class)
public class WallpaperServiceShadow extends ShadowWallpaperManager {

    @Implementation
    protected Drawable getDrawable() {
        Bitmap wallpaper = getBitmap(WallpaperManager.FLAG_SYSTEM);
        return wallpaper == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), wallpaper);
    }
}
