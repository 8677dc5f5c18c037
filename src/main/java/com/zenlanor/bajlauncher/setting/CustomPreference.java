package com.zenlanor.bajlauncher.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.zenlanor.bajlauncher.R;

public class CustomPreference extends Preference {
	private boolean hidden = false;

	/**
	 * Unlike the other constructors, this one skips the DesktopSetting attributes, so hidden stays
	 * false.
	 */
	public CustomPreference(Context context) {
		super(context);
	}

	public CustomPreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomPreference(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.obtainStyledAttributes(
				attrs, R.styleable.DesktopSetting, defStyle, 0);

		// The isLast attribute sets hidden, defaulting to false. The TypedArray is recycled
		// afterwards.
		this.hidden = array.getBoolean(R.styleable.DesktopSetting_isLast, false);
		array.getResourceId(R.styleable.DesktopSetting_headIcon, 0);
		array.recycle();
	}

	protected void onBindView(View view) {
		super.onBindView(view);
		View imageView = view.findViewById(R.id.image_view);
		// Layouts without R.id.image_view are left alone. Otherwise hidden gives GONE and not hidden
		// gives VISIBLE.
		if (imageView != null) {
			imageView.setVisibility(this.hidden ? View.GONE : View.VISIBLE);
		}
	}
}
