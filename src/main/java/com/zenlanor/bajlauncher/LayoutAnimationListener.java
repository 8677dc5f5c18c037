/*
 * Animator listener that ends a cell layout move. If the animation was not cancelled, it marks the
 * layout params finished and requests a new layout of the view. Either way it removes the params'
 * entry from the layout's layoutAnimators map.
 */
package com.zenlanor.bajlauncher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class LayoutAnimationListener extends AnimatorListenerAdapter
{
    private final CellLayout.LayoutParams layoutParams;
    private CellLayout cellLayout;
    private final View view;
    private boolean cancelled = false;

    LayoutAnimationListener(CellLayout layout, CellLayout.LayoutParams params, View view)
    {
        super();
        cellLayout = layout;
        layoutParams = params;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        if (!cancelled)
        {
            layoutParams.animationFinished = true;
            view.requestLayout();
        }
        if (cellLayout.layoutAnimators.containsKey(layoutParams))
        {
            cellLayout.layoutAnimators.remove(layoutParams);
        }
    }
}
