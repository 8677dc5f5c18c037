package com.zenlanor.bajlauncher.music;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

/**
 * The songs of one album of the device's music library, or of all albums (-1): title, artist and
 * length a row. The checked row is the playing song and shows how far it has played.
 */
public class SongList extends ListView {
	private static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
	private final SimpleCursorAdapter adapter;
	private long albumId = -1;
	/** The audio ids of the rows, the queue a tapped song plays in. */
	long[] songIds = new long[0];

	public SongList(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new SimpleCursorAdapter(context, R.layout.song_list_layout, null,
				new String[] {COLUMNS[1], COLUMNS[2], COLUMNS[3]}, new int[] {R.id.music_item_song_name,
				R.id.music_item_song_artist, R.id.music_item_song_duration}, 0);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int column) {
				if (column != 3) {
					return false;
				}
				((TextView) view).setText(DateUtils.formatElapsedTime(cursor.getLong(column) / 1000));
				return true;
			}
		});
		setAdapter(adapter);
	}

	public final void select(long albumId) {
		this.albumId = albumId;
		reset();
	}

	/** Reads the rows again from the library. */
	public final void reset() {
		String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
		String[] args = null;
		if (albumId >= 0) {
			selection += " AND " + MediaStore.Audio.Media.ALBUM_ID + " = ?";
			args = new String[] {String.valueOf(albumId)};
		}
		Cursor cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				COLUMNS, selection, args, MediaStore.Audio.Media.TITLE);
		long[] ids = new long[cursor == null ? 0 : cursor.getCount()];
		for (int i = 0; i < ids.length && cursor.moveToPosition(i); i++) {
			ids[i] = cursor.getLong(0);
		}
		songIds = ids;
		clearChoices();
		adapter.changeCursor(cursor);
	}

	public final void updateProgress(long progress, long duration) {
		View row = getChildAt(getCheckedItemPosition() - getFirstVisiblePosition());
		if (getCheckedItemPosition() != INVALID_POSITION && row != null) {
			((TextView) row.findViewById(R.id.music_item_song_duration)).setText(
					DateUtils.formatElapsedTime(progress / 1000) + " / " + DateUtils.formatElapsedTime(duration / 1000));
		}
	}
}
