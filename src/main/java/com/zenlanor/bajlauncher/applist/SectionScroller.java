/*
 * Selects the list position where a section starts in the current adapter; a section with no
 * position (-1) leaves the list where it is.
 */
package com.zenlanor.bajlauncher.applist;

public class SectionScroller {
    	final AppListLayout layout;
    	
    	SectionScroller(AppListLayout layout){
    		
    		this.layout=layout;
    	}

    	public void scrollToSection(String section){
    		
    		int position = layout.currentAdapter.sectionPosition(section);
    		
    		if(position!=-1){
    			
    			layout.listView.setSelection(position);
    			
    		}
    	}
    }
