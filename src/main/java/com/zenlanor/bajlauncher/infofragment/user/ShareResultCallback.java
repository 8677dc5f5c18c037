/*
 * Passes a status-update response's graph object and error to showShareResult, which treats a null
 * error as success.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import com.zenlanor.bajlauncher.R;
import com.facebook.Request;
import com.facebook.Response;

final class ShareResultCallback implements Request.Callback{
	private FbProfileFragment fragment;
	
	ShareResultCallback(FbProfileFragment parent){
		fragment = parent;
	}
	
	@Override
	public final void onCompleted(Response response) {
		fragment.showShareResult(fragment.getString(R.string.info_fb_share_success_hi), response.getGraphObject(), response.getError());
	}
}
