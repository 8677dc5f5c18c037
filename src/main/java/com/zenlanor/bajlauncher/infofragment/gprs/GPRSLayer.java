/*
 * A custom layout showing mobile data usage: total and available traffic, a mobile-data switch,
 * and a collapsible list of the five apps with the most traffic, each with an icon, a size and an
 * animated bar. onAttachedToWindow finds every child view, builds five row holders and five
 * AppUsage slots, and loads the slide animations; the other methods use those fields. showDetail
 * makes the list visible and slides it down, while animateHide slides it up and leaves hiding to
 * DetailHideListener. Clicking a row launches that app through the hosting Launcher.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.NetworkUtils;

import java.util.ArrayList;

public class GPRSLayer extends LinearLayout implements View.OnClickListener {
    /**
     * The gprs_list view; its visibility decides isDetailShown.
     */
    public View detailView;
    /**
     * The knob icon: level 1 while the list is shown, 0 when it is hidden.
     */
    public ImageView switchIcon;
    private ImageView switchButton;
    /**
     * Five AppRowHolder objects, in the order of gprs_list's children.
     */
    private ArrayList rows;
    private TextView totalText;
    private TextView availableText;

    /**
     * Five AppUsage slots, passed to TrafficHelper.loadTopTraffics on each list refresh and read
     * by row index.
     */
    private ArrayList appUsages;

    private PackageManager packageManager;

    private ViewGroup detailArea;
    ViewGroup panel;

    private int iconSize;

    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * 1024 * 1024, the number of bytes in one MB.
     */
    private int bytesPerMb = 1048576;

    private float totalMb;
    private float availableMb;

    public GPRSLayer(Context context) {
        this(context, null);
    }

    public GPRSLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GPRSLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only starts the animation; DetailHideListener sets the list to GONE when it ends.
     */
    final void animateHide() {
        detailArea.startAnimation(hideAnimation);
    }

    /**
     * Level 0 means data on and level 1 means off, the same mapping as onAttachedToWindow. The
     * null check covers calls made before the view is attached.
     */
    public final void setSwitchState(boolean isOn) {
        if (switchButton != null) {
            switchButton.setImageLevel(isOn ? 0 : 1);
        }
    }

    /**
     * The list is made visible before the animation starts, so the slide-down can be seen.
     */
    final void showDetail() {
        detailView.setVisibility(View.VISIBLE);
        detailArea.startAnimation(showAnimation);
        updateAppList();
    }

    /**
     * Instant version of the hidden state, with the same end result as DetailHideListener but no
     * animation.
     */
    public final void hideDetail() {
        detailView.setVisibility(View.GONE);
        switchIcon.setImageLevel(0);
    }

    /**
     * isShown is also false when any ancestor is hidden, not only this view.
     */
    final boolean isDetailShown() {
        return detailView.isShown();
    }

    /**
     * Flips mobile data to the opposite of its current state.
     */
    final void toggleMobileData() {
        if (NetworkUtils.isMobileDataOn(getContext()))
            NetworkUtils.setMobileDataEnabled(getContext(), false);
        else
            NetworkUtils.setMobileDataEnabled(getContext(), true);
    }

    /**
     * Returns before attach, when the text views are not yet found. Example: trafficInfos[1] =
     * 52,428,800 bytes divided by 1,048,576 shows "50.0MB".
     */
    public final void updateTrafficText() {
        if (availableText == null || totalText == null) {
            return;
        }

        long[] trafficInfos = new long[2];
        TrafficHelper.computeConsumption(LauncherAppState.getInstance().getContext(),
                trafficInfos);
        // A negative total resets both texts to zero and skips the division.
        if (trafficInfos[0] < 0) {
            availableText.setText("0.0MB");
            totalText.setText("0.0MB");
            return;
        }

        availableMb = (float) trafficInfos[1]
                / (float) bytesPerMb;
        availableText.setText(String.format("%.1f", availableMb) + "MB");
        if (totalMb < 0) {
            totalText.setText("0.0MB");
        } else {
            totalMb = (float) trafficInfos[0]
                    / (float) bytesPerMb;
            totalText.setText(String.format("%.1f", totalMb) + "MB");
        }
    }

    /**
     * A null rows means onAttachedToWindow has not run yet.
     */
    public final void updateAppList() {
        if (rows == null) {
            return;
        }

        TrafficHelper
                .loadTopTraffics(LauncherAppState.getInstance().getContext(),
                        appUsages, 5);

        final int displayRows = 5;
        float[] widthFactors = new float[displayRows];
        for (int i = 0; i < displayRows; i++) {
            // Rows past the number of loaded apps are hidden and stop taking clicks.
            if (i >= appUsages.size()) {
                ((AppRowHolder) rows.get(i)).sizeText
                        .setVisibility(View.INVISIBLE);
                ((AppRowHolder) rows.get(i)).icon
                        .setVisibility(View.INVISIBLE);
                ((AppRowHolder) rows.get(i)).bar
                        .setVisibility(View.INVISIBLE);
                ((AppRowHolder) rows.get(i)).clickArea.setOnClickListener(null);
            } else {
                // Example: 3,145,728 bytes gives 3.00MB.
                float sizeMb = (float) ((AppUsage) appUsages.get(i)).bytes
                        / 1024.0F / 1024.0F;

                String sizeString = String.format("%.2f", sizeMb);
                ((AppRowHolder) rows.get(i)).sizeText.setText(sizeString
                        + "MB");

                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager
                            .getPackageInfo(
                                    ((AppUsage) appUsages.get(i)).packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // If the package lookup failed, the row falls back to the system default app icon.
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    Drawable appIcon = packageInfo.applicationInfo
                            .loadIcon(packageManager);
                    ((AppRowHolder) rows.get(i)).icon
                            .setImageDrawable(appIcon);
                } else {
                    ((AppRowHolder) rows.get(i)).icon
                            .setImageResource(android.R.mipmap.sym_def_app_icon);
                }

                ((AppRowHolder) rows.get(i)).sizeText.setVisibility(View.VISIBLE);
                ((AppRowHolder) rows.get(i)).icon.setVisibility(View.VISIBLE);
                ((AppRowHolder) rows.get(i)).bar.setVisibility(View.VISIBLE);

                ((AppRowHolder) rows.get(i)).clickArea.setTag(Integer
                        .valueOf(i));
                ((AppRowHolder) rows.get(i)).clickArea
                        .setOnClickListener(this);

                // Bar length relative to the top app, in percent
                float barWidthFactor = i == 0 ? 100.0F : ((AppUsage) appUsages
                        .get(i)).bytes
                        * 100L
                        / ((AppUsage) appUsages.get(0)).bytes;
                widthFactors[i] = barWidthFactor;

                // The bar factor is a long integer percent of the top app's bytes, truncated, e.g.
                // 250 * 100 / 1000 = 25. The bar slides from iconSize down to iconSize * (100 -
                // factor) / 100; with iconSize 48 and factor 25 it ends at 36 px, and the top app
                // ends at 0.
                TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F,
                        iconSize, iconSize * (100.0F - barWidthFactor)
                                / 100.0F);
                // fillAfter keeps each bar at its end offset after the 2-second slide.
                animation.setDuration(2000L);
                animation.setFillAfter(true);
                ((AppRowHolder) rows.get(i)).bar.startAnimation(animation);
            }
        }
    }

    /**
     * Setup that needs the inflated children; the layout must contain every id looked up here.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        iconSize = getContext().getResources()
                .getDimensionPixelSize(R.dimen.app_icon_size);
        packageManager = getContext().getPackageManager();

        LauncherAppState.getInstance().init();

        detailArea = ((ViewGroup) findViewById(R.id.gprs_detail));
        panel = ((ViewGroup) findViewById(R.id.gprs_data));
        switchButton = ((ImageView) panel.findViewById(R.id.chart_parent)
                .findViewById(R.id.switch_gprs));
        totalText = ((TextView) panel.findViewById(R.id.today_gprs));
        availableText = ((TextView) panel
                .findViewById(R.id.currentmonth));
        // Sets the switch icon from the current data state: level 0 for on, 1 for off.
        switchButton.setImageLevel(NetworkUtils.isMobileDataOn(getContext()) ? 0
                : 1);

        switchIcon = ((ImageView) findViewById(R.id.gprs_knob));
        detailView = findViewById(R.id.gprs_list);

        // The same gprs_list view as detailView, read here as a group so its child rows can be
        // reached by index.
        ViewGroup detailList = (ViewGroup) findViewById(R.id.gprs_list);
        rows = new ArrayList();

        // The layout must give gprs_list at least five children, one per row.
        final int displayRows = 5;
        for (int i = 0; i < displayRows; i++) {
            AppRowHolder holder = new AppRowHolder(this);
            holder.clickArea = detailList.getChildAt(i);
            holder.sizeText = ((TextView) detailList.getChildAt(i)
                    .findViewById(R.id.app_title));
            holder.icon = ((ImageView) detailList.getChildAt(i)
                    .findViewById(R.id.app_icon));
            holder.bar = detailList.getChildAt(i)
                    .findViewById(R.id.gprs_bar);
            rows.add(holder);
        }

        // Placeholders, so appUsages already holds five entries before the first load.
        appUsages = new ArrayList();
        for (int i = 0; i < 5; i++) {
            appUsages.add(new AppUsage());
        }

        // Called once the text views are found, since updateTrafficText returns early while they
        // are null.
        updateTrafficText();

        showAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_down_show);
        showAnimation.setAnimationListener(new DetailShowListener(this));

        hideAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_up_hide);
        hideAnimation.setAnimationListener(new DetailHideListener(this));
    }

    /**
     * The tag holds the row index set in updateAppList. If the package was removed, packageInfo
     * stays null; the resulting exception, like any other launch failure, ends in the toast.
     */
    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(
                    ((AppUsage) appUsages.get(index)).packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            ((Launcher) getContext()).launchApp(packageInfo.packageName);
        } catch (Exception e) {
            Toast.makeText(LauncherAppState.getInstance().getContext(),
                    "This app has been removed ^^!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
