/*
 * Holds the views of one top-app row: the click target, the size text, the icon and the bar.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AppRowHolder {
    View clickArea;
    TextView sizeText;
    ImageView icon;
    View bar;

    AppRowHolder(GPRSLayer layer) {
    }
}
