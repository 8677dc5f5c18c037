/*
 * Shows the check-the-network toast for NetworkUtils once it is posted to the main looper from a
 * background thread.
 */
package com.zenlanor.bajlauncher.util;

import android.content.Context;
import android.widget.Toast;

import com.zenlanor.bajlauncher.R;

final class ToastRunnable
  implements Runnable
{
  private final Context context;

  ToastRunnable(Context context)
  {
    this.context = context;
  }

  public final void run()
  {
    Toast.makeText(this.context, this.context.getResources().getString(R.string.check_the_network), Toast.LENGTH_LONG).show();
  }
}
