package com.zenlanor.bajlauncher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tile of the widget picker: the preview, the name and the size in cells. A press held past the
 * tap time on a widget tile is a short press, told to the drag source listener; letting go
 * (without a drag) tells it to undo what it did. One tile at a time is the short-press target.
 */
public class PagedViewWidget extends LinearLayout {
    private static PagedViewWidget shortPressTarget;

    private DragSourceListener dragSourceListener;
    private boolean shortPressed;

    private final Runnable checkForShortPress = new Runnable() {
        @Override
        public void run() {
            if (shortPressTarget == null && dragSourceListener != null) {
                shortPressTarget = PagedViewWidget.this;
                shortPressed = true;
                dragSourceListener.onShortPress(PagedViewWidget.this);
            }
        }
    };

    public PagedViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static void resetShortPressTarget() {
        shortPressTarget = null;
    }

    void setup(AppWidgetProviderInfo info, int cellSpan, int[] span, WidgetPreviewLoader loader) {
        ((TextView) findViewById(R.id.widget_name)).setText(info.label);
        ((TextView) findViewById(R.id.widget_dims)).setText(
                getContext().getString(R.string.widget_dims_format, span[0], span[1]));
    }

    void setup(PackageManager packageManager, ResolveInfo info, WidgetPreviewLoader loader) {
        ((TextView) findViewById(R.id.widget_name)).setText(info.loadLabel(packageManager));
        ((TextView) findViewById(R.id.widget_dims)).setText(
                getContext().getString(R.string.widget_dims_format, 1, 1));
    }

    void setDragSourceListener(DragSourceListener listener) {
        dragSourceListener = listener;
    }

    void applyPreview(Drawable preview) {
        ((ImageView) findViewById(R.id.widget_preview)).setImageDrawable(preview);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            postDelayed(checkForShortPress, ViewConfiguration.getTapTimeout());
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            removeCallbacks(checkForShortPress);
            if (shortPressed) {
                shortPressed = false;
                if (shortPressTarget == this) {
                    dragSourceListener.cleanUpShortPress();
                }
            }
            break;
        }
        return true;
    }
}
