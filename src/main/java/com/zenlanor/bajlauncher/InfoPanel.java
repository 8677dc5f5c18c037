package com.zenlanor.bajlauncher;

import java.util.ArrayList;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlanor.bajlauncher.base.PageFragment;
import com.zenlanor.bajlauncher.base.PageLifecycle;
import com.zenlanor.bajlauncher.base.PageRegistry;
import com.zenlanor.bajlauncher.infofragment.battery.BatteryInfoFragment;
import com.zenlanor.bajlauncher.infofragment.clean.StorageCleanFragment;
import com.zenlanor.bajlauncher.infofragment.gprs.GprsFragment;
import com.zenlanor.bajlauncher.infofragment.quicksettings.QuickSettingsFragment;

/**
 * The info pages over the home screen (layout info_customize_pane, view info_panel): one page
 * fragment per page, side by side, swiped through one at a time. As the registry of its pages it
 * tells them when they are selected and shown, and deselected and hidden.
 */
public class InfoPanel extends SmoothPagedView implements PageRegistry {
    /**
     * The pages in order: battery, memory and storage clean, mobile data, quick settings and the
     * Facebook profile last.
     */
    private static final Class<?>[] PAGES = {
        BatteryInfoFragment.class,
        StorageCleanFragment.class,
        GprsFragment.class,
        QuickSettingsFragment.class,
        com.zenlanor.bajlauncher.infofragment.user.FbProfileFragment.class,
    };

    private final ArrayList<PageLifecycle> registered = new ArrayList<PageLifecycle>();
    private PageFragment[] pages;
    /** The page that was shown last, -1 before the pages exist. */
    private int shownPage = -1;

    public InfoPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Creates the pages, each in a frame of its own; the first starts as the current one and is
     * shown once it has resumed.
     */
    void setup(Launcher launcher) {
        pages = new PageFragment[PAGES.length];
        FragmentTransaction transaction = launcher.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < PAGES.length; i++) {
            FrameLayout frame = new FrameLayout(getContext());
            frame.setId(View.generateViewId());
            addView(frame);
            Bundle args = new Bundle();
            args.putBoolean("is_current_page", i == currentPage);
            pages[i] = (PageFragment) Fragment.instantiate(launcher, PAGES[i].getName(), args);
            pages[i].attachListener(this);
            register(pages[i]);
            transaction.add(frame.getId(), pages[i]);
        }
        transaction.commit();
        shownPage = currentPage;
    }

    boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    void open() {
        setVisibility(VISIBLE);
        if (registered.contains(pages[shownPage])) {
            pages[shownPage].onPageShown();
        }
    }

    void close() {
        setVisibility(GONE);
        if (registered.contains(pages[shownPage])) {
            pages[shownPage].onPageHidden();
        }
    }

    @Override
    public void register(Fragment page) {
        if (!registered.contains(page)) {
            registered.add((PageLifecycle) page);
        }
    }

    @Override
    public void unregister(PageLifecycle page) {
        registered.remove(page);
    }

    /** The page left is deselected and hidden, the page reached selected and shown. */
    @Override
    protected void notifyPageSwitchListener() {
        super.notifyPageSwitchListener();
        if (pages == null || currentPage == shownPage) {
            return;
        }
        PageFragment left = pages[shownPage];
        PageFragment reached = pages[currentPage];
        shownPage = currentPage;
        if (registered.contains(left)) {
            left.onPageDeselected();
            left.onPageHidden();
        }
        if (registered.contains(reached)) {
            reached.onPageSelected();
            reached.onPageShown();
        }
    }
}
