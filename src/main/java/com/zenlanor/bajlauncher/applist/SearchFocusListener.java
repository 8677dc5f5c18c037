package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Clicking the search icon focuses the EditText and shows the cursor. It also asks the input
 * method to show the soft keyboard, with no extra flags.
 */
final class SearchFocusListener implements android.view.View.OnClickListener {
    	private SearchEditText searchField;
    	
    	SearchFocusListener(SearchEditText searchEditText) {
    		searchField = searchEditText;
    	}
    	
    	@Override
    	public final void onClick(View v) {
    		searchField.editText.requestFocus();
    		searchField.editText.setCursorVisible(true);
    		((InputMethodManager)searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchField.editText, 0);
    		
    	}
    }
