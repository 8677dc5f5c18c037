package com.zenlanor.bajlauncher;

/** Told which edge of a paged view shows, so arrows towards more pages can show or hide. */
public interface PageChangeListener {
    void onFirstPageShown();

    void onMiddlePageShown();

    void onLastPageShown();

    void updateEdgeState(boolean isFirstPage, boolean isLastPage);
}
