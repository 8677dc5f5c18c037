package com.zenlanor.bajlauncher.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;

import com.zenlanor.bajlauncher.R;

public class CustomCheckPreference extends CheckBoxPreference {
	public CustomCheckPreference(Context context) {
		this(context, null);
	}

	/**
	 * Both shorter constructors end in the three-argument one, so the DesktopSetting attributes
	 * are always read, with null attrs when created from code.
	 */
	public CustomCheckPreference(Context context,
			AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomCheckPreference(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The TypedArray must be recycled once the DesktopSetting attributes have been read.
		TypedArray array = context.obtainStyledAttributes(
				attrs, R.styleable.DesktopSetting, defStyle, 0);

		array.getResourceId(R.styleable.DesktopSetting_headIcon, 0);
		array.recycle();
	}

	protected void onBindView(View view) {
		super.onBindView(view);
	}
}
