package com.zenlanor.bajlauncher;

/**
 * Ids of mipmap icons: five entries, from 2130903040 to 2130903044.
 */
public final class R$mipmap {
    public static final int ic_about_desktop_logo = 2130903040;
    public static final int ic_launcher_application = 2130903041;
    public static final int ic_launcher_home = 2130903042;
    public static final int ic_launcher_wallpaper = 2130903043;
    public static final int on_boarding_welcome = 2130903044;
}
