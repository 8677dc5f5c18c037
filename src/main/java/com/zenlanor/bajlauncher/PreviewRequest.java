package com.zenlanor.bajlauncher;

import android.graphics.Bitmap;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

/**
 * The previews of one page of the widget picker: its items, the largest size a preview may take,
 * the step run in the background and the one run after it, and the images made, in item order.
 */
final class PreviewRequest {
    /** Pages whose previews were dropped before they were shown, to be loaded again. */
    private static final SparseBooleanArray dropped = new SparseBooleanArray();

    final int page;
    final ArrayList items;
    final int maxImageWidth;
    final int maxImageHeight;
    final PreviewBackgroundRunnable backgroundStep;
    final PreviewPostRunnable postStep;
    final WidgetPreviewLoader loader;
    final ArrayList generatedImages = new ArrayList();

    PreviewRequest(int page, ArrayList items, int maxImageWidth, int maxImageHeight,
            PreviewBackgroundRunnable backgroundStep, PreviewPostRunnable postStep, WidgetPreviewLoader loader) {
        this.page = page;
        this.items = items;
        this.maxImageWidth = maxImageWidth;
        this.maxImageHeight = maxImageHeight;
        this.backgroundStep = backgroundStep;
        this.postStep = postStep;
        this.loader = loader;
        set(page, false);
    }

    /** Marks the page's previews as dropped (or, with false, as being loaded). */
    static void set(int page, boolean isDropped) {
        synchronized (dropped) {
            dropped.put(page, isDropped);
        }
    }

    /** Lets go of the images; those of a cancelled request were never shown and are recycled. */
    void cleanup(boolean cancelled) {
        if (cancelled) {
            for (Object image : generatedImages) {
                ((Bitmap) image).recycle();
            }
        }
        generatedImages.clear();
    }
}
