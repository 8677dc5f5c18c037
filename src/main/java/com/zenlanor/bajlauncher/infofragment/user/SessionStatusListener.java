/*
 * Session status callback that ignores the reported state and exception and passes the session to
 * updateSession, which decides the view from the session itself.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import com.facebook.Session;
import com.facebook.SessionState;

final class SessionStatusListener implements Session.StatusCallback {
	
	private FbProfileFragment fragment;
	SessionStatusListener(FbProfileFragment parent){
		fragment = parent;
	}
	
	@Override
	public final void call(Session session, SessionState state,
			Exception exception) {
		fragment.updateSession(session);
	}
}
