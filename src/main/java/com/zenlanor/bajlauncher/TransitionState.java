package com.zenlanor.bajlauncher;

import android.view.View;

/**
 * A view's move from one translation to another while it scales, as TransitionUpdateListener
 * plays it. In state 0 with snapTranslation set, the view jumps to the end and only scales.
 */
class TransitionState {
    View view;
    float startX;
    float startY;
    float endX;
    float endY;
    float startScale;
    float endScale;
    int state;
    boolean snapTranslation;
}
