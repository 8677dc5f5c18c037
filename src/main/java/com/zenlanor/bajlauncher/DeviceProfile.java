package com.zenlanor.bajlauncher;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zenlanor.bajlauncher.config.WorkspaceConfig;
import com.zenlanor.bajlauncher.config.WorkspaceConfigLoader;

/** The screen's size and the home screen grid on it: cell counts, cell size and the gap between widgets. */
public class DeviceProfile {
    public final int widthPx;
    public final int heightPx;
    public final int numColumns;
    public final int numRows;
    public final int cellWidthPx;
    public final int cellHeightPx;
    public final int widgetGapPx;

    DeviceProfile(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WorkspaceConfig config = WorkspaceConfigLoader.load(context);
        widthPx = metrics.widthPixels;
        heightPx = metrics.heightPixels;
        numColumns = config.cellCountX;
        numRows = config.cellCountY;
        cellWidthPx = widthPx / numColumns;
        cellHeightPx = heightPx / numRows;
        widgetGapPx = Math.round(8 * metrics.density);
    }

    /** The cells a widget of this width and height in pixels takes (at least one each way). */
    int[] spanFor(int width, int height) {
        return new int[] {Math.max(1, (width + cellWidthPx - 1) / cellWidthPx),
                Math.max(1, (height + cellHeightPx - 1) / cellHeightPx)};
    }
}
