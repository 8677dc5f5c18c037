package com.facebook;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): the
 * type of the token cache Session.restoreSession takes; the stand-in keeps sessions only in the
 * saved instance state, so callers pass null.
 */
public abstract class TokenCachingStrategy {
}
