package com.zenlanor.bajlauncher.infofragment.user;

import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

/**
 * Routes native share-dialog results; neither outcome changes the view, and the parent isn't kept.
 */
final class ShareDialogCallback implements FacebookDialog.Callback {
	
	ShareDialogCallback(FbProfileFragment parent){
		
	}
	
	@Override
	public final void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {

	}

	@Override
	public final void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	
	}
}
