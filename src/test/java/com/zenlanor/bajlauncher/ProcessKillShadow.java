package com.zenlanor.bajlauncher;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * The host's end of a process for the tests: a killed process runs no further, so after
 * recording the kill this stops the caller instead of letting it go on (to System.exit).
 */
@Implements(Process.class)
public class ProcessKillShadow extends ShadowProcess {

    /** Thrown where the device would end the process. */
    public static class Killed extends RuntimeException {
        Killed(int pid) {
            super("process " + pid + " killed");
        }
    }

    @Implementation
    protected static void killProcess(int pid) {
        ShadowProcess.killProcess(pid);
        throw new Killed(pid);
    }
}
