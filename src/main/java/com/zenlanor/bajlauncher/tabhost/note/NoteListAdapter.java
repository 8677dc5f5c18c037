/*
 * Binds a list of NoteItem objects to rows of the note list. Each row shows shortened content and
 * the formatted modify time. Tapping the row opens the edit dialog through the owning list layout,
 * and tapping the mark area goes to NoteMarkClickListener. The mark image is yellow only for the
 * note whose id matches the one NoteUtils has stored.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.NoteUtils;

import java.util.List;

public final class NoteListAdapter extends BaseAdapter {

	NoteListLinearLayout listLayout = null;
	private int itemLayoutId = R.layout.notelist_item;
	Context context = null;

	/**
	 * Raw list whose elements are cast to NoteItem in getView; its size is the row count.
	 */
	private List notes = null;

	public NoteListAdapter(int layoutId, Context context, List noteItemList,
			NoteListLinearLayout root) {
		this.context = context;
		notes = noteItemList;
		listLayout = root;

	}

	@Override
	public int getCount() {
		return notes.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A row is inflated only when no recycled view is passed in. Recycled rows get their text,
		// listeners and mark set again below, so nothing from a previous note stays.
		if (v == null) {
			LayoutInflater li = LayoutInflater.from(context);
			v = li.inflate(itemLayoutId, null);
		}
		final NoteItem note = (NoteItem) notes.get(position);
		final TextView tvNoteText = (TextView) v.findViewById(R.id.note_item_content);
		// NoteUtils.shortenText is called with a limit of 10.
		tvNoteText
				.setText(NoteUtils.shortenText(note.content, 10));

		final TextView tvNoteDate = (TextView) v.findViewById(R.id.note_item_time);
		tvNoteDate
				.setText(NoteUtils.formatNoteDate(note.modifyTime) + "");

		final View btnEdit = v.findViewById(R.id.note_item_container);
		final ImageView btnCurrent = (ImageView)v.findViewById(R.id.note_item_mark);
		final View btnMark = v.findViewById(R.id.note_item_mark_container);

		// New listeners are created on each bind, so a recycled row always acts on the note it now
		// shows.
		btnEdit.setOnClickListener(new NoteEditClickListener(this,note));
		btnMark.setOnClickListener(new NoteMarkClickListener(this,note));
		
		// Checked on every bind, so a recycled row never keeps a stale highlight.
		if (NoteUtils.getNoteId(context) == note.id) {
			btnCurrent.setImageResource(R.drawable.decorate_yellow_point);
		} else {
			btnCurrent.setImageResource(R.drawable.decorate_black_point);
		}

		return v;
	}

}
