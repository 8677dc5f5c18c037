package com.zenlanor.bajlauncher.config;

import android.content.Context;

public final class WorkspaceConfigLoader
{
    private static final int DEFAULT_CELL_COUNT_X = 4;
    private static final int DEFAULT_CELL_COUNT_Y = 4;

    /**
     * No resource sets the home-screen grid, so every device gets the 4x4 grid that
     * LauncherProvider.importDefaultFavorites lays its presets out on.
     */
    public static WorkspaceConfig load(Context context)
    {
        return new WorkspaceConfig(DEFAULT_CELL_COUNT_X, DEFAULT_CELL_COUNT_Y);
    }
}
