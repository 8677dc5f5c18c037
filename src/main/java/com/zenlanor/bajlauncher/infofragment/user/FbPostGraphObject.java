/*
 * Typed view over a Graph object that exposes its post id.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import com.facebook.model.GraphObject;

interface FbPostGraphObject extends GraphObject {
	String getPostId();
}
