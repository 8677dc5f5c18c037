/*
 * Activity with no overrides; it behaves as a plain Activity.
 */
package com.zenlanor.bajlauncher;

import android.app.Activity;

public class WidgetAdder extends Activity {

}
