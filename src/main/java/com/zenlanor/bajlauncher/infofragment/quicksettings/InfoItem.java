/*
 * Base holding the launcher activity, plus a tile view that subclasses such as ToggleItem assign.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.view.View;

import com.zenlanor.bajlauncher.Launcher;

public abstract class InfoItem {
    
    protected Launcher launcher;
    protected View view;
    
    public InfoItem(Launcher launcher) {
        this.launcher = launcher;
    }
}
