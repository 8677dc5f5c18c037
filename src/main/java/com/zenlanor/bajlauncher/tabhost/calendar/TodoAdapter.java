package com.zenlanor.bajlauncher.tabhost.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.List;
import java.util.Set;

public final class TodoAdapter extends BaseAdapter {

	
	private int layoutResId = 0;
	
	private Context context = null;
	
	private List items = null;
	private Set todoDays = null;
	private boolean currentMonth = false;
	private boolean futureMonth = false;
	
	public TodoAdapter(Context context, int layoutResId, List items, Set todoDays, boolean currentMonth, boolean futureMonth) {
		this.context = context;
		// The passed layout is ignored; the day cell layout is always used.
		this.layoutResId = R.layout.timecell;
		this.items = items;
		this.todoDays = todoDays;
		this.currentMonth = currentMonth;
		this.futureMonth = futureMonth;		
	}
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(layoutResId, null);
		}
		
		TextView tv = (TextView)convertView.findViewById(R.id.itemtext);
		        
		String text = (String)items.get(position);		
		tv.setText(text);		
		
		// Only position getFirstWeekdayOffset() - 1 gets the current-day background, and only when
		// currentMonth is set. Every other cell is reset to 0, so a recycled view does not keep an
		// old background.
		if (position == DateUtils.getFirstWeekdayOffset() - 1 && currentMonth) {
			tv.setBackgroundResource(R.drawable.current_day_bg);
		} else {
			tv.setBackgroundResource(0);
		}        
		        
		ImageView imageView = (ImageView)convertView.findViewById(R.id.todolist_mark); 
		        
		// In a future month every marked cell is highlighted. In the current month only cells
		// after the current-day position are highlighted: if that position is 9, position 12 is
		// highlighted and position 5 gets the plain mark.
		if (todoDays.contains(text)) {
			int resId;
			if(futureMonth) {
				resId = R.drawable.calendar_mark_highlight;			
			} else if(position > DateUtils.getFirstWeekdayOffset() - 1 && currentMonth) {
				resId = R.drawable.calendar_mark_highlight;
			} else {
				resId = R.drawable.calendar_mark;
			}
			imageView.setImageResource(resId);
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.INVISIBLE);
		}
		
		//now convertView is not null.
		return convertView;
	}
}
