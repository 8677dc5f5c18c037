package com.zenlanor.bajlauncher;

import android.net.Uri;

final class ContentUriHelper
{
    /**
     * The URI of one favorites row. With notify false, a change through it tells no observer.
     */
    static Uri getContentUri(long id, boolean notify)
    {
        return Uri.parse("content://com.zenlanor.bajlauncher.settings/favorites/" + id + "?notify=" + notify);
    }
}
