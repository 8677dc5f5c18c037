package com.zenlanor.bajlauncher;

/** What describes a drop, as a DropListener is told of it: the drag object. */
interface DropData {
}
