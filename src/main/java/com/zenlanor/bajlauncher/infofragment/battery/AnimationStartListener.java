/*
 * Sets the layer's level icon to image level 1 as soon as an animation begins; the end and repeat
 * callbacks do nothing.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.view.animation.Animation;

final class AnimationStartListener
        implements Animation.AnimationListener {

    AnimationStartListener(BatteryLayer battery) {
        layer = battery;
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        layer.levelIcon.setImageLevel(1);
    }

    private BatteryLayer layer;
}
