package com.zenlanor.bajlauncher.util;

import java.util.Locale;

import android.text.TextUtils;
import android.view.View;

/**
 * Layout facts that depend on the device's settings.
 */
public final class FeatureFlags {

	private FeatureFlags() {
	}

	/** True when the current locale is written right to left. */
	public static boolean isRtl() {
		return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
	}
}
