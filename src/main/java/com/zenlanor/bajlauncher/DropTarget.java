/*
 * Contract for a component that takes part in a drag. It reports its position and bounds and says
 * whether it accepts a drop. It is told as a drag enters it, moves over it, leaves it and drops on
 * it.
 */
package com.zenlanor.bajlauncher;

import android.graphics.PointF;
import android.graphics.Rect;

public abstract interface DropTarget
{
	/***
	 * 获得DropTarget 所在DragLayer中的位置
	 */
	public abstract void getLocationInDragLayer(DragObject dragObject, PointF location);
    
    public abstract void getLocationInWindow(int[] location);
    
    /***
     * 判断能否允许放置
     */
    public abstract boolean isDropEnabled();

    public abstract boolean onDrop(final DragObject dragObject);
    public abstract boolean acceptDrop(DragObject dragObject);
    
    public abstract void onDragEnter(DragObject dragObject);

    /***
     * 拖动过程中
     */
    public abstract void onDragOver(DragObject dragObject);

    public abstract void onDragExit(DragObject dragObject);

    /***
     * 获得组件矩形
     */
    public abstract void getHitRect(Rect outRect);
}
