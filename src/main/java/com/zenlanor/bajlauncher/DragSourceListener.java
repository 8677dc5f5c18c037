package com.zenlanor.bajlauncher;

import android.view.View;

/***
 * 提供一些拖动过程的方法，有需要的组件可以实现此接口
 * 
 */
public interface DragSourceListener {

    /***
     * 按下片刻时调用（拖动之前）
     */
    public abstract void onShortPress(View view);

    /***
     * 松开而没有拖动时调用
     */
    public abstract void cleanUpShortPress();
}
