/*
 * Lays visibleEntries out as list rows of up to four apps, starting a new row at every section
 * change. filter rebuilds two maps after the base filter: rowStarts maps each row to the index of
 * its first entry, and sectionIndex maps each section to the row where it begins. getCount,
 * sectionPosition and getView read only these maps and visibleEntries, so appending or removing
 * apps shows up only after filter runs.
 */
package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

import java.util.HashMap;

public final class SectionedAppAdapter extends BaseAppListAdapter {
		private HashMap rowStarts;
		private HashMap sectionIndex;

		public SectionedAppAdapter(Context context) {
			super(context);
			sorter = new SectionComparator();
			sectionIndex = new HashMap();
			rowStarts = new HashMap();
		}

		/**
		 * Rows without a start entry read as starting at entry 0.
		 */
		private int rowStart(int position) {
			if(!rowStarts.containsKey(Integer.valueOf(position)))
				return 0;
			return ((Integer)rowStarts.get(Integer.valueOf(position))).intValue();
		}

		@Override
		protected final void filter(String filterText) {
			super.filter(filterText);
			sectionIndex.clear();
			rowStarts.clear();
			// rowCount counts the entries of the section in progress, start is that section's
			// first entry index and lastRow its first row. Sections are one letter or "#", so the
			// first entry always opens a section, with zero rows written for the empty one before
			// it.
			int rowCount = 0;
			int start = 0;
			int lastRow = 0;
			String lastSection = "";
			for(int i = 0; i < visibleEntries.size(); i++) {
				if(!lastSection.equals(visibleEntries.get(i).section)) {
					// The finished section takes ceil(rowCount / 4) rows, each starting four
					// entries after the previous; sections A×5 then B×2 give rows 0→0 and 1→4, and
					// B starts at row 2.
					boolean whole = rowCount % 4 == 0;
					int rows = rowCount / 4;
					if(!whole)
						rows++;

					rowCount = lastRow + rows;
					for(int j = 0; j < rows; j++)
						rowStarts.put(Integer.valueOf(lastRow + j), Integer.valueOf(start + j * 4));

					sectionIndex.put(visibleEntries.get(i).section, Integer.valueOf(rowCount));
					lastRow = rowCount;
					rowCount = 0;
					start = i;
				}
				lastSection = visibleEntries.get(i).section;
				rowCount++;
			}

			// The last section is written here, with at least one row; in the example above row 2
			// starts at entry 5, giving three rows.
			if(visibleEntries.size() != 0) {
				int spaceLeft = visibleEntries.size() - start;
				boolean whole = spaceLeft % 4 == 0;
				int rowsLeft = spaceLeft / 4;
				if(!whole)
					rowsLeft++;
				if(rowsLeft == 0)
					rowsLeft = 1;
				for(int i = 0; i < rowsLeft; i++)
					rowStarts.put(Integer.valueOf(lastRow + i), Integer.valueOf(start + i * 4));

			}
			notifyDataSetChanged();
		}

		@Override
		protected final int sectionPosition(String section) {
			int position = -1;
			if(sectionIndex.containsKey(section))
				position = ((Integer)sectionIndex.get(section)).intValue();
			return position;
		}

		@Override
		public final int getCount() {
			// One list item per row, not per app.
			return rowStarts.keySet().size();
		}

		@Override
		public final Object getItem(int position) {
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return 0L;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.applist_index_bigicon_listitem, null);
				SectionRowHolder holder = new SectionRowHolder(this);
				holder.rootView = convertView;
				// headerSpacer is the R.id.divider view whose top SectionRowHolder subtracts in
				// hit tests; the dashline is the divider toggled below.
				holder.headerSpacer=holder.rootView.findViewById(R.id.divider);
				holder.header=(TextView)convertView.findViewById(R.id.catalog);
                holder.divider=convertView.findViewById(R.id.dashline);
                		
                ViewGroup slotcontainer1=(ViewGroup)convertView.findViewById(R.id.app0);
                holder.cells.get(0).icon=(ImageView) slotcontainer1.findViewById(R.id.icon);
                holder.cells.get(0).label=(TextView) slotcontainer1.findViewById(R.id.label);
                holder.cells.get(0).container=slotcontainer1;
                ViewGroup slotcontainer2=(ViewGroup)convertView.findViewById(R.id.app1);
                holder.cells.get(1).icon=(ImageView)  slotcontainer2.findViewById(R.id.icon);
                holder.cells.get(1).label=(TextView) slotcontainer2.findViewById(R.id.label);
                holder.cells.get(1).container=slotcontainer2;
                ViewGroup slotcontainer3=(ViewGroup)convertView.findViewById(R.id.app2);
                holder.cells.get(2).icon=(ImageView)  slotcontainer3.findViewById(R.id.icon);
                holder.cells.get(2).label=(TextView) slotcontainer3.findViewById(R.id.label);
                holder.cells.get(2).container=slotcontainer3;
                ViewGroup slotcontainer4=(ViewGroup)convertView.findViewById(R.id.app3);
                holder.cells.get(3).icon=(ImageView)  slotcontainer4.findViewById(R.id.icon);
                holder.cells.get(3).label=(TextView) slotcontainer4.findViewById(R.id.label);
                holder.cells.get(3).container=slotcontainer4;
                
				convertView.setTag(R.id.tag_view_holder, holder);
			}
			SectionRowHolder holder = (SectionRowHolder)convertView.getTag(R.id.tag_view_holder);
			int start = rowStart(position);
			
			AppEntry entry = visibleEntries.get(start);
			// A section's first row shows its header; the divider above it is hidden on row 0.
			if(position != 0 && sectionIndex.containsValue(position)) {				
				holder.divider.setVisibility(View.VISIBLE);
			} else {				
				holder.divider.setVisibility(View.INVISIBLE);
			}
			if(sectionIndex.containsValue(position)) {								
				holder.header.setVisibility(View.VISIBLE);
				holder.header.setText(entry.section);
			} else {				
				holder.header.setVisibility(View.GONE);
			}
			int entryIndex = rowStart(position);
			int entryCount = 0;
			// The last row holds the remaining entries, others the gap to the next row's start: in
			// the example, rows hold 4, 1 and 2 apps.
			if(position >= rowStarts.keySet().size() - 1) {				
				entryCount = visibleEntries.size() - ((Integer)rowStarts.get(Integer.valueOf(position))).intValue();
			} else {				
				entryCount = ((Integer)rowStarts.get(Integer.valueOf(position+1))).intValue() - ((Integer)rowStarts.get(Integer.valueOf(position))).intValue();
			}
			for(int i = 0; i < 4; ++i) {				
				AppSlotHolder slot = holder.cells.get(i);
				
				if(i >= entryCount) {
					// Unused cells are made INVISIBLE, which still takes their layout space.
					slot.container.setVisibility(View.INVISIBLE);
				} else {
					slot.container.setVisibility(View.VISIBLE);
					AppEntry theEntry = visibleEntries.get(entryIndex + i);
					slot.label.setText(theEntry.app.getTitle());
					slot.icon.setImageBitmap(iconCache.getIcon(theEntry.app.getIconKey(), null));
					slot.icon.setTag(theEntry.app);					
					slot.container.setTag(theEntry.app);
				}
			}
			return convertView;
		}
	}
