package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlanor.bajlauncher.R;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): the
 * picture of a Facebook profile. Without a network it has no photo to fetch: a profile shows the
 * SDK's default profile icon, no profile the blank picture.
 */
public class ProfilePictureView extends FrameLayout {
	private final ImageView image;
	private String profileId;

	public ProfilePictureView(Context context) {
		this(context, null);
	}

	public ProfilePictureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProfilePictureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setProfileId(null);
	}

	public final void setProfileId(String profileId) {
		this.profileId = profileId;
		image.setImageResource(profileId == null ? R.drawable.com_facebook_profile_picture_blank_square
				: R.drawable.com_facebook_profile_default_icon);
	}
}
