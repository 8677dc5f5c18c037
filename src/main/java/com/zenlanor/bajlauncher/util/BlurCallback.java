/*
 * Callback invoked once a wallpaper blur attempt has ended.
 */
package com.zenlanor.bajlauncher.util;

public abstract interface BlurCallback
{
  public abstract void onBlurred();
}
