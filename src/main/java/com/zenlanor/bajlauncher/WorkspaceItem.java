package com.zenlanor.bajlauncher;

/**
 * A home-screen page, as the screens table keeps it.
 */
public class WorkspaceItem {
    /** The style of a home screen that the screen manager shows. */
    static final int TYPE_DESKTOP = 2;

    public long id;
    /** The page's style; 2 and 3 are scene pages. */
    public int type;
    public boolean enabled = true;

    public WorkspaceItem(long id) {
        this.id = id;
    }
}
