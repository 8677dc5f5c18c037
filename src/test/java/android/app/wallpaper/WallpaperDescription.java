package android.app.wallpaper;

/**
 * Stand-in for an Android 16 class that is missing from the Android 15 jar the tests run on:
 * Robolectric's wallpaper shadow names it in its method signatures, so WallpaperManager cannot
 * load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
