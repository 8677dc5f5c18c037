package com.facebook.model;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): the
 * signed-in user as the me request answers it.
 */
public interface GraphUser extends GraphObject {
	String getId();

	String getName();
}
