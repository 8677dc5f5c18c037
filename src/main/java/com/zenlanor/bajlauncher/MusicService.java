package com.zenlanor.bajlauncher;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.util.Random;

/**
 * The launcher's own music playback: plays tracks of the device's audio library (MediaStore)
 * with a MediaPlayer, walking a queue of audio ids by the repeat and play modes, and tells the
 * music panel of each track change (com.bajLauncher.music.metachanged) and play/pause change
 * (com.bajLauncher.music.playstatechanged), both with the extra "playing". The panel binds it.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener {
	private static final String TAG = "MusicService";
	public static final String META_CHANGED = "com.bajLauncher.music.metachanged";
	public static final String PLAYSTATE_CHANGED = "com.bajLauncher.music.playstatechanged";
	static final int REPEAT_NONE = 0;
	static final int REPEAT_CURRENT = 1;
	static final int REPEAT_ALL = 2;
	static final int PLAY_IN_ORDER = 0;
	static final int PLAY_SHUFFLE = 1;

	private final IBinder binder = new LocalBinder();
	private final Random random = new Random();
	private MediaPlayer player;
	private boolean prepared;
	private long[] queue = new long[0];
	private int index = -1;
	private int repeatMode = REPEAT_NONE;
	private int playMode = PLAY_IN_ORDER;
	private String trackName;
	private String artistName;
	private long albumId = -1;

	/** Hands the bound caller this service (the panel runs in the same process). */
	public final class LocalBinder extends Binder {
		public MusicService getService() {
			return MusicService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		player.release();
		super.onDestroy();
	}

	public void applyRepeatMode(int mode) throws RemoteException {
		repeatMode = mode;
	}

	public void clearRepeatMode(int mode) throws RemoteException {
		if (repeatMode == mode) {
			repeatMode = REPEAT_NONE;
		}
	}

	public void applyPlayMode(int mode) throws RemoteException {
		playMode = mode;
	}

	public void clearPlayMode(int mode) throws RemoteException {
		if (playMode == mode) {
			playMode = PLAY_IN_ORDER;
		}
	}

	/** Makes the audio ids the queue and plays the one at position. */
	public void play(long[] list, int position) {
		queue = list;
		open(position);
	}

	/** Resumes the paused track. */
	public void play() {
		if (prepared && !player.isPlaying()) {
			player.start();
			notifyChange(PLAYSTATE_CHANGED);
		}
	}

	public void pause() {
		if (prepared && player.isPlaying()) {
			player.pause();
			notifyChange(PLAYSTATE_CHANGED);
		}
	}

	/** The next track of the queue after the last one wraps round; a random one when shuffling. */
	public void next() {
		if (queue.length > 0) {
			open(playMode == PLAY_SHUFFLE ? random.nextInt(queue.length) : (index + 1) % queue.length);
		}
	}

	public void previous() {
		if (queue.length > 0) {
			open((index - 1 + queue.length) % queue.length);
		}
	}

	public void seek(long position) {
		if (prepared) {
			player.seekTo((int) position);
		}
	}

	/** Milliseconds played of the track, -1 with none. */
	public long position() {
		return prepared ? player.getCurrentPosition() : -1;
	}

	public long duration() {
		return prepared ? player.getDuration() : -1;
	}

	public boolean isPlaying() {
		return prepared && player.isPlaying();
	}

	public long getAudioId() {
		return index < 0 ? -1 : queue[index];
	}

	public String getTrackName() {
		return trackName;
	}

	public String getArtistName() {
		return artistName;
	}

	public long getAlbumId() {
		return albumId;
	}

	/** At the end of a track: the same one again (repeat one), else the next while the modes allow. */
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (repeatMode == REPEAT_CURRENT) {
			open(index);
		} else if (repeatMode == REPEAT_ALL || playMode == PLAY_SHUFFLE || index + 1 < queue.length) {
			next();
		} else {
			notifyChange(PLAYSTATE_CHANGED);
		}
	}

	private void open(int position) {
		index = position;
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = getContentResolver().query(uri, new String[] {MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID}, MediaStore.Audio.Media._ID + " = ?",
				new String[] {String.valueOf(queue[position])}, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				trackName = cursor.getString(0);
				artistName = cursor.getString(1);
				albumId = cursor.getLong(2);
			}
			cursor.close();
		}
		player.reset();
		prepared = false;
		try {
			player.setDataSource(this, Uri.withAppendedPath(uri, String.valueOf(queue[position])));
			player.prepare();
			prepared = true;
			player.start();
		} catch (IOException | RuntimeException e) {
			Log.w(TAG, "cannot play audio " + queue[position], e);
		}
		notifyChange(META_CHANGED);
		notifyChange(PLAYSTATE_CHANGED);
	}

	private void notifyChange(String what) {
		sendBroadcast(new Intent(what).putExtra("playing", isPlaying()).setPackage(getPackageName()));
	}
}
