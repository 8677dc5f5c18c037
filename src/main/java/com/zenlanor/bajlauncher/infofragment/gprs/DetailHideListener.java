/*
 * When the slide-up animation ends, removes the detail list from layout and resets the knob icon
 * to level 0.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.view.View;
import android.view.animation.Animation;

final class DetailHideListener implements Animation.AnimationListener {
    private GPRSLayer layer;

    DetailHideListener(GPRSLayer layer) {
         this.layer = layer;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The view is hidden only at the end, so the list stays visible while it slides away.
        layer.detailView.setVisibility(View.GONE);
        layer.switchIcon.setImageLevel(0);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
