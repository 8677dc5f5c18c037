/*
 * Runnable that makes the given Cling focusable first, then asks focus for it.
 */
package com.zenlanor.bajlauncher;

final class ClingFocusRunnable implements Runnable
{
  private Cling cling;
  
  ClingFocusRunnable(Cling cling) {
    this.cling = cling;
  }
  
  public final void run() {
	cling.setFocusable(true);
	cling.requestFocus();
  }
}
