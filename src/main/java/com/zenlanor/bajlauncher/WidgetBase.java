package com.zenlanor.bajlauncher;

import android.util.Log;

/**
 * A widget of the launcher's own, placed on a page like an app widget: its layout is inflated
 * into a PopWidgetHostView that spans getSpanX() by getSpanY() cells. The launcher makes it from
 * its class name, so every subclass keeps a constructor without arguments.
 */
public abstract class WidgetBase {
	protected int spanX = 1;
	protected int spanY = 1;

	public abstract int getLayoutId();

	public int getSpanX() {
		return spanX;
	}

	public int getSpanY() {
		return spanY;
	}

	/** A widget of the named class, or null when there is no such WidgetBase. */
	static WidgetBase create(String className) {
		try {
			return (WidgetBase) Class.forName(className).newInstance();
		} catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
			Log.w("WidgetBase", "no launcher widget " + className, e);
			return null;
		}
	}
}
