package com.zenlanor.bajlauncher;

/**
 * The part of the launcher a first-run hint is about.
 */
public enum ClingState {
    DESKTOP, APPLIST, MUSIC, INFO, WORKSPACE, OVERVIEW
}
