/*
 * Main-thread handler that tells the fragment to hide the logout button again on
 * MESSAGE_WHAT_HIDE_LOGOUT and ignores other codes.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RefreshHandler extends Handler {
	/**
	 * Held strongly, so a pending message keeps the fragment reachable until it is delivered.
	 */
	private FbProfileFragment fragment;
	
	RefreshHandler(FbProfileFragment parent, Looper looper){
		super(looper);
		this.fragment = parent;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case FbProfileFragment.MESSAGE_WHAT_HIDE_LOGOUT:
			fragment.refreshLoginState();
			break;
		}
	}
}
