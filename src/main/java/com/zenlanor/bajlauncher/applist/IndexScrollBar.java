/*
 * Draws the letters of R.array.sidebar_list in a column and turns a touch into a letter, telling
 * SectionScroller to scroll and showing the letter in a popup view beside it. The height is split
 * into letters.length + 3 equal rows; letter i has its baseline at row i + 1 and the last three
 * rows stay blank. Lifting or cancelling the touch clears the highlight and hides the popup.
 */
package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

public class IndexScrollBar extends View {

	/**
	 * Static, so all instances share one array, and each constructor reloads it.
	 */
	private static String letters[] = null;
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	private int popupSize = 0;
	private int itemHeight;
	public SectionScroller listener;
	private TextView popupView;

	public IndexScrollBar(Context context) {
		super(context);
		loadLetters(context);
	}

	public IndexScrollBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadLetters(context);
	}

	public IndexScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		loadLetters(context);
	}

	private static void loadLetters(Context context) {
		letters = context.getResources().getStringArray(
				R.array.sidebar_list);
	}

	public final void setPopupView(TextView view) {
		popupView = view;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Example: a height of 870 with 26 letters gives 870 / 29 = 30 px rows and 18 px text.
		itemHeight = getHeight() / (letters.length + 3);
		int width = getWidth();
		paint.setTextSize(itemHeight * 3 / 5);

		for (int i = 0; i < letters.length; i++) {
			if (i == selectedIndex)
				paint.setColor(Color.WHITE);
			else
				paint.setColor(this.getResources().getColor(
						R.color.applist_scrollbar_textcolor));
			// Halving the width centers each letter.
			float x = width / 2 - paint.measureText(letters[i]) / 2;
			float y = itemHeight * (i + 1);
			canvas.drawText(letters[i], x, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelectedIndex = selectedIndex;
		final SectionScroller listener = this.listener;
		final int rowCount = letters.length + 3;
		// Example: y = 95 on that 870 px bar gives 95 / 870 * 29 = 3, so letters[3]. Touches in
		// the three blank rows or outside the view fall out of range and are ignored.
		final int index = (int) (y / getHeight() * rowCount);

		switch (action) {

		// Down and move events land here. Work happens only when the finger enters a different
		// letter, so moving within one letter does not scroll again.
		default:
			if (oldSelectedIndex != index && index >= 0 && index < letters.length) {
				if (listener != null)
					listener.scrollToSection(letters[index]);

				if (popupView != null) {
					popupView.setText(letters[index]);

					// The popup is sized once to a square as large as its larger measured side,
					// and the result is cached in popupSize.
					if (popupSize == 0) {
						popupSize = popupView.getMeasuredHeight();
						int measuredWidth = popupView.getMeasuredWidth();
						if (popupSize < measuredWidth)
							popupSize = measuredWidth;

						popupView.setWidth(popupSize);
						popupView.setHeight(popupSize);
						popupView.setGravity(Gravity.CENTER);
					}

					popupView.setVisibility(View.VISIBLE);

					float popupY = itemHeight * (index + 1);
					// 让 letterView尽量与选中字母中线对准效果
					popupY = popupY - popupView.getHeight() / 2;
					// setY stores y minus top as the translation, so adding getTop makes the popup
					// move by the letter's baseline minus half the popup height from where it was
					// laid out.
					popupY = popupY + popupView.getTop();
					popupView.setY(popupY);
				}

				selectedIndex = index;
				invalidate();
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			selectedIndex = -1;
			invalidate();
			if (popupView != null) {
				popupView.setVisibility(View.INVISIBLE);
			}
			break;

		}
		// Always true, so this view keeps getting the rest of the gesture.
		return true;
	}

}
