package com.zenlanor.bajlauncher.scene;

public final class IntRange {
	private int start;
	private int end;

	public IntRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/**
	 * Inclusive at the start, exclusive at the end: for (10, 20), 10 and 15 are contained but 20
	 * is not.
	 */
	public final boolean contains(int n) {
		return n >= start && n < end;
	}

	/**
	 * Touching ranges such as (0,10) and (10,20) do not overlap. Identical ranges do, and so does
	 * a range that holds the other, whichever of the two is the receiver.
	 */
	public final boolean overlaps(IntRange other) {
		return start < other.end && other.start < end
				|| other.start == start && other.end == end;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == null || !(obj instanceof IntRange)) {
			return false;
		} else {
			IntRange other = (IntRange) obj;
			return other.start == start && other.end == end;
		}
	}

	@Override
	public final int hashCode() {
		return start * 37 + end;
	}
}
