package com.zenlanor.bajlauncher;

import android.view.View;
import android.view.ViewGroup;

/**
 * Dismisses a hint on a tap: it goes away and its callback records it as seen.
 */
final class ClingClickListener implements View.OnClickListener {
    private final LauncherClingsCustomize cling;

    ClingClickListener(LauncherClingsCustomize cling) {
        this.cling = cling;
    }

    @Override
    public void onClick(View v) {
        cling.setVisibility(View.GONE);
        ((ViewGroup) cling.getParent()).removeView(cling);
        if (cling.callback != null) {
            cling.callback.run();
        }
    }
}
