/*
 * The traffic page: inflates its layout, keeps the GPRSLayer, and routes clicks from the panel,
 * the detail button, the knob and the data switch to this fragment. It registers on the EventBus
 * in onCreate and unregisters in onDestroy, so it gets switch-state and date-change events. Page
 * visibility callbacks refresh the traffic text or the app list.
 */
package com.zenlanor.bajlauncher.infofragment.gprs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.base.PageFragment;
import com.zenlanor.bajlauncher.stat.UmengUtils;
import com.zenlanor.bajlauncher.util.NetworkUtils;

import de.greenrobot.event.EventBus;

public class GprsFragment extends PageFragment implements View.OnClickListener {
    private GPRSLayer layer;
    private ViewGroup panel;
    private ViewGroup detailArea;

    @Override
    protected final int getTitleResId() {
        return R.string.gprs_page_title;
    }
    
    @Override
    protected final int getIconResId() {
    	return R.drawable.ic_gprs;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.info_gprs_main;
    }

    @Override
    public final void onPageShown() {
        super.onPageShown();
        layer.updateTrafficText();
    }

    /**
     * Hides the detail list at once, without animation, so the page comes back collapsed.
     */
    @Override
    public final void onPageHidden() {
        super.onPageHidden();
        layer.hideDetail();
        layer.updateTrafficText();
    }

    @Override
    public final void onPageSelected() {
        super.onPageSelected();
    }

    @Override
    public final void onPageDeselected() {
        super.onPageDeselected();
        // The layer is null until onCreateView has run.
        if (layer != null && layer.panel != null) {
	        // A visible panel gets its traffic text refreshed; otherwise the app list is reloaded.
	        if (layer.panel.getVisibility() == View.VISIBLE)
	            layer.updateTrafficText();
	        else
	            layer.updateAppList();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The panel, the detail button and the knob all toggle the list. Clicks on detailArea
        // match neither branch and reach only the last line.
        if (viewId == panel.getId() 
        		|| viewId == R.id.gprs_detail_button 
        		|| viewId == R.id.gprs_knob) {
            UmengUtils.userEvent("show_gprs_detail");

            // Without any consumption recorded today, the list is not opened.
            if (!TrafficHelper.hasDateConsumption(getActivity())) {
                Toast.makeText(LauncherAppState.getInstance().getContext(),
                        R.string.data_consumption_today_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // Slides the list open when hidden; otherwise starts the animated hide.
            if (!layer.isDetailShown())
                layer.showDetail();
            else
                layer.animateHide();
        } else if (v.getId() == R.id.switch_gprs) {
            // Toggling needs a SIM; without one, a toast is shown and nothing changes.
            if (!NetworkUtils.isSimAvailable(LauncherAppState.getInstance().getContext())) {
                Toast.makeText(LauncherAppState.getInstance().getContext(),
                        R.string.cannot_switch_gprs, Toast.LENGTH_SHORT).show();
                return;
            }
            UmengUtils.userEvent("click_gprs_switcher");
            layer.toggleMobileData();
        }

        // Reached only when neither guard above returned early.
        if (listener != null) listener.register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists, so both onEvent handlers check for null views.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
    	
    	View view = super.onCreateView(inflater, container, savedInstanceState); 
        layer = (GPRSLayer) view.findViewById(R.id.mainLayout);

        detailArea = (ViewGroup) layer.findViewById(R.id.gprs_detail);
        panel = (ViewGroup) layer.findViewById(R.id.gprs_data);
        // The switch is inside chart_parent within the panel, the same path GPRSLayer uses to find
        // it.
        panel.findViewById(R.id.chart_parent)
                .findViewById(R.id.switch_gprs)
                .setOnClickListener(this);
        panel.setOnClickListener(this);
        detailArea.setOnClickListener(this);

        view.findViewById(R.id.gprs_detail_button).setOnClickListener(this);
        view.findViewById(R.id.gprs_knob).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Found by the greenrobot EventBus through the onEvent name and its parameter type.
     */
    public void onEvent(SwitchStateEvent event) {
        if (layer != null)
            layer.setSwitchState(event.getState());
    }

    /**
     * The list is reloaded only while the detail area is visible.
     */
    public void onEvent(DateChangedEvent event) {
        if (detailArea != null && detailArea.getVisibility() == View.VISIBLE)
            layer.updateAppList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.requestLayout();
        super.onViewCreated(view, savedInstanceState);
    }
}
