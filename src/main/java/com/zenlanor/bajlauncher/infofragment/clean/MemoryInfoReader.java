/*
 * Reads system memory figures into a caller's float array as total, available, used and used
 * fraction. Available memory comes from ActivityManager on each call. Total memory comes from
 * TotalMemoryCache when it holds a nonzero value. Otherwise it is parsed from the first line of
 * /proc/meminfo and saved to the cache, so later calls skip the file.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.app.ActivityManager;
import android.content.Context;

import com.zenlanor.bajlauncher.TotalMemoryCache;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Thin wrapper class for memory information
 */
public final class MemoryInfoReader {
    private ActivityManager activityManager = null;
    /**
     * -1 marks a total that has never been read; isTotalKnown tests against it. The value stays -1
     * if the first read fails.
     */
    private long totalMemory = -1L;
    private long availableMemory;
    private Context context = null;

    /**
     * One MemoryInfo object, refilled by each readMemory call.
     */
    private ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    public static MemoryInfoReader create(Context context) {
        return new MemoryInfoReader(context);
    }

    private MemoryInfoReader(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) this.context
                .getSystemService(Context.ACTIVITY_SERVICE);
    }

    public final boolean isTotalKnown() {
        return this.totalMemory > -1L;
    }

    public final void readMemory(float[] stats) {
        this.activityManager.getMemoryInfo(this.memoryInfo);
        this.availableMemory = memoryInfo.availMem;
        long cachedTotal = TotalMemoryCache.getTotalMemory(this.context);
        
        // A nonzero cached value is used as is, so the file is read only while the cache returns
        // 0.
        if (cachedTotal != 0) {
            this.totalMemory = cachedTotal;
        } else {
            BufferedReader reader = null;
            
            try {
                FileReader fileReader = new FileReader("/proc/meminfo");
                reader = new BufferedReader(fileReader, 2048);

                // First line is "MemTotal: <kB> kB", converted to bytes
                this.totalMemory = Long.valueOf(reader.readLine()
                        .split("\\s+")[1]) << 10;
                // The value is saved only after a successful parse; when the line cannot be read
                // or split, the catch blocks leave totalMemory at its previous value.
                TotalMemoryCache.saveTotalMemory(this.context, this.totalMemory);
                
            } catch (FileNotFoundException e) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }

            } catch (IOException e) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }

            } finally {
                if (reader != null) {
                	try {
                		reader.close();
                	} catch (IOException ignored) {
                	}
               	}
            }
        }
        
        // With a null array the call still refreshes the fields but returns nothing.
        if (stats != null) {
            stats[0] = this.totalMemory;
            stats[1] = this.availableMemory;
            stats[2] = (this.totalMemory - this.availableMemory);
            // Used fraction in 0..1. Example: total 4,000,000,000 and available 1,000,000,000 give
            // used 3,000,000,000 and a fraction of 0.75.
            stats[3] = (stats[2] / this.totalMemory);
        }
    }
}
