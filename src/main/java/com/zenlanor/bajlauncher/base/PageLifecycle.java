package com.zenlanor.bajlauncher.base;

/**
 * Contract between a page and the registry that sends it shown, hidden, selected and deselected
 * events.
 */
public interface PageLifecycle {

    /**
     * Attach the {@link PageRegistry} that should receive events from this {@link PageLifecycle}.
     *
     * @param listener The {@link PageRegistry} that should receive events.
     * @return This {@link PageLifecycle}.
     */
    PageLifecycle attachListener(PageRegistry listener);

    /**
     * The page is shown.
     */
    void onPageShown();

    /**
     * The page is hidden.
     */
    void onPageHidden();

    /**
     * The page is selected.
     */
    void onPageSelected();

    /**
     * The page has lost its selected status.
     */
    void onPageDeselected();
}
