/*
 * Shows visibleEntries one app per row, with a section letter and divider only on the first
 * visible row of each section. Entries are grouped by SectionComparator, letters first and "#"
 * last. Each row's AppRowHolder is stored under R.id.tag_view_holder and reads the shared
 * scratchRect when hit-tested.
 */
package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

/**
 * This shows a scrollable list of one app per row
 */
public final class FlatAppAdapter extends BaseAppListAdapter
{
	/**
	 * Created lazily by AppRowHolder.checkPosition and reused by all rows of this adapter.
	 */
	Rect scratchRect;

    public FlatAppAdapter(Context context)
    {
        super(context);
        sorter = new SectionComparator();
    }
    
    @Override
    protected final void filter(String filterText)
    {
    	super.filter(filterText);
    	// The base filter only rebuilds the list; this call makes the ListView redraw with it.
    	notifyDataSetChanged();
    }
    
    @Override
    public final int sectionPosition(String section)
    {
        // Scans from the top and returns the first index with this section, or -1 when none match
        // or the list is empty.
        int position = -1;
        for(int i = 0; i < getCount(); i++)
        {
            if(!visibleEntries.get(i).section.equals(section)){
            	;
            }
            else{
            	position = i;
                break;
            }
        }
        return position;
    }
    
    @Override
    public final int getCount()
    {
        return visibleEntries.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
        return visibleEntries.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AppEntry entry = visibleEntries.get(position);
        AppRowHolder holder;
        View rowView;
        // A recycled row already carries its holder, so the view lookups run only for new rows.
        if(convertView == null){
            holder = new AppRowHolder(this);
            rowView = inflater.inflate(R.layout.applist_index_content_listitem, null);
            holder.nameView = (TextView)rowView.findViewById(R.id.title);
            holder.letterView = (TextView)rowView.findViewById(R.id.catalog);            
            holder.iconView = (ImageView)rowView.findViewById(R.id.app_icon);
            holder.iconContainer = (ViewGroup)rowView.findViewById(R.id.app);
            holder.divider = rowView.findViewById(R.id.dashline);
            holder.rowContainer = (ViewGroup)rowView;		                
            // The holder goes under R.id.tag_view_holder because the row's plain tag is set to the app
            // further down.
            rowView.setTag(R.id.tag_view_holder, holder);
        }
        else{
            rowView  = convertView;
            holder = (AppRowHolder)rowView.getTag(R.id.tag_view_holder);
        }
        // sectionPosition is rescanned for each row; for visible sections C, C, D the letter shows
        // at positions 0 and 2.
        if(position == sectionPosition(entry.section))
        {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.letterView.setText(entry.section);
        } else
        {
            holder.letterView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        holder.nameView.setText(visibleEntries.get(position).app.getTitle());
        holder.iconView.setImageBitmap(iconCache.getIcon(visibleEntries.get(position).app.getIconKey(), null));
        // All three views carry the AppInfo; checkPosition reads it back from iconView's tag.
        holder.iconContainer.setTag(entry.app);        
        holder.iconView.setTag(entry.app);
        holder.rowContainer.setTag(entry.app);
        return rowView;
    }
}
