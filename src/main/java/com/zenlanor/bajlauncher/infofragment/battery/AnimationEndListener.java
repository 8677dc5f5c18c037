package com.zenlanor.bajlauncher.infofragment.battery;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener
        implements Animation.AnimationListener {

    AnimationEndListener(BatteryLayer battery) {
        layer = battery;
    }

    /**
     * Hides the content view and puts the level icon back to level 0 once the
     * animation finishes.
     */
    public final void onAnimationEnd(Animation animation) {
        layer.contentView.setVisibility(View.GONE);
        layer.levelIcon.setImageLevel(0);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    private BatteryLayer layer;
}
