package com.facebook;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): the
 * states a Session goes through, from created to open or closed.
 */
public enum SessionState {
	CREATED, OPENING, OPENED, CLOSED_LOGIN_FAILED, CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}

	public boolean isClosed() {
		return this == CLOSED_LOGIN_FAILED || this == CLOSED;
	}
}
