/*
 * Selects the start and end angles FlipAnimation rotates between.
 */
package com.zenlanor.bajlauncher.animation;

public enum FlipPhase {
	ROTATE_FIRST_HALF, ROTATE_SECEND_HALF, ROTATE_DECREASE, ROTATE_INCREASE;
}
