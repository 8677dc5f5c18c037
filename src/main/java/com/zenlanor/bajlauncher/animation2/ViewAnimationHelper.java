/*
 * Applies a lasting scale and vertical shift to a view by installing itself as the view's
 * Animation, so the view is drawn transformed while its layout stays unchanged. obtain keeps one
 * helper per view in a weak cache and reuses it while it is still the view's current animation.
 * setTranslateY measures the view's on-screen bounds before and after the change and invalidates
 * their union in the parent. applyTransformation rebuilds the same matrix on each draw from the
 * shared scale, shift and alpha fields.
 */
package com.zenlanor.bajlauncher.animation2;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewAnimationHelper extends Animation
{
  /**
   * Weak keys let a detached view and its helper be collected; the helper reaches the view only
   * through viewRef.
   */
  private static final WeakHashMap animatorCache = new WeakHashMap();
  private float alpha = 1.0F;
  private final RectF bounds = new RectF();
  private final Camera camera = new Camera();
  private final RectF dirtyBounds = new RectF();
  private final Matrix matrix = new Matrix();
  private float scaleX = 1.0F;
  private float scaleY = 1.0F;
  private float translateY;
  private final WeakReference viewRef;

  static
  {
    Integer.valueOf(Build.VERSION.SDK).intValue();
  }

  private ViewAnimationHelper(View view)
  {
    // Zero duration with fill-after holds the animation at its end state, so applyTransformation
    // keeps supplying the current matrix on each draw.
    setDuration(0L);
    setFillAfter(true);
    view.setAnimation(this);
    this.viewRef = new WeakReference(view);
  }

  public static ViewAnimationHelper obtain(View view)
  {
    ViewAnimationHelper helper = (ViewAnimationHelper)animatorCache.get(view);
    // A fresh helper is made when none is cached or when another animation has replaced it on the
    // view, since a replaced helper would no longer be applied at draw time.
    if ((helper == null) || (helper != view.getAnimation()))
    {
      helper = new ViewAnimationHelper(view);
      animatorCache.put(view, helper);
    }
    return helper;
  }

  private void applyTransform(Matrix targetMatrix, View view)
  {
    float width = view.getWidth();
    float height = view.getHeight();
    float pivotX = width / 2.0F;
    float pivotY = height / 2.0F;
    float sx = this.scaleX;
    float sy = this.scaleY;
    if ((sx != 1.0F) || (sy != 1.0F))
    {
      targetMatrix.postScale(sx, sy);
      // The scaled content is shifted back so it scales about the centre: with width 100 and sx
      // 1.2 the x offset is -(50 / 100) * (120 - 100) = -10.
      targetMatrix.postTranslate(-(pivotX / width) * (sx * width - width), -(pivotY / height) * (sy * height - height));
    }
    // The shift is added after scaling, so translateY is never scaled itself.
    targetMatrix.postTranslate(0.0F, this.translateY);
  }

  private void computeBounds(RectF rect, View view)
  {
    rect.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
    Matrix transform = this.matrix;
    transform.reset();
    applyTransform(transform, view);
    // mapRect gives the transformed box in view coordinates; the offset moves it into the parent's
    // coordinates.
    this.matrix.mapRect(rect);
    rect.offset(view.getLeft(), view.getTop());
    float swapX;
    float swapY;
    // Swapping keeps left <= right and top <= bottom, so union and invalidate get an ordered rect.
    if (rect.right < rect.left)
    {
      swapX = rect.right;
      rect.right = rect.left;
      rect.left = swapX;
    }
    if (rect.bottom < rect.top)
    {
      swapY = rect.top;
      rect.top = rect.bottom;
      rect.bottom = swapY;
    }
  }

  // Invalidates the union of the old and new bounds in the parent.
  public final void setTranslateY(float translateY)
  {
    if (this.translateY != translateY)
    {
      View oldView = (View)this.viewRef.get();
      // The old bounds are captured before translateY changes so the area the view leaves is
      // repainted along with the area it enters.
      if (oldView != null)
        computeBounds(this.bounds, oldView);
      this.translateY = translateY;
      View view = (View)this.viewRef.get();
      if ((view != null) && (view.getParent() != null))
      {
        RectF dirty = this.dirtyBounds;
        computeBounds(dirty, view);
        dirty.union(this.bounds);
        ((View)view.getParent()).invalidate((int)Math.floor(dirty.left), (int)Math.floor(dirty.top), (int)Math.ceil(dirty.right), (int)Math.ceil(dirty.bottom));
      }
    }
  }

  protected final void applyTransformation(float interpolatedTime, Transformation transformation)
  {
    View view = (View)this.viewRef.get();
    if (view != null)
    {
      // When the view has been collected nothing is applied, leaving the Transformation as the
      // framework supplied it.
      transformation.setAlpha(this.alpha);
      applyTransform(transformation.getMatrix(), view);
    }
  }
}
