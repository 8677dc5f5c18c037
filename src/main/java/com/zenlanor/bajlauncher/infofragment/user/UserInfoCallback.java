/*
 * Completes the me request sent by updateSession. A returned user fills name, email and picture
 * and marks the container as logged in; a null user shows the login layout and clears the picture.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import com.zenlanor.bajlauncher.R;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

final class UserInfoCallback implements Request.GraphUserCallback{

	private FbProfileFragment fragment;
	UserInfoCallback(FbProfileFragment parent){
		this.fragment = parent;
	}
	
	// callback after Graph API response with user object
	@Override
	public final void onCompleted(GraphUser user, Response response) {
		
		if (user != null) {
			fragment.setLoggedInView(true);
			fragment.nameView.setText(user.getName());
			Object email = user.getProperty("email");

			// Email is optional, so a missing property shows an empty string.
			fragment.emailView.setText(email == null ? "" : email.toString());
			fragment.setProfileIdSafely(user.getId());

			// The tag must be set before refreshLoginState, which reads it to decide whether share
			// is shown.
			fragment.container.setTag(R.id.tag_info_user_login, true);

			fragment.refreshLoginState();
			
			
		} else {
			
			fragment.setLoggedInView(false);
			fragment.setProfileIdSafely(null);
		}
	}
}
