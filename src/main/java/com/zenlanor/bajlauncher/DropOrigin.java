package com.zenlanor.bajlauncher;

/** Where a drop comes from, as a DropListener is told of it: the drag's source. */
interface DropOrigin {
}
