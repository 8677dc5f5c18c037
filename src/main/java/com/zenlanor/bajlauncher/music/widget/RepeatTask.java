/*
 * While a RepeatingImageButton stays pressed, each run reports one repeat and reposts itself after
 * repeatInterval milliseconds.
 */
package com.zenlanor.bajlauncher.music.widget;

final class RepeatTask implements Runnable {
	private RepeatingImageButton button;

	RepeatTask(RepeatingImageButton button) {
		this.button = button;
	}

	@Override
	public final void run() {
		this.button.notifyRepeat(false);
		if (this.button.isPressed()) {
			this.button.postDelayed(this, this.button.repeatInterval);
		}
	}
}
