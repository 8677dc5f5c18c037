/*
 * Keeps every app as an AppEntry tagged with a section and builds the visible subset for the list
 * adapters that extend it. appendApps and removeApps change and re-sort allEntries only;
 * visibleEntries changes only when filter runs. Subclasses set sorter in their constructors,
 * before any sort uses it.
 */
package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.zenlanor.bajlauncher.AppInfo;
import com.zenlanor.bajlauncher.IconCache;
import com.zenlanor.bajlauncher.LauncherAppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * allEntries holds every app, kept sorted by sorter, in title order where sorter ties (within a
 * letter of the A-Z list). visibleEntries is the filtered list that subclasses render.
 */
public abstract class BaseAppListAdapter extends BaseAdapter
{
	private ArrayList allEntries;
    Comparator sorter;
    IconCache iconCache;
    LayoutInflater inflater;
    ArrayList<AppEntry> visibleEntries;
    
    /** Orders entries by title, ignoring case. */
    private static final Comparator TITLE_ORDER = new Comparator() {
        @Override
        public int compare(Object a, Object b) {
            return ((AppEntry) a).app.getTitle().toString().compareToIgnoreCase(((AppEntry) b).app.getTitle().toString());
        }
    };

    public BaseAppListAdapter(Context context)
    {
        visibleEntries = new ArrayList();
        allEntries = new ArrayList();
        inflater = LayoutInflater.from(context);
        
        iconCache=LauncherAppState.getInstance().getIconCache();
       
    }
    
    /**
     * Matching ignores case. The first pass adds titles that start with the text, the second those
     * containing it later, each pass in allEntries order; for text "ca", Calendar lands before
     * Anycast although A sorts before C. Empty or null text adds nothing in the first pass and
     * every entry in the second.
     */
    protected void filter(String filterText)
    {
        visibleEntries.clear();
        for(int i = 0; i < allEntries.size(); i++)
        {
            AppEntry entry = (AppEntry)allEntries.get(i);
            String appName = entry.app.getTitle().toString();
            if(!TextUtils.isEmpty(filterText))
            {
                if(appName.toLowerCase().indexOf(filterText.toLowerCase()) == 0)
                {
                    visibleEntries.add(entry);
                }
            }
        }

        for(int i = 0; i < allEntries.size(); i++)
        {
            AppEntry entry = (AppEntry)allEntries.get(i);
            String appName = entry.app.getTitle().toString();
            if(!TextUtils.isEmpty(filterText))
            {
                if(appName.toLowerCase().indexOf(filterText.toLowerCase()) != -1 && appName.toLowerCase().indexOf(filterText.toLowerCase()) != 0)
                {
                    if(!visibleEntries.contains(entry))
                        visibleEntries.add(entry);
                }
            }
            if(TextUtils.isEmpty(filterText))
                if(!visibleEntries.contains(entry))
                    visibleEntries.add(entry);
        }

    }
    
    public final void addApps(ArrayList apps)
    {
        appendApps(apps);
    }
    
    /**
     * Implementations return -1 for a section they cannot place.
     */
    protected abstract int sectionPosition(String section);
    
    /**
     * Each app removes at most the first entry whose AppInfo equals it; apps with no entry are
     * ignored.
     */
    public final void removeApps(ArrayList apps)
    {
        for(int i = 0; i < apps.size(); i++)
        {
            for(int j = 0; j < allEntries.size(); j++)
                if(((AppEntry)allEntries.get(j)).app.equals(apps.get(i)))
                {
                    allEntries.remove(j);
                    break;
                }
        }
        // Re-sorting by sorter alone keeps title order within a section, as the sort is stable and
        // the list was already ordered.
        Collections.sort(allEntries, sorter);
    }

    /**
     * Creates AppEntry objects for the given app infos that have a title,
     * appends them to allEntries and sorts that list by title, then with the
     * sorter comparator, whose sort is stable.
     */
    public final void appendApps(ArrayList apps)
    {        
        // Null apps and apps without a title are skipped.
        for(int i = 0; i < apps.size(); i++)
            if(apps.get(i) != null && ((AppInfo)apps.get(i)).getTitle() != null)
            {
                String appName = ((AppInfo)apps.get(i)).getTitle().toString();
                AppEntry appEntry = new AppEntry();
                appEntry.app = (AppInfo)apps.get(i);
                String firstLetter=LetterUtil.getFirstLetter(appName);
                // Letters A to Z become their uppercase section; anything else, such as a leading
                // digit, goes to "#".
                if(firstLetter.toUpperCase(Locale.getDefault()).matches("[A-Z]")){
                	appEntry.section = firstLetter.toUpperCase(Locale.getDefault());
		        }
		        else {
		        	appEntry.section = "#";
		        }                      
                allEntries.add(appEntry);
            }
        // The title sort must run first; reversing the two sorts would leave the list in plain
        // title order.
        Collections.sort(allEntries, TITLE_ORDER);
        Collections.sort(allEntries, sorter);
    }
}
