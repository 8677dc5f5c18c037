/*
 * When the slide-down animation starts, sets the knob icon to level 1; the other callbacks do
 * nothing.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.view.animation.Animation;

final class DetailShowListener implements Animation.AnimationListener {
    private GPRSLayer layer;

    DetailShowListener(GPRSLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        layer.switchIcon.setImageLevel(1);
    }
}
