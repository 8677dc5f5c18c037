package com.zenlanor.bajlauncher.customizedview;

/**
 * A layer that shows one of two panels, and both cross-faded while the user slides between them:
 * offset 0 is the upper panel, 1 the lower one.
 */
public interface SwitchableLayer {
	void showAbove();

	void setOffset(float offset);

	void showBelow();
}
