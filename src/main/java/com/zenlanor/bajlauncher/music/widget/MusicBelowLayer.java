package com.zenlanor.bajlauncher.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.music.AlbumList;
import com.zenlanor.bajlauncher.music.PlayerPanel;
import com.zenlanor.bajlauncher.music.SongList;

public class MusicBelowLayer extends FrameLayout
								implements PlayerPanel {

	AlbumList albumList;
	SongList songList;
	ImageButton toggleButton;
	private View.OnClickListener clickListener = new MusicLayerClickListener(this);
	
	public MusicBelowLayer(Context context) {
		super(context);
	}

	public MusicBelowLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MusicBelowLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Always switches to the song list first, then lists the album's songs (-1 for all albums).
	 */
	final void selectAlbum(long albumId) {
		showSongs();
		songList.select(albumId);
	}
	
	/**
	 * 显示歌曲列表
	 * 专辑列表隐藏
	 */
	final void showSongs() {
		songList.setVisibility(View.VISIBLE);
		albumList.setVisibility(View.GONE);
		toggleButton.setImageResource(R.drawable.music_album);
	}
	
	/**
	 * 显示专辑列表
	 * 歌曲列表隐藏
	 */
	final void showAlbums() {
		songList.setVisibility(View.GONE);
		albumList.setVisibility(View.VISIBLE);
		toggleButton.setImageResource(R.drawable.music_song);
	}
	
	/**
	 * 重置专辑列表和歌曲列表
	 */
	public final void resetLists() {
		albumList.reset();
		songList.reset();
	}
	
	@Override
	public final void updateProgress(long progress, long duration) {
		albumList.updateProgress(progress);
		songList.updateProgress(progress, duration);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The songs/albums toggle sits in the sibling music panel's top section. Its listener is
		// set only once, so reattaching keeps any listener already there.
		toggleButton = (ImageButton) ((ViewGroup)getParent()).findViewById(R.id.music_above_panel).findViewById(R.id.panel_above_2).findViewById(R.id.music_song_album);
		if (toggleButton.hasOnClickListeners() == false)
			toggleButton.setOnClickListener(this.clickListener);
		albumList = (AlbumList)findViewById(R.id.view_album_list);
		albumList.setOnItemClickListener(new MusicItemClickListener(this));
		songList = (SongList) findViewById(R.id.view_song_list);
		// toggleButton, albumList and songList must all be assigned before this, because showSongs
		// touches all three. All albums (-1) are the initial selection.
		selectAlbum(-1);
	}
}
