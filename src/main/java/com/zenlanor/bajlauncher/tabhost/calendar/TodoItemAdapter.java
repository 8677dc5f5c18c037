package com.zenlanor.bajlauncher.tabhost.calendar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.List;

public final class TodoItemAdapter extends BaseAdapter {
	private int layoutId = 0;
	private Context context = null;
	private List items = null;
	/**
	 * One-shot flag, cleared on the first bind of highlightPosition so later rebinds, such as
	 * while scrolling, do not replay the fade.
	 */
	private boolean animatePending = false;
	private int highlightPosition;

	public TodoItemAdapter(int layoutId, Context context, List items, boolean animateHighlight, int highlightPosition) {
		// the row layout is fixed; the layoutId argument is not used
		this.layoutId = R.layout.todolist_item;
		this.context = context;
		this.items = items;
		this.animatePending = animateHighlight;
		this.highlightPosition = highlightPosition;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(layoutId, null);
		}

		TodoItem todo = (TodoItem) items.get(position);
		// The background is set on every bind, because a recycled view keeps the previous row's
		// background.
		if(!todo.allDay && !todo.hasAlarm && !todo.selected && DateUtils.isBetweenFiveAndTenMinutes(todo.time)){
			convertView.setBackgroundResource(R.drawable.todolist_item_bg_highlight);
		}else{
			convertView.setBackgroundResource(R.drawable.todo_row_bkg);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.todolist_item_text);
		textView.setText(todo.toString());
		
		if (animatePending && position == highlightPosition) {
			animatePending = false;
			// Fades the whole row from transparent to opaque over 2000 ms.
			ValueAnimator bkgAni = ObjectAnimator.ofFloat(convertView, "alpha", 0f, 1f);
			bkgAni.setDuration(2000);
			bkgAni.start();
		}
		return convertView;
	}
}
