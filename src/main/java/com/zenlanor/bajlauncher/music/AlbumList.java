package com.zenlanor.bajlauncher.music;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

/**
 * The albums of the device's music library, a row each (title, artist, number of songs) under a
 * header row for all songs. Item ids are the album ids.
 */
public class AlbumList extends ListView {
	private static final String[] COLUMNS = {MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
			MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.NUMBER_OF_SONGS};
	private final SimpleCursorAdapter adapter;

	public AlbumList(Context context, AttributeSet attrs) {
		super(context, attrs);
		View header = View.inflate(context, R.layout.album_list_layout, null);
		((TextView) header.findViewById(R.id.music_item_album)).setText(R.string.music_all_songs);
		addHeaderView(header);
		adapter = new SimpleCursorAdapter(context, R.layout.album_list_layout, null,
				new String[] {COLUMNS[1], COLUMNS[2], COLUMNS[3]}, new int[] {R.id.music_item_album,
				R.id.music_item_artist, R.id.music_item_song_count}, 0);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int column) {
				if (column != 3) {
					return false;
				}
				int count = cursor.getInt(column);
				((TextView) view).setText(getResources().getQuantityString(R.plurals.Nsongs, count, count));
				return true;
			}
		});
		setAdapter(adapter);
	}

	/** Reads the albums again from the library; a media store without the albums view lists none. */
	public final void reset() {
		try {
			adapter.changeCursor(getContext().getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
					COLUMNS, null, null, MediaStore.Audio.Albums.ALBUM));
		} catch (SQLiteException e) {
			adapter.changeCursor(null);
		}
	}

	/** The album rows show no playback position; the song list does. */
	public final void updateProgress(long progress) {
	}
}
