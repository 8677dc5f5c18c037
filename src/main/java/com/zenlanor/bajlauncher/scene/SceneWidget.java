package com.zenlanor.bajlauncher.scene;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.WidgetBase;

/**
 * A 1x1 launcher widget showing the scene mode icons layout.
 */
public class SceneWidget extends WidgetBase {

    public SceneWidget() {
        this.spanX = 1;
        this.spanY = 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layer_scene_mode_icons;
    }

    @Override
    public final int getSpanX() {
        return this.spanX;
    }

    @Override
    public final int getSpanY() {
        return this.spanY;
    }
}
