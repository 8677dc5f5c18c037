package com.zenlanor.bajlauncher.applist;

/**
 * The letter an app's title is filed under in the list.
 */
final class LetterUtil {
	private LetterUtil() {
	}

	/** The title's first character after leading spaces, or "" for a blank title. */
	static String getFirstLetter(String title) {
		String trimmed = title.trim();
		return trimmed.length() == 0 ? "" : trimmed.substring(0, 1);
	}
}
