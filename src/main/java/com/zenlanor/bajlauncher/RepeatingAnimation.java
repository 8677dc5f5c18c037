package com.zenlanor.bajlauncher;

/**
 * An animation that starts over on each repeat (AnimatorResetListener): its offset is cleared
 * and it starts again from its value source's current value.
 */
class RepeatingAnimation {
    float offsetX;
    float offsetY;
    float startValue;
    boolean restarted;
    ValueSource valueSource;

    /** Gives the value a repeat starts from. */
    interface ValueSource {
        float getValue();
    }
}
