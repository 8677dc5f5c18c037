package com.zenlanor.bajlauncher;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The picture of the dragged item that follows the finger in the DragLayer. It grows from its
 * initial scale to full size as the drag starts, and takes a tint over a drop target.
 */
public class DragView extends View {
    private static final int SCALE_DURATION = 150;

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final DragLayer dragLayer;
    private final int registrationX;
    private final int registrationY;
    private float initialScale;
    float animationProgress;
    /** How far the pick-up animation has moved the picture so far. */
    float offsetX;
    float offsetY;
    /** The alpha the picture fades to as it is picked up; 1 keeps it opaque. */
    static float finalAlpha = 1f;
    ValueAnimator animator;

    /** The copy of bitmap is the view's own: callers may recycle theirs once the drag starts. */
    public DragView(Launcher launcher, Bitmap bitmap, int registrationX, int registrationY, float initialScale) {
        super(launcher);
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        this.dragLayer = launcher.getDragLayer();
        this.registrationX = registrationX;
        this.registrationY = registrationY;
        this.initialScale = initialScale;
        setScaleX(initialScale);
        setScaleY(initialScale);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SCALE_DURATION);
        animator.addUpdateListener(new DragViewFractionUpdater(this));
        animator.addUpdateListener(new DragViewMoveAnimator(this, 0f, 0f, initialScale, 1f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /** Tints the picture with the color; 0 takes the tint off. */
    public void setColor(int color) {
        paint.setColorFilter(color == 0 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        invalidate();
    }

    /** Makes the current scale the one later animations start from. */
    public void updateInitialScale() {
        initialScale = getScaleX();
    }

    /** Adds the view to the drag layer with the touch point over its registration point. */
    public void show(int touchX, int touchY) {
        dragLayer.addView(this, new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
        move(touchX, touchY);
        post(new DragViewStarter(this));
    }

    public void move(int touchX, int touchY) {
        setTranslationX(touchX - registrationX);
        setTranslationY(touchY - registrationY);
    }

    public void remove() {
        if (getParent() != null) {
            dragLayer.removeView(this);
        }
    }
}
