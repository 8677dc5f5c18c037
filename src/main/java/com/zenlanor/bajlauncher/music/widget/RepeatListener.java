/*
 * Callback for a held button: milliseconds held and repeat count.
 */
package com.zenlanor.bajlauncher.music.widget;

public interface RepeatListener {
  void onRepeat(long duration, int repeatCount);
}
