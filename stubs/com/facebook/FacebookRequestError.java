package com.facebook;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): the
 * error a request or dialog ended with.
 */
public final class FacebookRequestError {
	private final int errorCode;
	private final String errorType;
	private final String errorMessage;

	public FacebookRequestError(int errorCode, String errorType, String errorMessage) {
		this.errorCode = errorCode;
		this.errorType = errorType;
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return "{HttpStatus: " + errorCode + ", errorType: " + errorType + ", errorMessage: " + errorMessage + "}";
	}
}
