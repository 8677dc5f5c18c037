/*
 * Hosts the app drawer: a search box, an index bar, a list view and four adapters over the same
 * apps, namely a flat list, a sectioned list with icons and two grid-row adapters sorted in
 * opposite orders. onFinishInflate reads the saved mode and picks currentAdapter; ListTypePopup
 * later swaps it and saves the choice. setAppList, addApps and removeApps update all four
 * adapters, so a mode switch needs no reload, while typed text filters only the current one. A
 * long press on an icon starts a launcher drag with this layout as the source and hides the
 * pressed icon until onDrop.
 */
package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlanor.bajlauncher.AppInfo;
import com.zenlanor.bajlauncher.AppsCustomizePagedView;
import com.zenlanor.bajlauncher.CellTag;
import com.zenlanor.bajlauncher.DeleteDropTarget;
import com.zenlanor.bajlauncher.DragConstants;
import com.zenlanor.bajlauncher.DragDropController;
import com.zenlanor.bajlauncher.DragObject;
import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.Workspace;
import com.zenlanor.bajlauncher.util.BitmapUtils;

import java.util.ArrayList;

public class AppListLayout extends RelativeLayout implements
TextWatcher, AppsCustomizePagedView,
		ItemClickListener, ItemLongClickListener {

	AllAppListView listView;
	SearchEditText searchBox;
	SectionedAppAdapter appIconAdapter;
	FlatAppAdapter appListAdapter;
	GridRowAdapter descendingAdapter;
	GridRowAdapter ascendingAdapter;
	BaseAppListAdapter currentAdapter;
	/**
	 * Values 1 to 4: 1 flat list, 2 sectioned list with icons, 3 descendingAdapter, 4
	 * ascendingAdapter.
	 */
	int listType = 1; // 1.normal 2.with icon
	public View headerView;
	View indexBarContainer;
	private TextView indexLetterView;
	private IndexScrollBar indexScrollBar;
	private ImageView listTypeButton;
	public ListTypePopup typePopup;

	public AppListLayout(Context context) {
		this(context, null);
	}

	public AppListLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AppListLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setPadding(0, 0, 0, 0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * The drag image is drawn from pic, which must be an ImageView whose tag is a CellTag.
	 * dragView is hidden and stays hidden until onDrop shows it again.
	 */
	@Override
	public final void startItemDrag(View dragView, View pic, int iconId,
			AppInfo itemInfo, int x) {
		if (itemInfo != null) {
			if (pic.getTag() == null || !(pic.getTag() instanceof CellTag))
				throw new RuntimeException(
						"  target preview view need a  tag that is a ItemInfo ");

			// The context must be a Launcher; any other context makes this cast throw
			// ClassCastException.
			Launcher launcher = (Launcher) this.getContext();
			if (launcher != null) {
				pendingDragView = dragView;
				pendingDragView.setVisibility(View.INVISIBLE);

				launcher.onAppListDragStart();
				Workspace workspace = launcher.getWorkspace();

				Drawable drawable = ((ImageView) pic).getDrawable();
				// Bitmap.createBitmap throws IllegalArgumentException when the drawable reports an
				// intrinsic width or height of zero or less.
				Bitmap bitmap = Bitmap.createBitmap(
						drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas();
				canvas.setBitmap(bitmap);
				canvas.save();
				BitmapUtils.drawToBitmap(drawable, bitmap, 0, 0,
						drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				canvas.restore();
				canvas.setBitmap(null);
				// A second bitmap of the same size. The workspace receives this copy and the drag
				// controller receives the original, and both are recycled once their calls return.
				Bitmap bitmapCopy = Bitmap.createScaledBitmap(bitmap,
						bitmap.getWidth(), bitmap.getHeight(),
						false);
				// An iconId of 0 gives no offset; any other value becomes an x offset, so iconId 2
				// gives Point(2, 0).
				Point iconOffset = (iconId == 0) ? null : new Point(iconId, 0);
				
				workspace.onDragStartedWithItem(itemInfo, bitmapCopy, false);
				launcher.getDragController().startDrag(pic, bitmap, this, itemInfo,
						DragConstants.ACTION_COPY, iconOffset, 1.0f);

				bitmapCopy.recycle();
				bitmap.recycle();
				
				Handler handler = new Handler();
				// After 300 ms, SnapToListPageRunnable scrolls the workspace to the page that
				// holds this layout.
				handler.postDelayed(new SnapToListPageRunnable(this, launcher), 300);
			}
		}
	}

	@Override
	public final float getDragScale() {
		return 0;
	}

	@Override
	public final boolean isDragging() {
		return false;
	}

	@Override
	public final boolean supportsRemove() {
		return false;
	}

	@Override
	public final void cancelDrag() {

	}
	/**
	 * Holds one entry at a time: a second drag started before onDrop replaces it, and the earlier
	 * view stays invisible.
	 */
	private View pendingDragView = null;

	@Override
	public final void onDrop(View target, DragObject dragObject,
			boolean success, boolean isremove) {
		// Dropping on the delete target undoes the external drag. Whatever the target, the
		// hidden entry becomes visible again.
		if (target instanceof DeleteDropTarget) {
			((Launcher) getContext()).getWorkspace().cancelExternalDrag();
		}

		dragObject.deferDragViewCleanup = false;
		
		if (pendingDragView != null) {
			pendingDragView.setVisibility(View.VISIBLE);
			pendingDragView = null;
		}
	}

	@Override
	public final boolean isDropEnabled() {
		return true;
	}

	/**
	 * The view shows as pressed even when the launch is skipped because the context or AppInfo is
	 * null.
	 */
	@Override
	public final void onItemClick(View view, AppInfo itemInfo) {
		view.setPressed(true);
		Launcher launcher = (Launcher) this.getContext();
		if (launcher == null || itemInfo == null)
			return;
		
		launcher.launchApp(view, itemInfo.getIntent(), null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Written by ListTypePopup under the same file name and key. When nothing is saved, 2
		// selects the sectioned icon list.
		SharedPreferences sharedPref = this.getContext().getSharedPreferences(
				"listTypeConfig", Context.MODE_PRIVATE);
		listType = sharedPref.getInt("key", 2);
		indexScrollBar = (IndexScrollBar) findViewById(R.id.sidebar);
		indexLetterView = (TextView) findViewById(R.id.dialog);

		listView = (AllAppListView) findViewById(R.id.country_lvcountry);
		searchBox = (SearchEditText) findViewById(R.id.filter_edit);
		listTypeButton = (ImageView) findViewById(R.id.change_show_mode);
		// Same view as indexScrollBar (both R.id.sidebar), so hiding the container hides the bar
		// itself.
		indexBarContainer = findViewById(R.id.sidebar);
		headerView = findViewById(R.id.shadow);
		indexScrollBar.setPopupView(indexLetterView);

		appListAdapter = new FlatAppAdapter(this.getContext());
		appIconAdapter = new SectionedAppAdapter(this.getContext());
		// GridRowAdapter sorts ascending for argument 3 and descending otherwise, so these
		// arguments do not match the listType numbers that pick each adapter.
		ascendingAdapter = new GridRowAdapter(this.getContext(), 3);
		descendingAdapter = new GridRowAdapter(this.getContext(), 4);

		View contentView = LayoutInflater.from(this.getContext()).inflate(
				R.layout.applist_choose_listtype, null);
		typePopup = new ListTypePopup(this, contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		switch (listType) {
		case 1:
			currentAdapter = appListAdapter;
			break;
		case 2:
			currentAdapter = appIconAdapter;
			break;
		case 3:
			// Grid modes show neither the index bar nor the header. 3 is the compact (descending)
			// mode and 4 the wide (ascending) one, as ListTypePopup saves them.
			indexBarContainer.setVisibility(View.GONE);
			currentAdapter = descendingAdapter;
			headerView.setVisibility(View.GONE);
			break;
		case 4:
			indexBarContainer.setVisibility(View.GONE);
			headerView.setVisibility(View.GONE);
			currentAdapter = ascendingAdapter;
			break;
		default:
			break;
		}

		// Touches on the index bar reach this layout through SectionScroller.
		indexScrollBar.listener = new SectionScroller(this);
		searchBox.addTextWatcher(this);
		listTypeButton.setOnClickListener(new ListTypeButtonListener(this));
		listView.setItemClickListener(this);
		listView.setItemLongClickListener(this);
	}

	private Rect hitRect = null;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While the mode popup is showing, any touch only dismisses it; returning true keeps
		// children from seeing that event.
		if (typePopup != null && typePopup.isShowing()) {
			typePopup.dismiss();
			return true;
		}
		if (hitRect == null) {
			hitRect = new Rect();
		}

		// getHitRect gives bounds in the search box's parent coordinates, which match ev only
		// while the search box is a direct child of this layout.
		searchBox.getHitRect(hitRect);
		// a touch outside the search box closes the soft keyboard
		if (!hitRect.contains((int) ev.getX(), (int) ev.getY())) {
			InputMethodManager imm = (InputMethodManager) this.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
			imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
			searchBox.editText.setCursorVisible(false);
		}

		// The layout never intercepts otherwise, so list and search box still receive every touch.
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only the visible adapter is filtered. A mode switch clears the search box, so no other
		// adapter is left holding a stale filter.
		currentAdapter.filter(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * All four adapters are filled so that any later mode switch has data. filter("") after
	 * setAdapter makes the current adapter show every entry.
	 */
	public final void setAppList(ArrayList<AppInfo> apps) {
		appListAdapter.addApps(apps);
		appIconAdapter.addApps(apps);
		descendingAdapter.addApps(apps);
		ascendingAdapter.addApps(apps);
		listView.setAdapter(currentAdapter);
		currentAdapter.filter("");
	}

	/**
	 * No setAdapter call here, so the list view shows nothing until setAppList or a mode switch
	 * has bound an adapter.
	 */
	public final void addApps(ArrayList<AppInfo> apps) {
		appListAdapter.appendApps(apps);
		appIconAdapter.appendApps(apps);
		ascendingAdapter.appendApps(apps);
		descendingAdapter.appendApps(apps);
		currentAdapter.filter("");
	}

	public final void removeApps(ArrayList<AppInfo> apps) {
		appListAdapter.removeApps(apps);
		appIconAdapter.removeApps(apps);
		ascendingAdapter.removeApps(apps);
		descendingAdapter.removeApps(apps);
		currentAdapter.filter("");
	}
}
