package com.zenlanor.bajlauncher;

import java.util.ArrayList;
import java.util.List;

import android.appwidget.AppWidgetHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetHost;

/**
 * The host's app widget service for the tests: Robolectric's widget host hands out ids but has
 * no service to give them back to, so this one keeps the ids given back, as the service would
 * free them.
 */
@Implements(AppWidgetHost.class)
public class WidgetHostShadow extends ShadowAppWidgetHost {
    static final List<Integer> deletedIds = java.util.Collections.synchronizedList(new ArrayList<Integer>());

    @Implementation
    protected void deleteAppWidgetId(int appWidgetId) {
        deletedIds.add(appWidgetId);
    }
}
