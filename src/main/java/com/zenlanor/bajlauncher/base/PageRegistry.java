package com.zenlanor.bajlauncher.base;

import android.support.v4.app.Fragment;

/**
 * register takes a Fragment but unregister takes a PageLifecycle, so pages must be both.
 */
public interface PageRegistry {

    /**
     * Attach a page fragment to this {@link PageRegistry}.
     *
     * @param page The page fragment to attach to this registry.
     */
    void register(Fragment page);

    /**
     * Remove a {@link PageLifecycle} from this {@link PageRegistry}.
     *
     * @param page The page to remove.
     */
    void unregister(PageLifecycle page);
}
