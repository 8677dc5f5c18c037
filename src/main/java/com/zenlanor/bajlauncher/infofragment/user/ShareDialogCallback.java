/*
 * Adapts native share-dialog outcomes to FbProfileFragment.showShareResult, reusing the same
 * result alert as the direct request path.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import android.os.Bundle;

import com.zenlanor.bajlauncher.R;
import com.facebook.FacebookRequestError;
import com.facebook.model.GraphObject;
import com.facebook.widget.FacebookDialog;

/**
 * Routes native share-dialog results to the parent's result dialog: the post id on success, the
 * error's message on failure.
 */
final class ShareDialogCallback implements FacebookDialog.Callback {
	private FbProfileFragment fragment;
	
	ShareDialogCallback(FbProfileFragment parent){
		fragment = parent;
	}
	
	@Override
	public final void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
		// The exception is wrapped as a request error with code -1 so showShareResult shows its
		// message; no graph object is needed on failure.
		fragment.showShareResult(fragment.getString(R.string.info_fb_share_success_hi), null, new FacebookRequestError(-1, null, error.getMessage()));
	}

	@Override
	public final void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
		// A graph object carrying post_id is built so showShareResult can read it through
		// FbPostGraphObject, just as it does for a request response.
		GraphObject post = GraphObject.Factory.create();
		post.setProperty("post_id", FacebookDialog.getNativeDialogPostId(data));
		fragment.showShareResult(fragment.getString(R.string.info_fb_share_success_hi), post, null);
	}
}
