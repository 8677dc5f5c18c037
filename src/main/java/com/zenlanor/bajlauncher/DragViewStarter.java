/*
 * Runnable that starts the DragView's animator, which must be set before it runs.
 */
package com.zenlanor.bajlauncher;

final class DragViewStarter
  implements Runnable
{
  private DragView dragView;
  
  DragViewStarter(DragView dragView) {
    this.dragView = dragView;
  }
  
  public final void run()
  {
    dragView.animator.start();
  }
}
