package com.zenlanor.bajlauncher;

public final class R$xml {
    public static final int default_favorites = 2131099648;
    public static final int default_screens = 2131099649;
    public static final int desktop_screen = 2131099650;
    public static final int mostuse = 2131099651;
    public static final int preferences_ds = 2131099652;
    public static final int scene_screen = 2131099653;
}
