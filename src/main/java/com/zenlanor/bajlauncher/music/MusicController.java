/*
 * Joins the music panel's views to MusicService: MusicLayer builds it after inflation, calls start
 * when attached and stop when detached. start listens for the service's track and play-state
 * broadcasts, binds the service and asks resetHandler to reload the lists. The bound service lives
 * in one field that every entry point checks, and each returns early while it is null. The
 * position display runs as a loop on updateHandler: queueRefresh replaces any waiting refresh, and
 * refreshProgress returns the delay to the next one.
 */
package com.zenlanor.bajlauncher.music;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.MusicService;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.music.playmode.PlayModeManager;
import com.zenlanor.bajlauncher.music.widget.MusicPlayPauseButton;
import com.zenlanor.bajlauncher.music.widget.RepeatListener;
import com.zenlanor.bajlauncher.music.widget.RepeatingImageButton;

import java.io.IOException;
import java.io.InputStream;

/**
 * Joins the music panel to the launcher's MusicService: binds it, shows its track, play state,
 * cover and position, and hands it the panel's taps, drags and held buttons.
 */
public final class MusicController implements ServiceConnection, View.OnClickListener,
		AdapterView.OnItemClickListener, ProgressListener {
	/** MediaStore's album art, by album id. */
	private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

	Launcher launcher;
	MusicLayer playerPanel;
	/**
	 * Starts true, so the buttons show the paused state until onServiceConnected reads the real
	 * one.
	 */
	boolean paused = true;
	private MusicService service;
	private final UpdateHandler updateHandler = new UpdateHandler(this);
	private final ResetHandler resetHandler = new ResetHandler(this);
	private final MusicReceiver receiver = new MusicReceiver(this);
	private final PlayModeManager playModeManager = new PlayModeManager();
	/**
	 * Each array holds the two copies of a control, ids ending _1 and _2, and every update sets
	 * both to the same state.
	 */
	private final PlayerWidget[] widgets;
	private final MusicPlayPauseButton[] playPauseButtons;
	private final TextView[] trackNames;
	private final TextView[] artistNames;
	private final ImageButton playModeButton;
	private final SongList songList;

	MusicController(Launcher launcher, MusicLayer layer) {
		this.launcher = launcher;
		this.playerPanel = layer;
		widgets = new PlayerWidget[] {(PlayerWidget) layer.findViewById(R.id.music_progress_1),
				(PlayerWidget) layer.findViewById(R.id.music_progress_2)};
		playPauseButtons = new MusicPlayPauseButton[] {(MusicPlayPauseButton) layer.findViewById(R.id.pause_1),
				(MusicPlayPauseButton) layer.findViewById(R.id.pause_2)};
		trackNames = new TextView[] {(TextView) layer.findViewById(R.id.trackname_1), (TextView) layer.findViewById(R.id.trackname_2)};
		artistNames = new TextView[] {(TextView) layer.findViewById(R.id.artistname_1), (TextView) layer.findViewById(R.id.artistname_2)};
		playModeButton = (ImageButton) layer.findViewById(R.id.play_mode);
		songList = (SongList) layer.findViewById(R.id.view_song_list);
		for (PlayerWidget widget : widgets) {
			widget.setListener(this);
		}
		for (View button : playPauseButtons) {
			button.setOnClickListener(this);
		}
		playModeButton.setOnClickListener(this);
		RepeatingImageButton prev = (RepeatingImageButton) layer.findViewById(R.id.prev);
		RepeatingImageButton next = (RepeatingImageButton) layer.findViewById(R.id.next);
		prev.setOnClickListener(this);
		// Holding prev scans backward (direction -1) and holding next scans forward, while a plain
		// tap still skips a track through onClick.
		prev.setRepeatListener(new ScanListener(-1), 260);
		next.setOnClickListener(this);
		next.setRepeatListener(new ScanListener(1), 260);
		songList.setOnItemClickListener(this);
	}

	/** Listens to the service's broadcasts, binds it and reads the lists. */
	void start() {
		IntentFilter filter = new IntentFilter(MusicService.META_CHANGED);
		filter.addAction(MusicService.PLAYSTATE_CHANGED);
		// From API 33 the receiver is registered as not exported, so only this app's broadcasts
		// reach it; older releases have no such flag.
		if (Build.VERSION.SDK_INT >= 33) {
			launcher.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			launcher.registerReceiver(receiver, filter);
		}
		launcher.bindService(new Intent(launcher, MusicService.class), this, Context.BIND_AUTO_CREATE);
		resetHandler.sendEmptyMessage(0);
	}

	void stop() {
		// stop assumes start ran first, since unregisterReceiver throws for a receiver that is not
		// registered.
		launcher.unregisterReceiver(receiver);
		launcher.unbindService(this);
		// Dropping the waiting refresh ends the progress loop, so no refresh runs against views
		// that are no longer attached.
		updateHandler.removeMessages(1);
		service = null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// A binder of any other kind leaves service null, so every control stays inert.
		if (!(binder instanceof MusicService.LocalBinder)) {
			return;
		}
		service = ((MusicService.LocalBinder) binder).getService();
		// The saved play mode is set on the new service and shown on the button before any state
		// is read.
		playModeManager.loadMode(launcher).applyMode(service, playModeButton);
		paused = !service.isPlaying();
		updateTrackInfo();
		updatePlayState();
		// Starts the progress loop almost at once.
		queueRefresh(1);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		service = null;
	}

	/** Title, artist, the playing row of the song list, and the cover (on the launcher too). */
	void updateTrackInfo() {
		// A negative audio id means no track is loaded, and the labels keep their previous text.
		if (service == null || service.getAudioId() < 0) {
			return;
		}
		for (TextView view : trackNames) {
			view.setText(service.getTrackName());
		}
		for (TextView view : artistNames) {
			view.setText(service.getArtistName());
		}
		// Every row whose id matches is checked, so a song listed twice gets both rows checked.
		for (int i = 0; i < songList.songIds.length; i++) {
			if (songList.songIds[i] == service.getAudioId()) {
				songList.setItemChecked(i, true);
			}
		}
		// The rows bind again: one that played before shows its song's length again.
		songList.invalidateViews();
		// The cover is null when the album has no art or it cannot be read.
		updateHandler.obtainMessage(4, 1, 0, loadCover(service.getAlbumId())).sendToTarget();
	}

	private Bitmap loadCover(long albumId) {
		try (InputStream in = launcher.getContentResolver().openInputStream(ContentUris.withAppendedId(ALBUM_ART, albumId))) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	void updatePlayState() {
		for (MusicPlayPauseButton button : playPauseButtons) {
			if (paused) {
				button.showPaused();
			} else {
				button.showPlaying();
			}
		}
	}

	/** Runs refreshProgress after delay ms, in place of a refresh already waiting. */
	void queueRefresh(long delay) {
		updateHandler.removeMessages(1);
		updateHandler.sendEmptyMessageDelayed(1, delay);
	}

	/**
	 * Shows the position of the track on the dial, the seek bar and the lists. Returns the ms to
	 * the next whole second while playing, else -1.
	 */
	long refreshProgress() {
		if (service == null) {
			return -1;
		}
		long position = service.position();
		long duration = service.duration();
		// A negative position or zero duration means nothing useful to draw, but the next delay is
		// still worked out below.
		if (position >= 0 && duration > 0) {
			for (PlayerWidget widget : widgets) {
				if (position >= duration) {
					widget.completeProgress();
				} else {
					widget.updateProgress(position, duration);
				}
			}
			playerPanel.updateProgress(position, duration);
		}
		// At position 12,345 ms the wait is 1000 - 345 = 655 ms, so the next refresh lands on
		// 13,000. When paused, -1 ends the loop.
		return service.isPlaying() ? 1000 - position % 1000 : -1;
	}

	@Override
	public void onClick(View v) {
		if (service == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.pause_1:
			case R.id.pause_2:
				if (service.isPlaying()) {
					service.pause();
				} else {
					service.play();
					// Pausing needs no refresh, but playing must restart the loop that
					// refreshProgress ended by returning -1.
					queueRefresh(1);
				}
				break;
			case R.id.prev:
				service.previous();
				break;
			case R.id.next:
				service.next();
				break;
			case R.id.play_mode:
				// The old mode is undone on the service before the next one is applied and then
				// saved.
				playModeManager.getCurrentMode().removeMode(service, playModeButton);
				playModeManager.advanceMode().applyMode(service, playModeButton);
				playModeManager.saveMode(launcher);
				break;
			default:
				break;
		}
	}

	/** A tapped song plays, with the listed songs as the queue. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (service != null) {
			service.play(songList.songIds, position);
		}
	}

	@Override
	public void seekTo(long percent) {
		if (service != null && service.duration() > 0) {
			// Multiplying before dividing keeps precision: 200,000 ms at 25 percent seeks to
			// 50,000 ms.
			service.seek(service.duration() * percent / 100);
			queueRefresh(1);
		}
	}

	/** Held prev/next: runs through the track at ten times playing speed from where the hold began. */
	private final class ScanListener implements RepeatListener {
		private final int direction;
		private long start;

		ScanListener(int direction) {
			this.direction = direction;
		}

		@Override
		public void onRepeat(long duration, int repeatCount) {
			if (service == null) {
				return;
			}
			// The first repeat records where the hold began. Later ones seek from there, so 1,500
			// ms of holding prev moves 15,000 ms back, kept between 0 and the track's length.
			if (repeatCount == 0) {
				start = service.position();
			} else if (repeatCount > 0) {
				service.seek(Math.max(0, Math.min(service.duration(), start + direction * duration * 10)));
				queueRefresh(1);
			}
		}
	}
}
