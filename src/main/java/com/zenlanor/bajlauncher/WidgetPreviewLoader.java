package com.zenlanor.bajlauncher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Makes the pictures of the picker's tiles: a widget's preview image (or its icon on a plain
 * tile, when it has none) scaled into the room its cells give, and a shortcut's icon.
 */
public class WidgetPreviewLoader {
    private final Launcher launcher;
    private final PackageManager packageManager;

    public WidgetPreviewLoader(Launcher launcher) {
        this.launcher = launcher;
        this.packageManager = launcher.getPackageManager();
    }

    /** The picture of a picker item (an AppWidgetProviderInfo or a shortcut's ResolveInfo). */
    public Bitmap getPreview(Object item) {
        if (item instanceof AppWidgetProviderInfo) {
            AppWidgetProviderInfo info = (AppWidgetProviderInfo) item;
            int[] span = Launcher.calculateMinSpan(launcher, info);
            return generateWidgetPreview(info.provider, info.previewImage, info.icon, span[0], span[1],
                    computeMaxWidth(span[0]), computeMaxWidth(span[1]), null, new int[1]);
        }
        Drawable icon = ((ResolveInfo) item).loadIcon(packageManager);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawToBitmap(icon, bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    /**
     * The widget's preview image scaled down to fit maxWidth by maxHeight; without one, its icon
     * centred on a tile of its cells' size. outSize[0] gets the picture's width. A given bitmap
     * of the right size is drawn on instead of a new one.
     */
    public Bitmap generateWidgetPreview(ComponentName provider, int previewImage, int icon, int spanX, int spanY,
            int maxWidth, int maxHeight, Bitmap preview, int[] outSize) {
        String pkg = provider.getPackageName();
        Drawable image = previewImage != 0 ? packageManager.getDrawable(pkg, previewImage, null) : null;
        int width;
        int height;
        if (image != null) {
            width = Math.max(1, image.getIntrinsicWidth());
            height = Math.max(1, image.getIntrinsicHeight());
        } else {
            image = launcher.getResources().getDrawable(R.drawable.default_widget_preview_holo, null);
            width = computeMaxWidth(spanX);
            height = computeMaxWidth(spanY);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        width = Math.max(1, (int) (width * scale));
        height = Math.max(1, (int) (height * scale));
        if (preview == null || preview.getWidth() != width || preview.getHeight() != height) {
            preview = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        drawToBitmap(image, preview, 0, 0, width, height);
        Drawable iconDrawable = icon != 0 && previewImage == 0 ? packageManager.getDrawable(pkg, icon, null) : null;
        if (iconDrawable != null) {
            int size = Math.min(Math.min(width, height), Math.max(1, iconDrawable.getIntrinsicWidth()));
            drawToBitmap(iconDrawable, preview, (width - size) / 2, (height - size) / 2, size, size);
        }
        outSize[0] = width;
        return preview;
    }

    /** The width in pixels of span cells with the gaps between them. */
    public int computeMaxWidth(int span) {
        DeviceProfile grid = LauncherAppState.getInstance().getDeviceProfile();
        return span * grid.cellWidthPx + (span - 1) * grid.widgetGapPx;
    }

    public static void drawToBitmap(Drawable drawable, Bitmap bitmap, int x, int y, int width, int height) {
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(x, y, x + width, y + height);
        drawable.draw(canvas);
        canvas.setBitmap(null);
    }
}
