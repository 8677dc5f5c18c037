package com.zenlanor.bajlauncher;

/***
 * 提供一些拖动过程的方法，有需要的组件可以实现此接口
 * 
 */
public interface DragSourceListener {

    /***
     * 拖动时调用
     */
    public abstract void onDragStart();

    /***
     * 拖动结束时调用
     */
    public abstract void onDragEnd();

    /***
     * 判断是否能拖动
     */
    public abstract boolean isDragEnabled();

    
    /***
     * 尝试是否允许拖起
     */
    public abstract boolean onDragStartAt(int screen, int x, int y);
}
