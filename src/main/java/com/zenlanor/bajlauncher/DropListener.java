/*
 * Declares a callback that receives a drop's origin and its data.
 */
package com.zenlanor.bajlauncher;

interface DropListener {
    void onDrop(DropOrigin origin, DropData info);
}
