/*
 * Hit-tests taps and long presses on list rows against the single icon under the finger, then
 * hands that icon to an ItemClickListener or ItemLongClickListener. pointToPosition is called
 * during the list's own touch handling and stores the touch point; onItemClick and onItemLongClick
 * run later and ask the row's CheckItemPosition tag which icon lies at that point. A hit shrinks
 * the icon to 0.9 scale, posts a runnable that restores the scale 200 ms later, and calls the
 * listener at once.
 */
package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenlanor.bajlauncher.AppInfo;
import com.zenlanor.bajlauncher.R;

/**
 * List view that turns a row click into a click on the one icon under the finger. Each row view
 * must carry a CheckItemPosition tag under R.id.tag_view_holder, or any click or long press throws.
 */
public class AllAppListView extends ListView implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	/**
	 * Last point passed to pointToPosition, in this list's coordinates; both click handlers
	 * hit-test with it.
	 */
	private int touchX;
	private int touchY;
	private ItemClickListener itemClickListener;
	private ItemLongClickListener itemLongClickListener;

	public AllAppListView(Context context) {
		super(context);
	}

	public AllAppListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AllAppListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public final void setItemClickListener(ItemClickListener l) {
		this.itemClickListener = l;
	}

	public final void setItemLongClickListener(ItemLongClickListener l) {
		this.itemLongClickListener = l;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering on attach replaces any AdapterView listener set on this list earlier, so
		// outside code must use setItemClickListener and setItemLongClickListener instead.
		this.setOnItemLongClickListener(this);
		this.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object tagObj = view.getTag(R.id.tag_view_holder);
		if (tagObj == null || !(tagObj instanceof CheckItemPosition))
			throw new RuntimeException(" your view should be set a Tag that is "
					+ "a CheckItemPosition ");

		CheckItemPosition item = (CheckItemPosition) tagObj;
		// Null means no icon is under the point. Otherwise slot 0 is the icon view, 1 the view to
		// drag, 2 the AppInfo and 3 an Integer index.
		Object objs[] = item.checkPosition(touchX, touchY);

		// Without a listener nothing is pressed or scaled, so a tap looks inert.
		if (objs != null && this.itemClickListener != null) {
			((View)objs[0]).setPressed(true);
			((View)objs[0]).setScaleX(0.9f);
			((View)objs[0]).setScaleY(0.9f);
			
			// The Handler is bound to the calling thread's looper, so the reset runs on the UI
			// thread after this handler returns.
			Handler handler = new Handler();
			handler.postDelayed(new ClickResetRunnable(this, objs), 200);

			// The listener is called before the 200 ms reset, while the icon is still shrunk.
			this.itemClickListener.onItemClick((View)objs[0], (AppInfo)objs[2]);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		Object tagObj = view.getTag(R.id.tag_view_holder);
		if (tagObj == null || !(tagObj instanceof CheckItemPosition))
			throw new RuntimeException(" your view should be set a Tag that is "
					+ "a CheckItemPosition ");

		CheckItemPosition item = (CheckItemPosition) tagObj;
		Object objs[] = item.checkPosition(touchX, touchY);

		if (objs != null && this.itemLongClickListener != null) {
			((View)objs[0]).setPressed(true);
			((View)objs[0]).setScaleX(0.9f);
			((View)objs[0]).setScaleY(0.9f);
			
			Handler handler = new Handler();
			handler.postDelayed(new LongClickResetRunnable(this, objs), 200);

			// Slot 1 becomes the drag source view and slot 3 the iconId that AppListLayout turns
			// into a drag offset.
			this.itemLongClickListener.startItemDrag((View)objs[0], (View)objs[1],
					(Integer)objs[3], (AppInfo)objs[2], touchX);
		}

		// Returning true even on a miss consumes the long press, so no item click follows it.
		return true;
	}

	// the method to receive the touch position, for in pointToPosition method
	// with the return index ,we can't get the real touch position
	@Override
	public int pointToPosition(int x, int y) {
		touchX = x;
		touchY = y;
		return super.pointToPosition(x, y);
	}
}
