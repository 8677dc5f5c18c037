package com.zenlanor.bajlauncher;

import java.util.ArrayList;

/**
 * A folder on the home screen: its apps are rows whose container is the folder's id, in the
 * order of their cellX.
 */
public class FolderInfo extends ItemInfo {
    public final ArrayList<RemovableItemInfo> contents = new ArrayList<RemovableItemInfo>();

    public FolderInfo() {
        itemType = 2;
    }
}
