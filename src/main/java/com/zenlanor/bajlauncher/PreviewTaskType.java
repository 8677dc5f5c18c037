package com.zenlanor.bajlauncher;

/** What a LoadPreviewTask loads. */
enum PreviewTaskType {
    LoadWidgetPreviewData
}
