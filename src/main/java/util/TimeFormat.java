package util;

/**
 * Formatting of clock fields.
 */
public final class TimeFormat {

	private TimeFormat() {
	}

	/** Pads an hour or minute to two digits, so 7 becomes "07". */
	public static String formatTimeField(int value) {
		return (value < 10 ? "0" : "") + value;
	}
}
