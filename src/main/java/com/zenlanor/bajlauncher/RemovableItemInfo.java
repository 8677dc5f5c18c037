package com.zenlanor.bajlauncher;

import android.content.Intent;

/**
 * An app or shortcut icon saved on the home screen or in a folder; it is removed from there, not
 * uninstalled.
 */
public class RemovableItemInfo extends ItemInfo {
    public Intent intent;
}
