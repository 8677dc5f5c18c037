/*
 * Owns a single background HandlerThread, started when the class is first loaded, and a Handler
 * bound to its looper for queuing work onto it.
 */
package com.zenlanor.bajlauncher.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public final class LoaderThread
{
  private static final HandlerThread loaderThread;
  private static final Handler sWorker;

  static
  {
    loaderThread = new HandlerThread("launcher-loader");
    loaderThread.start();
    sWorker = new Handler(loaderThread.getLooper());
  }

  public static HandlerThread getLoaderThread()
  {
    return loaderThread;
  }

  public static void runOnLoaderThread(Runnable runnable)
  {
    // Runs inline when already on the loader thread; from any other thread the runnable is posted
    // to the end of the loader queue.
    if (loaderThread.getThreadId() == Process.myTid())
      runnable.run();
    else
      sWorker.post(runnable);
  }

  public static Handler getLoaderHandler()
  {
    return sWorker;
  }
}
