/*
 * Keeps layout failures in the inherited picture view from escaping. If the first layout throws,
 * it clears the profile id and lays out once more, swallowing any error from either step.
 */
package com.zenlanor.bajlauncher.infofragment.user;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.ProfilePictureView;

public class BajFbProfileView extends ProfilePictureView {
	
	public BajFbProfileView(Context context){
		super(context);
	}
	
	public BajFbProfileView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public BajFbProfileView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onLayout (boolean changed, int left, int top, int right, int bottom){
		
		try{  
	        super.onLayout(changed, left, top, right, bottom);  
	    }catch(Throwable t){
	        try{
	        	// The id is cleared before the retry so the second layout runs with no profile
	        	// set; a failure here is ignored and the retry still runs.
	        	this.setProfileId(null);  
	        }catch(Throwable t2){
	        	
	        }
	        
	        try{ 
	        	 super.onLayout(changed, left, top, right, bottom);
	        }catch(Throwable t3){
	        	   
	        }
	    }
	}
}
