/*
 * Receives FlipAnimation's interpolated time each frame, before it computes its rotation.
 */
package com.zenlanor.bajlauncher.animation;

public interface FlipProgressListener {
	public void onProgress(float interpolatedTime);
}
