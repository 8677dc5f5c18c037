/*
 * Interface for a page in a paged component: coordinate hit test, emptiness, reset and animation
 * state.
 */
package com.zenlanor.bajlauncher;

/***
 * 分页组件的页面接口
 */
public interface Pageable {

    public abstract boolean hasItemAt(int x, int y);

    /***
     * 判断分页组件的子页组件是否是空的
     */
    public abstract boolean isEmpty();

    /***
     * 重置分页组件
     */
    public abstract void reset();

    public abstract boolean isAnimating();
}
