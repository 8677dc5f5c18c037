package com.zenlanor.bajlauncher.music.widget;

final class CircleRedrawTask implements Runnable {
	private MusicCircleView view;

	CircleRedrawTask(MusicCircleView view) {
		this.view = view;

	}

	/**
	 * The dial goes back to idle before invalidating, so the redraw hides the knob and playback
	 * progress lands again.
	 */
	@Override
	public final void run() {
		this.view.idle = true;
		this.view.invalidate();
	}
}
