package com.zenlanor.bajlauncher;

/**
 * A drag source that offers items to add rather than items placed on the home screen: the app
 * list and the widget picker.
 */
public interface AppsCustomizePagedView extends DragDropController {
}
