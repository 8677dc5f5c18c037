package com.zenlanor.bajlauncher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * An app widget: one offered by the widget picker, or one placed on the home screen, which then
 * has its id in the launcher's widget host.
 */
public class WidgetItemInfo extends ItemInfo {
    public AppWidgetProviderInfo providerInfo;
    public int appWidgetId = -1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public int previewImage;
    public int icon;
    public String mimeType;
    public Parcelable configurationData;
    /** The size options the widget is bound with. */
    public Bundle bindOptions;
    /** The widget's view, once bound. */
    public AppWidgetHostView boundWidget;

    public WidgetItemInfo(AppWidgetProviderInfo providerInfo, String mimeType, Parcelable configurationData) {
        itemType = 4;
        this.providerInfo = providerInfo;
        this.componentName = providerInfo.provider;
        this.previewImage = providerInfo.previewImage;
        this.icon = providerInfo.icon;
        this.mimeType = mimeType;
        this.configurationData = configurationData;
    }

    public WidgetItemInfo(WidgetItemInfo other) {
        this(other.providerInfo, other.mimeType, other.configurationData);
        spanX = other.spanX;
        spanY = other.spanY;
        minSpanX = other.minSpanX;
        minSpanY = other.minSpanY;
        title = other.title;
        appWidgetId = other.appWidgetId;
        bindOptions = other.bindOptions;
        boundWidget = other.boundWidget;
    }
}
