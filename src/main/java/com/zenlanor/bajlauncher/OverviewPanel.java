package com.zenlanor.bajlauncher;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The panel over the pages that the screen manager opens. Its widget tab shows the widget picker
 * (the installed app widgets and shortcuts) in place of the screens, with arrows towards the
 * pages before and after; a tile dragged from the picker drags in the launcher's drag controller.
 */
public class OverviewPanel extends FrameLayout implements PageChangeListener, View.OnClickListener {
    public OverviewPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.overview_tab_widget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        showWidgets();
    }

    /** Shows the picker with the widgets and shortcuts installed now. */
    void showWidgets() {
        Launcher launcher = (Launcher) getContext();
        findViewById(R.id.overview_screen_container).setVisibility(View.GONE);
        AppWidgetPager pager = (AppWidgetPager) findViewById(R.id.apps_customize_pane);
        pager.setLauncher(launcher, launcher.getDragLayer());
        pager.setPageChangeListener(this);
        pager.setVisibility(View.VISIBLE);
        ArrayList items = new ArrayList(AppWidgetManager.getInstance(launcher).getInstalledProviders());
        items.addAll(launcher.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0));
        pager.setItems(items);
    }

    /** How far below the panel's top the picker's pages start. */
    int getContentOffset() {
        return getPaddingTop();
    }

    @Override
    public void onFirstPageShown() {
        updateEdgeState(true, ((AppWidgetPager) findViewById(R.id.apps_customize_pane)).getChildCount() <= 1);
    }

    @Override
    public void onMiddlePageShown() {
        updateEdgeState(false, false);
    }

    @Override
    public void onLastPageShown() {
        updateEdgeState(false, true);
    }

    @Override
    public void updateEdgeState(boolean isFirstPage, boolean isLastPage) {
        findViewById(R.id.overview_tab_left).setVisibility(isFirstPage ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.overview_tab_right).setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);
    }

    /** Notes where a touch starts, and takes the rest of it once a drag from a tile runs. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ((Launcher) getContext()).getDragController().onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return ((Launcher) getContext()).getDragController().onTouchEvent(ev) || super.onTouchEvent(ev);
    }
}
