/*
 * An Activity that adds nothing to the platform Activity defaults.
 */
package com.zenlanor.bajlauncher;

import android.app.Activity;

public class ToggleWeightWatcher extends Activity {
    public ToggleWeightWatcher()
    {
    }
}
