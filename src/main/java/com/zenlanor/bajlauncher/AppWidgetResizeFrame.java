package com.zenlanor.bajlauncher;

/** The sizes a widget has on the home screen, as app widgets are told them. */
public class AppWidgetResizeFrame {
    /**
     * The size in dips of spanX by spanY cells, as the widget's minimum (left, top) and maximum
     * (right, bottom) width and height.
     */
    static void getWidgetSizeRanges(Launcher launcher, int spanX, int spanY, android.graphics.Rect rect) {
        DeviceProfile grid = LauncherAppState.getInstance().getDeviceProfile();
        float density = launcher.getResources().getDisplayMetrics().density;
        int width = (int) ((spanX * grid.cellWidthPx + (spanX - 1) * grid.widgetGapPx) / density);
        int height = (int) ((spanY * grid.cellHeightPx + (spanY - 1) * grid.widgetGapPx) / density);
        rect.set(width, height, width, height);
    }
}
