package com.zenlanor.bajlauncher;

import java.util.HashMap;

import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The host's activity manager for the tests: Robolectric's only records which package had its
 * background processes ended, so this one also frees the memory they held, as the device would.
 */
@Implements(ActivityManager.class)
public class ProcessMemoryShadow extends ShadowActivityManager {
    private static final HashMap<String, Long> held = new HashMap<String, Long>();
    private static long availMem;

    /** The memory that the package's background processes hold until they are ended. */
    public static void setHeldMemory(String packageName, long bytes) {
        held.put(packageName, bytes);
    }

    @Override
    public void setMemoryInfo(ActivityManager.MemoryInfo memoryInfo) {
        super.setMemoryInfo(memoryInfo);
        availMem = memoryInfo.availMem;
    }

    @Implementation
    protected void getMemoryInfo(ActivityManager.MemoryInfo outInfo) {
        super.getMemoryInfo(outInfo);
        outInfo.availMem = availMem;
    }

    @Implementation
    protected void killBackgroundProcesses(String packageName) {
        super.killBackgroundProcesses(packageName);
        Long bytes = held.remove(packageName);
        if (bytes != null) {
            availMem += bytes;
        }
    }
}
