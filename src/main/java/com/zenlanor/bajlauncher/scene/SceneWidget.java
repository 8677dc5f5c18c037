package com.zenlanor.bajlauncher.scene;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.WidgetBase;

/**
 * A 1x1 launcher widget showing the scene mode icons layout.
 */
public class SceneWidget extends WidgetBase {

    public SceneWidget() {
        this.cellWidth = 1;
        this.cellHeight = 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layer_scene_mode_icons;
    }

    @Override
    public final int getCellWidth() {
        return this.cellWidth;
    }

    @Override
    public final int getCellHeight() {
        return this.cellHeight;
    }
}
