package com.zenlanor.bajlauncher.infofragment.gprs;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.zenlanor.bajlauncher.util.NetworkUtils;

import de.greenrobot.event.EventBus;

/**
 * Follows the mobile data setting (TrafficHelper.MOBILE_DATA_URI) and posts its new state as a
 * SwitchStateEvent, which the GPRS page's switch shows.
 */
public final class MobileDataObserver extends ContentObserver {
    private final Context context;

    public MobileDataObserver(Context context) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        EventBus.getDefault().post(new SwitchStateEvent(NetworkUtils.isMobileDataOn(context)));
    }
}
