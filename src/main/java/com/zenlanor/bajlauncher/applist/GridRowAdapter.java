package com.zenlanor.bajlauncher.applist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

/**
 * Packs four entries into each list row. Every row view carries a RowHitTester tag for
 * AllAppListView's hit test.
 */
public final class GridRowAdapter extends BaseAppListAdapter {
	public GridRowAdapter(Context context, int sortOrder) {
		super(context);
		// sortOrder 3 sorts ascending, any other value descending.
		if (sortOrder == 3)
			sorter = new AscendingKeyComparator();
		else
			sorter = new DescendingKeyComparator();
	}

	@Override
	protected final void filter(String filterText) {
		super.filter(filterText);
		// Rows are rebuilt from visibleEntries, so the list redraws after every filter.
		notifyDataSetChanged();
	}

	/**
	 * Grid rows have no sections, and the index bar is hidden in these modes.
	 */
	@Override
	protected final int sectionPosition(String section) {
		return 0; 
	}

	@Override
	public final Object getItem(int position) {
		return 0; 
	}

	@Override
	public final long getItemId(int position) {
		return 0; 
	}

	@Override
	public final int getCount() {
		int size = visibleEntries.size();
		// Rounds up: 9 entries give 3 rows, 8 give 2, and 0 give 0.
		return (size % 4 == 0) ? size / 4 : size / 4 + 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewGroup card;
		RowHitTester hitTester;

		if (convertView == null) {
			view = inflater.inflate(R.layout.applist_asc_desc_item, null);
			hitTester = new RowHitTester(this);
			hitTester.anchor = view;
			{
				hitTester.anchor.findViewById(R.id.icon_list);
				// left
				card = (ViewGroup) view.findViewById(R.id.app0);
				hitTester.slots.get(0).icon = (ImageView) card
						.findViewById(R.id.app_icon);
				hitTester.slots.get(0).label = (TextView) card
						.findViewById(R.id.app_title);
				hitTester.slots.get(0).container = card;
				// right
				card = (ViewGroup) view.findViewById(R.id.app1);
				hitTester.slots.get(1).icon = (ImageView) card
						.findViewById(R.id.app_icon);
				hitTester.slots.get(1).label = (TextView) card
						.findViewById(R.id.app_title);
				hitTester.slots.get(1).container = card;
			}
			{
				// left
				card = (ViewGroup) view.findViewById(R.id.app2);
				hitTester.slots.get(2).icon = (ImageView) card
						.findViewById(R.id.app_icon);
				hitTester.slots.get(2).label = (TextView) card
						.findViewById(R.id.app_title);
				hitTester.slots.get(2).container = card;
				// right
				card = (ViewGroup) view.findViewById(R.id.app3);
				hitTester.slots.get(3).icon = (ImageView) card
						.findViewById(R.id.app_icon);
				hitTester.slots.get(3).label = (TextView) card
						.findViewById(R.id.app_title);
				hitTester.slots.get(3).container = card;
			}
			// Stored under R.id.tag_view_holder so the list's click code finds it. Recycled views
			// reuse the same tester.
			view.setTag(R.id.tag_view_holder, hitTester);
		} else {
			view = convertView;
			hitTester = (RowHitTester) view.getTag(R.id.tag_view_holder);
		}

		// index of the first entry in this row, four entries per row
		position = position << 2;
		// rowSize is the number of entries in this row, at most 4. Example: 10 entries on row
		// 2 start at index 8 and give 2.
		int remainder = visibleEntries.size() - position;
		int rowSize = (remainder > 4) ? 4 : remainder;

		for (int j = 0; j < 4; j++) {
			// Unused slots are INVISIBLE, so RowHitTester skips them and their old tags start
			// nothing; they keep their space, so the filled slots keep their column widths.
			if (j >= rowSize) {
				hitTester.slots.get(j).container.setVisibility(View.INVISIBLE);
				continue;
			} else {
				hitTester.slots.get(j).container.setVisibility(View.VISIBLE);
				AppEntry entry = visibleEntries.get(position + j);
				hitTester.slots.get(j).label.setText(entry.app.getTitle());
				hitTester.slots.get(j).icon.setImageBitmap(iconCache
						.getIcon(entry.app.getIntent(), null));

				// The AppInfo goes on both the icon and its container, so either can be read back.
				hitTester.slots.get(j).icon.setTag(entry.app);
				hitTester.slots.get(j).container.setTag(entry.app);
			}
		}

		return view;
	}
}
