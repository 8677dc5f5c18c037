/*
 * Runnable that clears any running animation on the layer's animated view when it runs.
 */
package com.zenlanor.bajlauncher.weather;

final class ClearAnimationTask implements Runnable {
	private TimeWeatherLayer layer;
    ClearAnimationTask(TimeWeatherLayer layer) {
		this.layer = layer;
	}
    
	@Override
    public final void run() {
		layer.animatedView.clearAnimation();
    }
}
