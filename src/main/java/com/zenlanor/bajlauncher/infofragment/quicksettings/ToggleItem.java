/*
 * Base for a tile that shows an icon and a label, reacts to a tap and a long press, and listens
 * for system changes while visible. Subclasses supply register and unregister, and start and stop
 * call them at most once per cycle through the registered flag. setIconAndLabel stores the tile's
 * ImageView as the view tag; setIcon and the subclasses' click handlers read that tag back, so
 * setIconAndLabel must run first.
 */
package com.zenlanor.bajlauncher.infofragment.quicksettings;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;

public abstract class ToggleItem extends InfoItem implements OnClickListener,
        OnLongClickListener {
    
    private boolean registered;
    
    public ToggleItem(Launcher launcher, View view, ToggleType type) {
        super(launcher);
        this.launcher = launcher;
        this.view = view;
        this.registered = false;
        // The tile view itself receives the clicks, so tapping anywhere on the tile, not only the
        // icon, flips the setting.
        this.view.setOnClickListener(this);
        this.view.setOnLongClickListener(this);
    }
    
    public final void setIcon(int resId) {
        ImageView iv = (ImageView) view.getTag();
        iv.setImageResource(resId);
    }
    
    public final void setIconAndLabel(int iconResId, int labelResId) {
        ImageView iv = (ImageView) view.findViewById(R.id.image_view);
        iv.setImageDrawable(launcher.getResources().getDrawable(iconResId));
        
        TextView tv = (TextView) view.findViewById(R.id.text_view);
        tv.setText(labelResId);
        
        // 先取出图标，方便以后使用
        view.setTag(iv);
    }
    
    protected abstract void register();
    
    protected abstract void unregister();
    
    public final void start() {
        // The flag keeps a second start from registering the same listener twice, and keeps a stop
        // with no start before it from unregistering a listener that was never registered.
        if (!registered) {
            register();
            registered = true;
        }
    }
    
    public final void stop() {
        if (registered) {
            unregister();
            registered = false;
        }
    }
    
}
