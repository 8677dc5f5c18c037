package com.zenlanor.bajlauncher.config;

/**
 * The home-screen grid that the default layout must fit: cellCountX columns, cellCountY rows.
 */
public final class WorkspaceConfig
{
    public final int cellCountX;
    public final int cellCountY;

    public WorkspaceConfig(int cellCountX, int cellCountY)
    {
        this.cellCountX = cellCountX;
        this.cellCountY = cellCountY;
    }

    // True when an item at cell (x, y) spanning spanX by spanY cells lies wholly inside the grid.
    public boolean fits(int x, int y, int spanX, int spanY)
    {
        return x >= 0 && y >= 0 && spanX > 0 && spanY > 0
                && x + spanX <= cellCountX && y + spanY <= cellCountY;
    }
}
