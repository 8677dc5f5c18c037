/*
 * Fixed list of read permissions requested at login: email and read_stream.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import java.util.ArrayList;

final class FbReadPermissions extends ArrayList<String> {
	FbReadPermissions(){
		super();
		add("email");
		add("read_stream");
	}
}
