/*
 * Worker thread that calls the owner's postStats, so the memory stats are read off the calling
 * thread.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

final class ScanThread extends Thread {
    private StorageCleanFragment owner;

    private final boolean animate;

    ScanThread(StorageCleanFragment owner, boolean animatePercent) {
        this.owner = owner;
        this.animate = animatePercent;
    }

    @Override
    public final void run() {
        owner.postStats(animate);
    }
}
