/*
 * Shows installable app widgets and shortcut activities as a horizontally paged grid and starts
 * dragging an item onto the launcher. setItems filters and stores the items, refreshPages and
 * syncPages build one grid page per columns*rows items, and syncPageItems fills a page with item
 * views. Previews for those views are made by background tasks (prepareLoadPreviewsTask,
 * loadPreviewsInBackground) and applied on the UI thread by onSyncPreviewPageItems. A short press
 * on a widget copies it into mPendingWidget, and a following long click uses that pending widget
 * to build the drag image; onDrop or cleanUpShortPress later clears the pending state. setLauncher
 * has to come before setItems, because the span checks and the preview loader read mLauncher.
 */
package com.zenlanor.bajlauncher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.zenlanor.bajlauncher.util.FeatureFlags;

import java.util.ArrayList;
import java.util.Iterator;

public class AppWidgetPager extends PagedView implements View.OnLongClickListener,
		AppsCustomizePagedView, DragSourceListener {
	private static final String TAG = "AppWidgetPager";
	/**
	 * Mixed list of AppWidgetProviderInfo and ResolveInfo entries in display order; item i is
	 * shown on page i / (columns * rows).
	 */
	private ArrayList mWidgets;
	/**
	 * Preview tasks still queued or running; their pages also drive getPreviewDistance and the
	 * thread priorities.
	 */
	private ArrayList mPendingPreviews;
	Launcher mLauncher;
	private DragLayer mDragLayer;
	private final LayoutInflater mInflater;
	private final PackageManager mPackageManager;
	private int mContentWidth;
	private int mContentHeight;
	private int mPageOffsetX;
	private int mCellGapX;
	private int mCellGapY;
	private int mColumns;
	private int mRows;
	private int mPageCount;

	private WidgetPreviewLoader mWidgetPreviewLoader;
	/**
	 * mLayoutPending records a refresh asked for while mLayoutDeferred was set, so
	 * setDeferLayout(false) can run it once.
	 */
	private boolean mLayoutPending;
	private boolean mLayoutDeferred;
	private PageChangeListener mPageChangeListener;
	
	/**
	 * Set by the first accepted long click and reset on ACTION_DOWN, so only one drag starts per
	 * touch gesture.
	 */
	private boolean mLongPressed;

	private final IconCache mIconCache;
	/**
	 * Reused for drawing shortcut drag images; onLongClick detaches its bitmap again after each
	 * use.
	 */
	private final Canvas mCanvas;

	private PagedViewCellLayout mLayout;

	/**
	 * mPendingType is one of the PENDING_WIDGET_ constants, or -1 when nothing is pending;
	 * clearPendingWidget uses it to choose what to undo.
	 */
	int mPendingWidgetId;
	int mPendingType;
	private static final int PENDING_WIDGET_ADD = 0;
	static final int PENDING_WIDGET_ALLOCATE = 1;
	static final int PENDING_WIDGET_BIND = 2;
	private WidgetItemInfo mPendingWidget;

	private Runnable mBindRunnable;

	public AppWidgetPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		mBindRunnable = null;
		mPendingType = -1;
		mPendingWidgetId = -1;
		mPendingWidget = null;

		mInflater = LayoutInflater.from(context);
		mPackageManager = context.getPackageManager();
		mPendingPreviews = new ArrayList();
		mWidgets = new ArrayList();
		mIconCache = LauncherAppState.getInstance().getIconCache();
		mCanvas = new Canvas();
		// Grid size comes from the view's attributes, defaulting to 3 columns by 1 row.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AppWidgetPager, 0, 0);
		mColumns = a.getInt(R.styleable.AppWidgetPager_widgetCountX, 3);
		mRows = a.getInt(R.styleable.AppWidgetPager_widgetCountY, 1);
		a.recycle();

		DeviceProfile grid = LauncherAppState.getInstance()
				.getDeviceProfile();
		// The device profile's widget gap is used for both horizontal and vertical spacing, which
		// syncPageItems subtracts from the page size.
		mCellGapX = mCellGapY = grid.widgetGapPx;
		mLayout = new PagedViewCellLayout(getContext());
	}

	/**
	 * Keeps only the pending tasks whose page lies within the associated page bounds of
	 * currentPage, and gives those a fresh priority. It then queues a task for page. The
	 * background step sleeps 200 ms per unit of preview distance, so distance 2 waits 400 ms and
	 * nearer pages get their previews first.
	 */
	static void prepareLoadPreviewsTask(AppWidgetPager pager, int page, ArrayList items,
			int maxImageWidth, int maxImageHeight, int cellCountX) {
		// Drop the running tasks for pages that are no longer close to the current page
		Iterator iterator = pager.mPendingPreviews.iterator();
		// Tasks whose page is within the bounds around the current page are kept and
		// re-prioritised; every other task is cancelled and removed from the list.
		while (iterator.hasNext()) {
			LoadPreviewTask task = (LoadPreviewTask) iterator.next();
			int taskPage = task.page;
			if (taskPage >= pager.getAssociatedLowerPageBound(pager.currentPage)
					&& taskPage <= pager.getAssociatedUpperPageBound(pager.currentPage)) {
				task.setThreadPriority(pager.getPreviewPriority(taskPage));
				continue;
			}
			task.cancel(false);
			iterator.remove();
		}

		// Distance is taken before the new task joins the list. With current page 0 and a pending
		// task for page 1, page 2 gives 2 - 1 = 1, so it sleeps 200 ms.
		int sleepMs = Math.max(0, pager.getPreviewDistance(page) * 200);
		PreviewRequest request = new PreviewRequest(page, items, maxImageWidth,
				maxImageHeight, new PreviewBackgroundRunnable(pager, sleepMs),
				new PreviewPostRunnable(pager), pager.getPreviewLoader());
		LoadPreviewTask task = new LoadPreviewTask(page,
				PreviewTaskType.LoadWidgetPreviewData);
		task.setThreadPriority(pager.getPreviewPriority(page));
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new PreviewRequest[] { request });
		// Adding the task to the list lets later calls to cancelPreviews and getPreviewDistance
		// see it.
		pager.mPendingPreviews.add(task);
	}

	static void onSyncPreviewPageItems(AppWidgetPager pager, PreviewRequest data,
			boolean immediate) {
		try {
			// Preview i goes to child i, because loadPreviewsInBackground appends images in item
			// order; children that are missing are skipped.
			PagedViewGridLayout layout = (PagedViewGridLayout) pager.getPageAt(data.page);
			int count = data.items.size();
			for (int i = 0; i < count; i++) {
				PagedViewWidget widget = (PagedViewWidget) layout.getChildAt(i);
				if (widget != null) {
					Bitmap preview = (Bitmap) data.generatedImages.get(i);
					widget.applyPreview(new PhotoDrawable(preview));
				}
			}

			// Only keep hardware layers on the visible pages and the page next to them
			int childCount = pager.getChildCount();
			pager.getVisiblePages(pager.mTempVisiblePagesRange);
			int leftPage = pager.mTempVisiblePagesRange[0];
			int rightPage = pager.mTempVisiblePagesRange[1];
			int forcedPage = -1;
			// With one visible page, the next page (or the previous one at the end) is forced to
			// keep a layer too. With 5 pages and only page 2 visible, pages 2 and 3 keep hardware
			// layers; with only page 4 visible, pages 3 and 4 do.
			if (leftPage == rightPage) {
				if (rightPage < childCount - 1) {
					forcedPage = rightPage + 1;
					rightPage = forcedPage;
				} else if (leftPage > 0) {
					forcedPage = leftPage - 1;
					leftPage = forcedPage;
				}
			} else {
				forcedPage = leftPage + 1;
			}
			// Layers are removed everywhere outside the range first, then set inside it, and
			// setLayerType is skipped for pages that already have one.
			for (int i = 0; i < childCount; i++) {
				View page = pager.getPageAt(i);
				if (leftPage > i || i > rightPage
						|| i != forcedPage && !pager.shouldDrawChild(page)) {
					page.setLayerType(View.LAYER_TYPE_NONE, null);
				}
			}
			for (int i = 0; i < childCount; i++) {
				View page = pager.getPageAt(i);
				if (leftPage <= i && i <= rightPage
						&& (i == forcedPage || pager.shouldDrawChild(page))
						&& page.getLayerType() != View.LAYER_TYPE_HARDWARE) {
					page.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				}
			}

			for (LoadPreviewTask task : (ArrayList<LoadPreviewTask>) pager.mPendingPreviews) {
				task.setThreadPriority(pager.getPreviewPriority(task.page));
			}
		} finally {
			// In finally, so the request is cleaned up even if a page cast or preview fails.
			data.cleanup(false);
		}
	}

	static void loadPreviewsInBackground(AppWidgetPager pager, LoadPreviewTask task,
			PreviewRequest data) {
		if (task != null) {
			task.syncThreadPriority();
		}
		ArrayList items = data.items;
		ArrayList images = data.generatedImages;
		int count = items.size();
		// Cancellation is checked before each item, so a cancelled task stops partway and leaves
		// fewer images than items.
		for (int i = 0; i < count; i++) {
			if (task != null) {
				if (task.isCancelled()) {
					return;
				}
				task.syncThreadPriority();
			}
			images.add(pager.getPreviewLoader().getPreview(items.get(i)));
		}
	}

	/**
	 * The page shows items page * n up to min((page + 1) * n, size), where n = columns * rows.
	 * With 3 x 1, page 2 shows items 6 to 8. Cell width example: content 1000, padding 20 + 20,
	 * gap 10, 3 columns gives (1000 - 40 - 20) / 3 = 313 after integer division.
	 */
	@Override
	public final void syncPageItems(int page, boolean immediate) {
		int numItemsPerPage = mColumns * mRows;
		ArrayList items = new ArrayList();
		int maxWidgetWidth = (mContentWidth - mPageLayoutPaddingLeft - mPageLayoutPaddingRight
				- (mColumns - 1) * mCellGapX)
				/ mColumns;
		int maxWidgetHeight = (mContentHeight - mPageLayoutPaddingTop - mPageLayoutPaddingBottom
				- (mRows - 1) * mCellGapY)
				/ mRows;

		for (int j = numItemsPerPage * page, start = j; j < Math.min(start
				+ numItemsPerPage, mWidgets.size()); j++) {
			items.add(mWidgets.get(j));
		}

		PagedViewGridLayout layout = (PagedViewGridLayout) getPageAt(page);
		// The column count is recomputed on each sync, before children are added.
		layout.setColumnCount(layout.computeColumnCount());

		for (int i = 0; i < items.size(); i++) {
			Object rawItem = items.get(i);
			PagedViewWidget widget = (PagedViewWidget) mInflater.inflate(
					R.layout.apps_customize_widget, layout, false);
			// Widget entries get a WidgetItemInfo tag with their minimum span and a drag-source
			// listener; shortcut entries get an AppShortcutInfo tag with a component name built
			// from the activity.
			if (rawItem instanceof AppWidgetProviderInfo) {
				AppWidgetProviderInfo info = ((AppWidgetProviderInfo) rawItem);
				WidgetItemInfo itemInfo = new WidgetItemInfo(info, null, null);
				int[] size = Launcher.calculateMinSpan(mLauncher, info);
				itemInfo.spanX = size[0];
				itemInfo.spanY = size[1];
				// The widget is placed at its minimum span and resizes no smaller.
				itemInfo.minSpanX = size[0];
				itemInfo.minSpanY = size[1];

				widget.setup(info, -1, size, getPreviewLoader());
				widget.setTag(itemInfo);
				widget.setDragSourceListener(this);
			} else if (rawItem instanceof ResolveInfo) {
				ResolveInfo info = (ResolveInfo) rawItem;
				ItemInfo itemInfo = new AppShortcutInfo(info.activityInfo);
				itemInfo.itemType = 1;
				itemInfo.componentName = new ComponentName(
						info.activityInfo.packageName, info.activityInfo.name);
				widget.setup(mPackageManager, info, getPreviewLoader());
				widget.setTag(itemInfo);
			}

			widget.setOnLongClickListener(this);
			// x is the column and y the row. Item 4 with 3 columns lands in column 1, row 1.
			// The first spec passed to GridLayout.LayoutParams is the row spec, the second the
			// column spec.
			int x = i % mColumns;
			int y = i / mColumns;
			GridLayout.Spec rowSpec, columnSpec;

			if (FeatureFlags.isRtl()) {
				rowSpec = GridLayout.spec(y, GridLayout.START);
				columnSpec = GridLayout.spec(x, GridLayout.TOP);
			} else {
				rowSpec = GridLayout.spec(y, GridLayout.LEFT);
				columnSpec = GridLayout.spec(x, GridLayout.TOP);
			}
			GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec,
					columnSpec);
			lp.width = maxWidgetWidth;
			lp.height = maxWidgetHeight;
			lp.setGravity(Gravity.TOP | Gravity.START);
			// Gaps go only between cells, so a row uses columns * width + (columns - 1) * gap,
			// which matches the cell width computed above.
			if (x > 0) {
				lp.leftMargin = mCellGapX;
			}
			if (y > 0) {
				lp.topMargin = mCellGapY;
			}

			layout.addView(widget, lp);
		}

		// Follow-up work waits until the page has been laid out; the runnable gets the cell size,
		// the page and its item sublist.
		layout.afterLayout(new PageLayoutRunnable(this, maxWidgetWidth,
				maxWidgetHeight, layout, immediate, page, items));
	}

	@Override
	public final void onShortPress(View view) {
		// A newer short press replaces the earlier pending widget, and whatever was posted for it
		// is undone first.
		if (mPendingWidget != null) {
			clearPendingWidget(false);
		}

		// Works on a copy of the tag, so changes made while pending do not touch the item view.
		mPendingWidget = new WidgetItemInfo((WidgetItemInfo) view.getTag());
		WidgetItemInfo item = mPendingWidget;
		AppWidgetProviderInfo info = item.providerInfo;
		Bundle bundle = null;
		// Size options are only built from API 17 on; on older versions the bundle stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			AppWidgetResizeFrame.getWidgetSizeRanges(mLauncher, item.spanX, item.spanY, tempRect);
			Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(mLauncher,
					item.componentName, null);

			float density = getResources().getDisplayMetrics().density;
			// Padding is turned from pixels into dips. At density 2, padding of 8 + 8 px gives 8
			// dips, which is taken off the tempRect sizes (left and top are the minimums, right
			// and bottom the maximums).
			int xPaddingDips = (int) ((padding.left + padding.right) / density);
			int yPaddingDips = (int) ((padding.top + padding.bottom) / density);

			// Pre-fill the values we know that we can
			bundle = new Bundle();
			bundle.putInt(
					AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,
					tempRect.left - xPaddingDips);
			bundle.putInt(
					AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT,
					tempRect.top - yPaddingDips);
			bundle.putInt(
					AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH,
					tempRect.right - xPaddingDips);
			bundle.putInt(
					AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT,
					tempRect.bottom - yPaddingDips);
		}
		// Widgets that have a configuration activity only keep the options. Others post the
		// configure and bind runnables at once, and clearPendingWidget can take those runnables
		// off the queue again.
		if (info.configure != null) {
			// Keep the size options for the configuration step
			item.bindOptions = bundle;
		} else {
			mPendingType = PENDING_WIDGET_ADD;
			mConfigureRunnable = new ConfigureWidgetRunnable(this, bundle, item);
			post(mConfigureRunnable);
			mBindRunnable = new BindWidgetRunnable(this, info, item);
			post(mBindRunnable);
		}
	}

	/**
	 * Acts only when the drag did not end in a fling to delete. If the drop succeeded on the
	 * workspace, a delete target or a folder, folders are closed; otherwise completion is handed
	 * to the drag controller. Resetting dragInProgress lets cleanUpShortPress clear pending state
	 * again.
	 */
	@Override
	public final void onDrop(View v, DragObject d, boolean isFlingToDelete,
			boolean success) {
		if (!isFlingToDelete) {
			if (success
					&& (v == mLauncher.getWorkspace()
							|| v instanceof DeleteDropTarget || v instanceof Folder)) {
				mLauncher.closeFolders(false);
			} else {
				// A drop that failed or landed elsewhere finishes through the drop handler
				// runnable; a successful drop on the workspace, a delete target or a folder just
				// closes folders.
				mLauncher.getDragController().setDropHandler(true, new DropCompleteRunnable(this));
			}
			// success is passed as the cancel argument, so after a successful drop the allocated
			// widget id and views are kept.
			clearPendingWidget(success);
			dragInProgress = false;
			mLauncher.getWorkspace().updateAfterDrop(mDragLayer.getViewBounds());
		}
	}

	public final void setLauncher(Launcher launcher, DragLayer dragLayer) {
		mLauncher = launcher;
		mDragLayer = dragLayer;
	}

	public final void setPageChangeListener(PageChangeListener listener) {
		mPageChangeListener = listener;
	}

	public final void setItems(ArrayList list) {
		LauncherAppState app = LauncherAppState.getInstance();
		DeviceProfile grid = app.getDeviceProfile();

		// The old list is replaced as a whole; pages are rebuilt by refreshPages at the end.
		mWidgets.clear();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (obj instanceof AppWidgetProviderInfo) {
				AppWidgetProviderInfo info = (AppWidgetProviderInfo) obj;
				// Only widget entries are filtered; other entries are added unchecked. The label
				// is trimmed on the caller's object itself.
				if (!app.isWidgetAllowed(info.provider)) {
					continue;
				}
				info.label = info.label.trim();
				if (info.minWidth <= 0 || info.minHeight <= 0) {
					Log.e(TAG,
							"Widget "
									+ info.provider
									+ " has invalid dimensions ("
									+ info.minWidth + ", " + info.minHeight
									+ ")");
					continue;
				}

				int[] minSpan = Launcher.calculateMinSpan(this.mLauncher, info);
				int[] maxSpan = Launcher.calculateMaxSpan(this.mLauncher, info);
				// The smaller of the min and max span must fit the grid. On a 4 x 4 grid, min span
				// 5 x 1 with max span 3 x 1 still fits, because min(5, 3) = 3.
				if (Math.min(minSpan[0], maxSpan[0]) > grid.numColumns
						|| Math.min(minSpan[1], maxSpan[1]) > grid.numRows) {
					Log.e(TAG, "Widget " + info.provider
							+ " can not fit on this device ("
							+ info.minWidth + ", "
							+ info.minHeight + ")");
					continue;
				}
			}

			mWidgets.add(obj);
		}
		refreshPages();
	}

	public final void setDeferLayout(boolean defer) {
		if (defer) {
			mLayoutDeferred = true;
			return;
		}
		mLayoutDeferred = false;
		if (mLayoutPending) {
			refreshPages();
		}
	}

	private void refreshPages() {
		// While deferred, the refresh is only recorded and setDeferLayout(false) runs it later.
		if (mLayoutDeferred) {
			mLayoutPending = true;
			return;
		}
		updatePageCount();
		// Before the first measure there is no content size, so only a layout is requested;
		// onMeasure then marks the data ready.
		if (isDataReady()) {
			cancelPreviews();
			invalidatePageData();
		} else {
			requestLayout();
		}
		mLayoutPending = false;
	}

	private void cancelPreviews() {
		Iterator i = mPendingPreviews.iterator();
		while (i.hasNext()) {
			LoadPreviewTask task = ((LoadPreviewTask) i.next());
			task.cancel(false);
			i.remove();
			// Each cancelled page is reset, so the next sync can fill it again; the instanceof
			// test skips any page that is not a grid page.
			PreviewRequest.set(task.page, true);
			View page = getPageAt(task.page);
			if (page instanceof PagedViewGridLayout)
				((PagedViewGridLayout) page).reset();
		}
	}

	private void updatePageCount() {
		// Rounds up: 7 items at 3 x 1 give ceil(7 / 3) = 3 pages, and 0 items give 0 pages.
		mPageCount = (int) Math
				.ceil((float) mWidgets.size() / (mColumns * mRows));
	}

	/**
	 * This view is a drag source only: it never drags itself, takes no drops and supports no
	 * removal.
	 */
	@Override
	public final boolean isDragging() {
		return false;
	}

	@Override
	public final float getDragScale() {
		return 0.0F;
	}

	@Override
	public final void cancelDrag() {
	}

	@Override
	public final boolean isDropEnabled() {
		return false;
	}

	@Override
	public final boolean supportsRemove() {
		return false;
	}

	@Override
	public final void syncPages() {
		// Every page is rebuilt empty at content size; its items are added later by syncPageItems.
		removeAllViews();

		cancelPreviews();
		for (int i = 0; i < mPageCount; i++) {
			PagedViewGridLayout layout = new PagedViewGridLayout(
					getContext(), mColumns, mRows);
			int heightSpec = MeasureSpec.makeMeasureSpec(
					mContentHeight, MeasureSpec.AT_MOST);
			int widthSpec = MeasureSpec.makeMeasureSpec(
					mContentWidth, MeasureSpec.AT_MOST);
			layout.setMinimumWidth(mContentWidth);
			layout.measure(widthSpec, heightSpec);
			addView(layout, new PagedViewGridLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			layout.requestLayout();
		}
	}

	@Override
	protected final void notifyPageSwitchListener() {
		super.notifyPageSwitchListener();
		if (mPageChangeListener != null) {
			// Page 0 is checked first, so a single page counts as the first page.
			if (currentPage == 0)
				mPageChangeListener.onFirstPageShown();
			else if (currentPage == (getChildCount() - 1))
				mPageChangeListener.onLastPageShown();
			else
				mPageChangeListener.onMiddlePageShown();
		}
	}

	@Override
	protected final int getChildOffset() {
		return mPageOffsetX;
	}

	@Override
	public final void cleanUpShortPress() {
		// While a drag from a long click is running, the pending widget is still needed, so it is
		// kept.
		if (dragInProgress) {
			return;
		}
		clearPendingWidget(false);
	}
	
	private Runnable mConfigureRunnable = null;
	private boolean dragInProgress;
	private Rect tempRect = new Rect();

	private void clearPendingWidget(boolean cancel) {
		// With cancel false, what the pending type set up is undone: posted runnables are removed,
		// an allocated widget id is deleted, and a bound host view is taken off the workspace. The
		// fields are reset in both cases.
		if (!cancel) {
			WidgetItemInfo oldPendingWidget = mPendingWidget;
			mPendingWidget = null;
			if (mPendingType == PENDING_WIDGET_ADD) {
				removeCallbacks(mConfigureRunnable);
				removeCallbacks(mBindRunnable);
			} else if (mPendingType == PENDING_WIDGET_ALLOCATE) {
				if (mPendingWidgetId != -1) {
					mLauncher.getWidgetHost().deleteAppWidgetId(
							mPendingWidgetId);
				}
				removeCallbacks(mBindRunnable);
			} else if (mPendingType == PENDING_WIDGET_BIND) {
				if (mPendingWidgetId != -1) {
					mLauncher.getWidgetHost().deleteAppWidgetId(
							mPendingWidgetId);
				}
				AppWidgetHostView hostView = oldPendingWidget.boundWidget;
				mLauncher.getWorkspace().removeView(hostView);
			}
		}
		mPendingType = -1;
		mPendingWidgetId = -1;
		mPendingWidget = null;
		PagedViewWidget.resetShortPressTarget();
	}

	final int getPreviewPriority(int page) {
		int dist = getPreviewDistance(page);
		// Distance 0 gives priority 1; any greater distance gives 19.
		return (dist > 0) ? ((dist <= 1) ? 19 : 19) : 1;
	}

	final int getPreviewDistance(int page) {
		// Measured from nextPage while a page scroll target is set, otherwise from the current
		// page. The subtraction below never makes the result negative.
		int middlePage = (nextPage >= 0) ? nextPage : currentPage;
		// With no pending tasks, minDistance stays at Integer.MAX_VALUE and every page gets
		// distance 0. With middle page 2 and tasks on pages 3 and 5, page 0 gets 2 - 1 = 1.
		int minDistance = Integer.MAX_VALUE;
		Iterator iterator = mPendingPreviews.iterator();
		while (iterator.hasNext()) {
			LoadPreviewTask task = (LoadPreviewTask) iterator.next();
			minDistance = Math.min(minDistance, Math.abs(task.page - middlePage));
		}
		int distance = Math.abs(page - middlePage);
		distance -= Math.min(distance, minDistance);
		return distance;
	}

	final WidgetPreviewLoader getPreviewLoader() {
		// Created lazily, the first time it is used, from mLauncher.
		if (mWidgetPreviewLoader == null) {
			mWidgetPreviewLoader = new WidgetPreviewLoader(mLauncher);
		}
		return mWidgetPreviewLoader;
	}

	private void updateLongPressState(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// A new gesture clears the long-press flag, so onLongClick can start a drag again.
		case MotionEvent.ACTION_DOWN:
			mLongPressed = false;
			break;

		case MotionEvent.ACTION_MOVE:
			if (touchState != TOUCH_STATE_SCROLLING)
				mLongPressed |= false;
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		updateLongPressState(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		updateLongPressState(ev);
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		// Set up the page dimensions once, as soon as there are items to show
		if (!isDataReady() && !mWidgets.isEmpty()) {
			setDataIsReady();
			setMeasuredDimension(widthSpecSize, heightSpecSize);
			mLayout.setPadding(mPageLayoutPaddingLeft, mPageLayoutPaddingTop,
					mPageLayoutPaddingRight, mPageLayoutPaddingBottom);

			updatePageCount();
			// Content size is the measured size minus this view's padding, and every page and cell
			// size is derived from it.
			mContentWidth = getMeasuredWidth() - getPaddingLeft()
					- getPaddingRight();
			mContentHeight = getMeasuredHeight() - getPaddingTop()
					- getPaddingBottom();
			// Needs a parent that is an OverviewPanel and FrameLayout layout params, or these
			// casts throw.
			mPageOffsetX = getPaddingLeft() + ((ViewGroup) getParent()).getPaddingLeft()
					+ ((FrameLayout.LayoutParams) getLayoutParams()).leftMargin;

			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
					mContentWidth, MeasureSpec.AT_MOST);
			int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
					mContentHeight, MeasureSpec.AT_MOST);
			mLayout.measure(childWidthMeasureSpec, childHeightMeasureSpec);

			setPageOffsets(0, ((OverviewPanel) getParent())
					.getContentOffset());
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (changedView == this) {
			if (mPageChangeListener != null) {
				mPageChangeListener.updateEdgeState(currentPage == 0,
						currentPage == (getChildCount() - 1));
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Long clicks are ignored outside touch mode, during a page scroll, when dragging is not
		// allowed or is blocked, or while the workspace is hidden.
		if (v.isInTouchMode() == false)
			return false;
		if (nextPage != INVALID_PAGE)
			return false;
		if (!mLauncher.getDragController().isDragAllowed())
			return false;
		if (mLauncher.getDragController().isDragBlocked())
			return false;
		if (!mLauncher.isWorkspaceVisible())
			return false;
		boolean wasLongPressed = mLongPressed;
		mLongPressed = true;
		if (wasLongPressed)
			return false;
		if (v instanceof PagedViewWidget) {
			dragInProgress  = true;
			boolean startDrag = false;

			ImageView image = (ImageView) v.findViewById(R.id.widget_preview);
			ItemInfo createItemInfo = (ItemInfo) v.getTag();
			Bitmap popupImage = null;
			float initialScale = 1f;
			Point dragOffset = null;

			// Items whose preview has not been applied yet cannot be dragged.
			if (image.getDrawable() == null) {
				dragInProgress  = false;
				startDrag = false;
			} else {
				if (createItemInfo instanceof WidgetItemInfo) {
					// A widget drag needs the pending widget from an earlier short press; without
					// one, the long click is refused.
					if (mPendingWidget == null) {
						dragInProgress = false;
						return false;
					}
					WidgetItemInfo widgetInfo = mPendingWidget;

					int spanX = widgetInfo.spanX;
					int spanY = widgetInfo.spanY;
					int[] resizeSize = mLauncher.getDragController().calculateResizeSize(spanX, spanY, widgetInfo, true);
					PhotoDrawable widgetDrawable = (PhotoDrawable) image
							.getDrawable();
					// Up to 1.25 times the shown preview, capped by the resize size. With an
					// intrinsic width of 200 and a resize width of 220, min(250, 220) = 220.
					int maxWidth = Math.min(
							(int) (widgetDrawable.getIntrinsicWidth() * 1.25f),
							resizeSize[0]);
					int maxHeight = Math
							.min((int) (widgetDrawable.getIntrinsicHeight() * 1.25f),
									resizeSize[1]);
					int[] size = new int[1];
					popupImage = getPreviewLoader().generateWidgetPreview(
							widgetInfo.componentName, widgetInfo.previewImage, widgetInfo.icon,
							spanX, spanY, maxWidth, maxHeight, null, size);

					int dragWidth = Math.min(size[0],
							getPreviewLoader().computeMaxWidth(spanX));
					initialScale = (float) dragWidth
							/ popupImage.getWidth();
					dragOffset = null;
					// With an intrinsic width of 300 and a drag width of 240, the touch point
					// moves by 30 px.
					if (dragWidth < widgetDrawable.getIntrinsicWidth()) {
						// If the image is cropped, shift the touch point so that
						// it is still within the visible part of the image.
						int xOffset = (int) ((widgetDrawable
								.getIntrinsicWidth() - dragWidth) / 2);
						dragOffset = new Point(xOffset, 0);
					}
					createItemInfo = widgetInfo;
				} else {
					// Compose the drag image manually
					AppShortcutInfo app = (AppShortcutInfo) v.getTag();
					Drawable createIconDrawable = mIconCache.getIcon(app.activityInfo);

					popupImage = Bitmap.createBitmap(
							createIconDrawable.getIntrinsicWidth(),
							createIconDrawable.getIntrinsicHeight(),
							Bitmap.Config.ARGB_8888);
					mCanvas.setBitmap(popupImage);
					mCanvas.save();
					WidgetPreviewLoader.drawToBitmap(createIconDrawable, popupImage, 0,
							0, createIconDrawable.getIntrinsicWidth(),
							createIconDrawable.getIntrinsicHeight());
					mCanvas.restore();
					mCanvas.setBitmap(null);
					dragOffset = null;

					// Shortcuts always drag as a 1 x 1 item.
					createItemInfo.spanY = 1;
					createItemInfo.spanX = 1;
				}
				// The popup image is scaled for shortcuts, and for widgets that have a non-zero
				// preview image.
				boolean scalePopupImage = !(createItemInfo instanceof WidgetItemInfo)
						|| ((WidgetItemInfo) createItemInfo).previewImage != 0;

				Bitmap previewImage = Bitmap.createScaledBitmap(popupImage,
						popupImage.getWidth(), popupImage.getHeight(),
						false);

				mLauncher.prepareDrag();
				mLauncher.getDragController().startDragPreview(createItemInfo,
						previewImage, scalePopupImage);

				// Start the drag
				mDragLayer.startDrag(image, popupImage, this, createItemInfo,
						DragLayer.DRAG_ACTION_COPY, dragOffset, initialScale);

				// Both bitmaps are recycled right after the drag starts and are not used again
				// here.
				previewImage.recycle();
				popupImage.recycle();
				startDrag = true;
			}

			if (startDrag == false)
				return false;
		}
		// Views that are not item views also return true once the guards have passed.
		return true;
	}

}
