/*
 * Runs after the long-press timeout and fires performLongClick on its host only if the host is
 * still attached, focused, not re-attached since the touch began and not yet fired.
 */
package com.zenlanor.bajlauncher.popwidget;

final class LongPressChecker implements Runnable {
	private PopWidgetHostView host;
	private int attachCount;

	LongPressChecker(PopWidgetHostView host) {
		this.host = host;
	}

	public final void rememberAttachCount() {
		this.attachCount = this.host.attachCountForChecker();
	}

	@Override
	public final void run() {
		if ((this.host.getParent() != null) && (this.host.hasWindowFocus())
				&& (this.attachCount == this.host.attachCountForChecker())
				&& (!this.host.longPressFired)
				&& (this.host.performLongClick())) {
			this.host.longPressFired = true;
		}
	}
}
