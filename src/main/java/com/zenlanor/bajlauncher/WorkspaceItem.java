package com.zenlanor.bajlauncher;

/**
 * A home-screen page, as the screens table keeps it.
 */
public class WorkspaceItem {
    public long id;
    /** The page's style; 2 and 3 are scene pages. */
    public int type;
    public boolean enabled = true;

    public WorkspaceItem(long id) {
        this.id = id;
    }
}
