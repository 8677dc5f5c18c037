/*
 * Search field built from an inflated EditText and search icon, with a clear icon drawn as the
 * EditText's right compound drawable. The clear icon is shown while the text is not empty and is
 * removed when this container loses focus; lifting a finger over its area empties the field.
 * addTextWatcher lets AppListLayout filter as the user types. Every method except the constructors
 * needs onFinishInflate to have run first, since it sets editText.
 */
package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.stat.UmengUtils;

public class SearchEditText extends RelativeLayout implements TextWatcher,
		View.OnFocusChangeListener, View.OnTouchListener {

	private ImageView searchIcon;
	public EditText editText;
	private Drawable clearIcon;

	public SearchEditText(Context context) {
		super(context);
	}

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Keeps only the bottom drawable and clears left and top, so any left or top icon from the
	 * layout is dropped on the first call.
	 */
	private void updateClearIcon(boolean visible) {
		Drawable icon = visible ? clearIcon : null;
		editText.setCompoundDrawables(null, null, icon,
				editText.getCompoundDrawables()[3]);
	}

	public final void clear() {
		editText.setText("");
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		editText = (EditText) this.findViewById(R.id.edittext);
		searchIcon = (ImageView) this.findViewById(R.id.search_icon);
		searchIcon.setOnClickListener(new SearchFocusListener(this));

		Drawable[] drawables = editText.getCompoundDrawables();
		// Index 2 is the right drawable in left, top, right, bottom order. A bundled delete icon
		// is used when the layout sets none.
		clearIcon = drawables[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.applist_edittext_delete);
		}

		// Drawn at half the intrinsic size, 2 px lower; a 48×48 icon gets bounds (0, 2, 24, 26).
		clearIcon.setBounds(0, 2, clearIcon.getIntrinsicWidth() / 2,
				clearIcon.getIntrinsicHeight() / 2 + 2);

		updateClearIcon(false);
		// The focus listener is on this container, not the EditText, so onFocusChange follows the
		// container's focus.
		setOnFocusChangeListener(this);
		editText.addTextChangedListener(this);
		editText.setOnTouchListener(this);
	}

	public final void addTextWatcher(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			updateClearIcon(editText.getText().length() > 0);
		} else
			updateClearIcon(false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// do nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Logged each time the text becomes one character long, which includes deleting back down
		// to one.
		if (s.length() == 1) {
			UmengUtils.userEvent("click_search_applist");
		}
		updateClearIcon(s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// do nothing
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		editText.setCursorVisible(true);
		Drawable drawable = editText.getCompoundDrawables()[2];
		// 如果右边没有图片，不再处理
		if (drawable == null)
			return false;
		// 如果不是抬起事件，不再处理
		if (event.getAction() != MotionEvent.ACTION_UP)
			return false;

		// The hit zone is the full intrinsic width at the right edge: for a 600 px field and a 48
		// px icon, x from 552 to 600.
		boolean onClearIcon = event.getX() > editText.getWidth()
				- clearIcon.getIntrinsicWidth()
				&& event.getX() < editText.getWidth();

		if (onClearIcon) {
			editText.setText("");
		}
		// Returning false lets the EditText handle the touch as usual, placing the cursor and
		// taking focus.
		return false;
	}
}
