package com.zenlanor.bajlauncher.util;

/**
 * Constants for angle maths, at the precision DateUtils.PI_VALUE uses.
 */
public final class MathConstants {
	public static final double PI = DateUtils.PI_VALUE;

	private MathConstants() {
	}
}
