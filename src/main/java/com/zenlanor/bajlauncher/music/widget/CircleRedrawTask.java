package com.zenlanor.bajlauncher.music.widget;

final class CircleRedrawTask implements Runnable {
	private MusicCircleView view;

	CircleRedrawTask(MusicCircleView view) {
		this.view = view;

	}

	/**
	 * The locked state is set before invalidating, so the redraw sees it.
	 */
	@Override
	public final void run() {
		MusicCircleView.setLocked(this.view, true);
		this.view.invalidate();
	}
}
