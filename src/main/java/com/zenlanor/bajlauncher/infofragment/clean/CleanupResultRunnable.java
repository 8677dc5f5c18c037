/*
 * Runs on the main thread after a cleanup request. It reads memory, kills the background processes
 * of every running package outside this launcher, and reads memory again. It then compares the two
 * readings, shows a toast with the amount freed, and animates the memory circle to the new usage.
 * Memory state lives on the owning StorageCleanFragment, reached through postRunnable.owner.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.app.Activity;
import android.app.ActivityManager;
import android.text.format.Formatter;
import android.widget.Toast;

import com.zenlanor.bajlauncher.R;

import java.util.List;

final class CleanupResultRunnable implements Runnable {
    private PostCleanupRunnable postRunnable;

    private final Activity activity;

    CleanupResultRunnable(PostCleanupRunnable postRunnable, Activity activity) {
        this.postRunnable = postRunnable;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Clears the owner's scanning flag before the slow work starts.
        postRunnable.owner.scanning = false;
        // Snapshot taken before killing. memoryStats holds total, available, used and used
        // fraction, in that order.
        postRunnable.owner.loader.readMemory(postRunnable.owner.memoryStats);
        float totalMemory = postRunnable.owner.memoryStats[0];
        float beforeAvailable = postRunnable.owner.memoryStats[1];
        float beforePercent = postRunnable.owner.memoryStats[3];

        ActivityManager activityManager = (ActivityManager)activity.getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // Packages whose name contains "com.zenlanor" are skipped, so this launcher's own processes
        // stay alive.
        for (ActivityManager.RunningAppProcessInfo proc : processes)
            for (String pkg : proc.pkgList)
                if (!pkg.contains("com.zenlanor"))
                    activityManager.killBackgroundProcesses(pkg);
        // Reads again after the kills, into the same array, so the second reading replaces the
        // first; the values needed from the first reading were copied out above.
        postRunnable.owner.loader.readMemory(postRunnable.owner.memoryStats);

        long availableAfter = (long)postRunnable.owner.memoryStats[1];
        float percentAfter = postRunnable.owner.memoryStats[3];
        // Freed bytes are the gain in available memory, clamped at zero because other apps may
        // take memory in the meantime.
        float releasedMemorySize = Math.max(0, availableAfter - beforeAvailable);
        // If at most 1% of total memory was freed, the result counts as unknown. Example: 4 GB
        // total with 30 MB freed gives about 0.73%, so the unknown toast is shown.
        if (Float.compare(0.01F, releasedMemorySize / totalMemory) >= 0)
            Toast.makeText(activity, R.string.memory_released_unknown, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity,
                    activity.getString(R.string.memory_optimized,
                            Formatter.formatFileSize(activity, (long)releasedMemorySize)),
                            Toast.LENGTH_SHORT).show();
        // Animates to the lower of the two used fractions, so the circle never moves up after a
        // cleanup. The label is the used-bytes figure from the second reading.
        postRunnable.owner.memoryCircle.animateTo(Float.compare(beforePercent, percentAfter) < 0 ? beforePercent : percentAfter,
                Formatter.formatFileSize(activity, (long)postRunnable.owner.memoryStats[2]));
        postRunnable.owner.scanning = false;
    }
}
