/*
 * Registers itself with the Launcher's drag controller and counts enters minus exits. It logs an
 * error whenever the count is not 1 after an increment, not 0 after a decrement, or not 0 when a
 * drag starts or ends.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.util.Log;

public final class DragContractChecker
  implements DragListener
{
  private int dragCount = 0;
  
  /**
   * The context must be a Launcher, or the cast throws ClassCastException.
   */
  public DragContractChecker(Context context) {
    ((Launcher)context).getDragController().addDragListener(this);
  }
  
  final void incrementDragCount() {
    dragCount += 1;
    if (dragCount != 1) {
      Log.e("DropTarget", "onDragEnter: Drag contract violated: " + dragCount);
    }
  }
  
  @Override
  public final void onDragStart(DragDropController source, Object dragInfo) {
    if (dragCount != 0) {
      Log.e("DropTarget", "onDragEnter: Drag contract violated: " + dragCount);
    }
  }
  
  final void decrementDragCount()
  {
    dragCount -= 1;
    
    if (dragCount != 0) {
      Log.e("DropTarget", "onDragExit: Drag contract violated: " + dragCount);
    }
  }
  
  @Override
  public final void onDragEnd() {
    if (dragCount != 0) {
      Log.e("DropTarget", "onDragExit: Drag contract violated: " + dragCount);
    }
  }
}
