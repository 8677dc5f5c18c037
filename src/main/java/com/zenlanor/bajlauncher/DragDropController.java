package com.zenlanor.bajlauncher;

import android.view.View;

/***
 * 拖放控制接口
 *
 */
public interface DragDropController extends DropOrigin
{
  /**
   * State queries for drag participants about the current drag.
   */
  public abstract boolean isDropEnabled();
  
  public abstract boolean isDragging();
  
  public abstract float getDragScale();
  
  /** Whether an item dragged from here may be removed from its place on the delete target. */
  public abstract boolean supportsRemove();
  
  public abstract void onDrop(View target, DragObject dragObject, boolean isFlingToDelete, boolean success);
  
  public abstract void cancelDrag();
}
