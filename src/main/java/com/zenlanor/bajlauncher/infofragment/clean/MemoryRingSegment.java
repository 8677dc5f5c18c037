/*
 * Holds one segment of the memory ring: a value, a label and its position, and a color with a
 * translucent copy kept in step by setColor.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.graphics.Color;

public final class MemoryRingSegment {

    float labelY;
    float value;
    float labelX;
    String label;

    private int color;
    private int translucentColor;

    public MemoryRingSegment(int color, float value) {
        setColor(color, value);
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color, float value) {
        this.color = color;
        // Alpha 0x70 (112 of 255, about 44% opacity) with the same RGB. The copy is rebuilt here,
        // so the two colors cannot drift apart.
        translucentColor = Color.argb(0x70, Color.red(color), Color.green(color), Color.blue(color));
        this.value = value;
    }

    public final int getTranslucentColor() {
        return translucentColor;
    }
}
