package com.zenlanor.bajlauncher;

/**
 * Raw resource id; read its bytes through the stream that Resources.openRawResource returns.
 */
public final class R$raw {
    public static final int timeweather_citywoeidlist = 2131165184;
}
