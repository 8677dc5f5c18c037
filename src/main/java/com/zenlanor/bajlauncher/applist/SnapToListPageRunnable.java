/*
 * Scrolls the workspace to the page whose CellLayout is this layout's grandparent, doing nothing
 * when the layout has no parent.
 */
package com.zenlanor.bajlauncher.applist;

import android.view.ViewParent;

import com.zenlanor.bajlauncher.CellLayout;
import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.Workspace;

final class SnapToListPageRunnable implements Runnable {
	private AppListLayout layout;
	private final Launcher launcher;

	SnapToListPageRunnable(AppListLayout layout, Launcher launcher) {
		this.layout = layout;
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		Workspace workspace = launcher.getWorkspace();
		final ViewParent parent = layout.getParent();
		if (parent == null)
			return;

		final ViewParent grandparent = parent.getParent();
		// The grandparent must be a CellLayout, or this cast throws ClassCastException.
		if (grandparent != null)
			workspace.snapToPage(workspace.pageIndexOf((CellLayout) grandparent),
					null);
	}
}
