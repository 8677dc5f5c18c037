/*
 * Tests the launcher's music panel end to end under Robolectric. Before each test, DeviceMusic is
 * registered under the media authority so MediaStore's audio URIs read its tables; three songs in
 * two albums go in, each song's duration is given to MediaPlayer's shadow, album 1 gets a cover,
 * and a new MusicService is handed to bindService. Each test then starts Launcher, acts through
 * clicks, list taps or hand-built touch sequences, and advances the main looper so playback time
 * passes, then checks the panel's views and the service's state. Two private fields of the dial
 * view, sweepAngle and coverRadius, are read by reflection.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlanor.bajlauncher.music.widget.MusicCircleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The music panel on the home screen as the Launcher start brings it up, playing the device's
 * music: songs and albums in a test-side MediaStore, their sounds in MediaPlayer's shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPanelTest {
    private Application app;
    private MusicService service;

    /** MediaStore's audio tables (external/audio/media and external/audio/albums) for the run. */
    public static class DeviceMusic extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database, so every test starts from empty tables and
            // nothing is written to disk.
            db = SQLiteDatabase.create(null);
            // Only these columns exist, so a query naming any other column fails in SQLite.
            db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album_id INTEGER, duration INTEGER, is_music INTEGER)");
            db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY, album TEXT, artist TEXT, numsongs INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The last path segment is the table name: external/audio/media reads media and
            // external/audio/albums reads albums; any other last segment is used as a table name
            // as it stands.
            return db.query(uri.getLastPathSegment(), columns, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new rowid, or -1 on failure, so a failed insert yields a URI
            // ending in -1 rather than an exception.
            return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
        }

        /**
         * getType, delete and update are inert: no MIME type, and 0 rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void deviceMusic() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceMusic.class, "media");
        // Blue holds Alpha (100 s) and Beta (120 s), Red holds Gamma (90 s); the list counts, the
        // lengths shown and the end-of-song tests below rest on these numbers.
        album(1, "Blue", 2);
        album(2, "Red", 1);
        song(1, "Alpha", 1, 100000);
        song(2, "Beta", 1, 120000);
        song(3, "Gamma", 2, 90000);
        // Only album 1 gets art, an 8x8 PNG; album 2 has none.
        Bitmap cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        cover.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier builds a new stream on every open, so the cover can be read more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/audio/albumart/1"), () -> new ByteArrayInputStream(png.toByteArray()));
        bindNewService();
    }

    private void album(long id, String name, int songs) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("album", name);
        values.put("artist", "Artist " + id);
        values.put("numsongs", songs);
        app.getContentResolver().insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, values);
    }

    private void song(long id, String title, long album, int duration) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("title", title);
        values.put("artist", "Artist " + album);
        values.put("album_id", album);
        values.put("duration", duration);
        values.put("is_music", 1);
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // The second argument, 0, is the preparation delay, so preparing completes without waiting
        // on the clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    /** The system starts the launcher's service on bindService; here the run hands it over. */
    private void bindNewService() {
        // setupService runs the service's creation; its binder is then what any bindService for
        // MusicService receives. Calling this again after a restart gives the next launcher a
        // fresh service.
        service = Robolectric.setupService(MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(null));
    }

    private static Launcher start() {
        // setup runs create, start and resume; idling the main looper afterwards runs the work the
        // launcher posted while starting before the test reads views.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    private static void idle(long ms) {
        // Advancing the main looper by ms moves Robolectric's clock, so playback progress and
        // delayed tasks run as if that much time passed.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static void tapRow(Launcher launcher, int listId, int position) {
        ListView list = (ListView) launcher.findViewById(listId);
        // Fires the list's item-click listener with no row view; the item id comes from the
        // adapter.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        idle(10);
    }

    private static String text(Launcher launcher, int id) {
        return ((TextView) launcher.findViewById(id)).getText().toString();
    }

    private static int image(Launcher launcher, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
        // compared as R.drawable ids.
        return shadowOf(((ImageView) launcher.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String rowText(ListView list, int position, int id) {
        // A fresh row view from the adapter works for any position, on screen or not.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        // downTime and eventTime are the same instant, and meta state is 0.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // Four equal MOVE steps: from 0 to 100 they pass 25, 50, 75 and 100, ending where UP
        // lands.
        for (int i = 1; i <= 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4);
        }
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        idle(10);
    }

    private static View musicLayer(Launcher launcher) {
        // The view two levels above the player panel is the one these tests send list-sliding
        // drags to.
        return (View) launcher.findViewById(R.id.music_above_panel).getParent().getParent();
    }

    /** Where the lists panel's top edge is, in the music layer. */
    private static float listsTop(Launcher launcher) {
        View lists = launcher.findViewById(R.id.music_below_panel);
        // Adding translationY gives where the panel is drawn, which is what changes as the lists
        // slide.
        return lists.getTop() + lists.getTranslationY();
    }

    @Test
    public void thePanelListsTheAlbumsAndTheSongsOfTheTappedOne() {
        Launcher launcher = start();
        ListView albums = (ListView) launcher.findViewById(R.id.view_album_list);
        ListView songs = (ListView) launcher.findViewById(R.id.view_song_list);
        // At start the song list shows all 3 songs; the album button swaps it for the album list.
        assertEquals(View.VISIBLE, songs.getVisibility());
        assertEquals(3, songs.getCount());
        launcher.findViewById(R.id.music_song_album).performClick();
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals(View.GONE, songs.getVisibility());
        // 3 album rows: an all-songs entry first, then Blue and Red.
        assertEquals(3, albums.getCount());
        assertEquals(app.getString(R.string.music_all_songs), rowText(albums, 0, R.id.music_item_album));
        assertEquals("Blue", rowText(albums, 1, R.id.music_item_album));
        assertEquals("2 songs", rowText(albums, 1, R.id.music_item_song_count));

        // Row 2 is Red, whose one song is Gamma; 90000 ms shows as 01:30.
        tapRow(launcher, R.id.view_album_list, 2);
        assertEquals(View.VISIBLE, songs.getVisibility());
        assertEquals(1, songs.getCount());
        assertEquals("Gamma", rowText(songs, 0, R.id.music_item_song_name));
        assertEquals("01:30", rowText(songs, 0, R.id.music_item_song_duration));
        launcher.findViewById(R.id.music_song_album).performClick();
        // Row 0, all songs, brings back all 3.
        tapRow(launcher, R.id.view_album_list, 0);
        assertEquals(3, songs.getCount());
    }

    @Test
    public void aTappedSongPlaysWithItsTitleArtistAndCover() throws Exception {
        Launcher launcher = start();
        // Before anything plays, the first play/pause button shows the play icon; once a song
        // plays, both buttons show pause icons.
        assertEquals(R.drawable.ic_music_play_1, image(launcher, R.id.pause_1));
        // Row 1 is Beta from album 1, so its artist is "Artist 1" and its cover is album 1's PNG.
        tapRow(launcher, R.id.view_song_list, 1);
        assertTrue(service.isPlaying());
        assertEquals("Beta", text(launcher, R.id.trackname_1));
        assertEquals("Artist 1", text(launcher, R.id.artistname_2));
        assertEquals(R.drawable.ic_music_pause_1, image(launcher, R.id.pause_1));
        assertEquals(R.drawable.ic_music_pause_2, image(launcher, R.id.pause_2));
        // Polls with real sleeps, at most 100 × 20 ms = 2 s, until the wallpaper view has the
        // cover.
        for (int i = 0; i < 100 && !launcher.getWallpaperView().hasWallpaper(); i++) {
            Thread.sleep(20);
        }
        assertTrue("the cover is behind the pages", launcher.getWallpaperView().hasWallpaper());
    }

    @Test
    public void playPauseNextAndPreviousDriveTheServiceAndHoldingScans() {
        Launcher launcher = start();
        tapRow(launcher, R.id.view_song_list, 0);
        // One toggle pauses and the other resumes, so both drive the same service.
        launcher.findViewById(R.id.pause_1).performClick();
        idle(10);
        assertTrue(!service.isPlaying());
        assertEquals(R.drawable.ic_music_play_1, image(launcher, R.id.pause_1));
        launcher.findViewById(R.id.pause_2).performClick();
        idle(10);
        assertTrue(service.isPlaying());
        // next from Alpha gives Beta, and prev returns to Alpha.
        launcher.findViewById(R.id.next).performClick();
        idle(10);
        assertEquals("Beta", text(launcher, R.id.trackname_1));
        launcher.findViewById(R.id.prev).performClick();
        idle(10);
        assertEquals("Alpha", text(launcher, R.id.trackname_1));

        // Holding is setPressed plus a long click, and the scan runs until the button is released.
        // 1000 ms held on next must move past 6000 ms, far more than 1 s of plain playback; 600 ms
        // held on prev must then move back more than 3000 ms.
        View next = launcher.findViewById(R.id.next);
        next.setPressed(true);
        next.performLongClick();
        idle(1000);
        next.setPressed(false);
        assertTrue("scanned forward to " + service.position(), service.position() > 6000);
        long scanned = service.position();
        View prev = launcher.findViewById(R.id.prev);
        prev.setPressed(true);
        prev.performLongClick();
        idle(600);
        prev.setPressed(false);
        assertTrue("scanned back to " + service.position(), service.position() < scanned - 3000);
    }

    private static double dialAngle(Launcher launcher) throws Exception {
        // The test treats sweepAngle as degrees of the ring, 3.6 per percent of the song.
        Field sweep = MusicCircleView.class.getDeclaredField("sweepAngle");
        sweep.setAccessible(true);
        return sweep.getDouble(launcher.findViewById(R.id.music_progress_1));
    }

    @Test
    public void progressShowsAndDraggingSeeksAndTheModeDecidesWhatFollows() throws Exception {
        Launcher launcher = start();
        tapRow(launcher, R.id.view_song_list, 0);
        idle(10000);
        SeekBar bar = (SeekBar) launcher.findViewById(R.id.music_progress_2);
        // After 10 s of the 100 s Alpha the bar reads 10 (percent) and the dial 10 × 3.6 = 36°,
        // within 1°.
        assertEquals(10, bar.getProgress());
        assertEquals(36, dialAngle(launcher), 1);

        View dial = launcher.findViewById(R.id.music_progress_1);
        // Points on a circle of radius 40 around the dial's centre, angles clockwise from 12
        // o'clock: x = cx + r·sin, y = cy − r·cos. Dragging the knob from 36° to 80° seeks to
        // 80/360 of 100 s, about 22222 ms, hence 22000 ± 500.
        float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f, r = 40;
        double knob = Math.toRadians(80);
        drag(dial, cx + r * (float) Math.sin(Math.toRadians(36)), cy - r * (float) Math.cos(Math.toRadians(36)),
                cx + r * (float) Math.sin(knob), cy - r * (float) Math.cos(knob));
        assertEquals(22000, service.position(), 500);

        View layer = musicLayer(launcher);
        // With the lists slid up to y 20, the bar is dragged from 30 % to 50 % of its width, so
        // the position lands near 50 s of 100 s, ±5 s.
        drag(layer, 100, listsTop(launcher) + 10, 100, 20);
        float y = bar.getHeight() / 2f;
        drag(bar, bar.getWidth() * 0.3f, y, bar.getWidth() / 2f, y);
        assertEquals(50000, service.position(), 5000);
        idle(2000);
        // 2 s later the dial tracks playback again, at about 52 % of the song (52 × 3.6 ≈ 187°),
        // within 5 percent.
        assertEquals("the dial follows playing again once the knob hides", 52, dialAngle(launcher) / 3.6, 5);

        // Gamma is the last of the 3 songs; 91 s covers its 90 s, and in the starting all_repeat
        // mode playback wraps to Alpha and keeps playing.
        tapRow(launcher, R.id.view_song_list, 2);
        idle(91000);
        assertEquals("after the last song all_repeat plays the first", "Alpha", text(launcher, R.id.trackname_1));
        assertTrue(service.isPlaying());
    }

    /** The launcher turned to the music panel's page, its hints seen before. */
    private Launcher onMusicPage() {
        app.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE).edit()
                .putBoolean("cling_gel.desktop.dismissed", true).putBoolean("cling_gel.music.dismissed", true).commit();
        Launcher launcher = start();
        Workspace pages = launcher.getWorkspace();
        // The page that contains music_above_panel becomes current; if several did, the last one
        // found would win.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getPageAt(i).findViewById(R.id.music_above_panel) != null) {
                pages.setCurrentPage(i);
            }
        }
        idle(10);
        return launcher;
    }

    /** A finger's touch at (x, y) of the view, given to the launcher's window. */
    private static void finger(Launcher launcher, View view, int action, float x, float y) {
        int[] at = new int[2];
        // getLocationInWindow turns the view-local (x, y) into window coordinates, so the event
        // runs through the whole view tree from the decor view down, including the workspace's own
        // touch handling.
        view.getLocationInWindow(at);
        touch(launcher.getWindow().getDecorView(), action, at[0] + x, at[1] + y);
    }

    private static void tapSong(Launcher launcher, int position) {
        ListView songs = (ListView) launcher.findViewById(R.id.view_song_list);
        // Only visible rows are children; position minus the first visible position picks the
        // child, and a row scrolled out of view gives null.
        View row = songs.getChildAt(position - songs.getFirstVisiblePosition());
        finger(launcher, row, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, 10);
        finger(launcher, row, MotionEvent.ACTION_UP, row.getWidth() / 2f, 10);
        idle(200);
    }

    private static String songLength(Launcher launcher, int position) {
        ListView songs = (ListView) launcher.findViewById(R.id.view_song_list);
        View row = songs.getChildAt(position - songs.getFirstVisiblePosition());
        return ((TextView) row.findViewById(R.id.music_item_song_duration)).getText().toString();
    }

    /** A finger's drag over the view, in the launcher's window; true if the pages scrolled on the way. */
    private static boolean fingerDrag(Launcher launcher, View view, float fromX, float fromY, float toX, float toY) {
        // The scroll is checked after every move, not only at the end, so a scroll that springs
        // back before UP still counts.
        int scroll = launcher.getWorkspace().getScrollX();
        boolean scrolled = false;
        finger(launcher, view, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= 10; i++) {
            finger(launcher, view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
            scrolled |= launcher.getWorkspace().getScrollX() != scroll;
        }
        finger(launcher, view, MotionEvent.ACTION_UP, toX, toY);
        idle(10);
        return scrolled;
    }

    @Test
    public void aRowNoLongerPlayingShowsItsSongsLengthAgain() {
        Launcher launcher = onMusicPage();
        // The lists are slid up first. Alpha then plays, and after 2 s its row shows elapsed and
        // total time, "00:02 / 01:40"; once Beta plays, Alpha's row must fall back to its length
        // alone.
        fingerDrag(launcher, musicLayer(launcher), 100, listsTop(launcher) + 10, 100, 20);
        tapSong(launcher, 0);
        idle(2000);
        assertEquals("00:02 / 01:40", songLength(launcher, 0));
        tapSong(launcher, 1);
        idle(1000);
        assertEquals("Beta", text(launcher, R.id.trackname_1));
        assertEquals("01:40", songLength(launcher, 0));
    }

    @Test
    public void aDragThatStartsOnTheKnobTurnsItAndThePagesStayPut() throws Exception {
        Launcher launcher = onMusicPage();
        tapSong(launcher, 0);
        // 1.5 s into the 100 s song puts the knob at 1.5 × 3.6 = 5.4°, which is why the drag
        // starts at 5°; the target at 3 o'clock is 90°, hence 25000 ± 1000 ms.
        idle(1500);
        View dial = launcher.findViewById(R.id.music_progress_1);
        // The ring's radius is taken from coverRadius, so the drag starts on the knob itself.
        Field cover = MusicCircleView.class.getDeclaredField("coverRadius");
        cover.setAccessible(true);
        float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f, r = cover.getInt(dial);
        // From the knob near the top of the ring sideways to its right end: 3 o'clock is a quarter.
        double from = Math.toRadians(5);
        assertTrue("the pages scrolled", !fingerDrag(launcher, dial, cx + r * (float) Math.sin(from),
                cy - r * (float) Math.cos(from), cx + r, cy));
        assertEquals("a quarter, in the whole percents that seeking takes", 25000, service.position(), 1000);
    }

    @Test
    public void thePlayModeCyclesAndComesBackAfterARestart() {
        Launcher launcher = start();
        // Starts in repeat-all; one click moves to repeat-once and saves "single_repeat" under
        // mode in the music_play_mode preferences.
        assertEquals(R.drawable.ic_mp_repeat_all_btn, image(launcher, R.id.play_mode));
        launcher.findViewById(R.id.play_mode).performClick();
        assertEquals(R.drawable.ic_mp_repeat_once_btn, image(launcher, R.id.play_mode));
        assertEquals("single_repeat", app.getSharedPreferences("music_play_mode", 0).getString("mode", null));

        // A second Launcher is built and destroyed and a fresh service is bound, so the mode the
        // next start shows can come only from the saved preference.
        Robolectric.buildActivity(Launcher.class).setup().destroy();
        bindNewService();
        launcher = start();
        assertEquals(R.drawable.ic_mp_repeat_once_btn, image(launcher, R.id.play_mode));
        tapRow(launcher, R.id.view_song_list, 0);
        // 101 s passes Alpha's 100 s; in repeat-once Alpha starts over, so it is playing again
        // within its first 2 s.
        idle(101000);
        assertEquals("repeat one plays the song again", "Alpha", text(launcher, R.id.trackname_1));
        assertTrue(service.isPlaying() && service.position() < 2000);

        // Clicks cycle repeat-all, repeat-once, shuffle, then back to repeat-all.
        launcher.findViewById(R.id.play_mode).performClick();
        assertEquals(R.drawable.ic_mp_shuffle_on_btn, image(launcher, R.id.play_mode));
        launcher.findViewById(R.id.play_mode).performClick();
        assertEquals(R.drawable.ic_mp_repeat_all_btn, image(launcher, R.id.play_mode));
    }

    @Test
    public void slidingTheListsUpCrossFadesThePlayerToItsCompactBar() {
        Launcher launcher = start();
        View full = launcher.findViewById(R.id.panel_above_1);
        View compact = launcher.findViewById(R.id.panel_above_2);
        View layer = musicLayer(launcher);
        // down is where the lists rest; 64 is their top once fully up. The finger starts 10 below
        // the top, so the move to (down + 64) / 2 + 10 puts the top exactly halfway, where both
        // panels are at alpha 0.5 and their alphas sum to 1.
        float down = listsTop(launcher);
        assertEquals(View.GONE, compact.getVisibility());
        touch(layer, MotionEvent.ACTION_DOWN, 100, down + 10);
        touch(layer, MotionEvent.ACTION_MOVE, 100, down - 20);
        touch(layer, MotionEvent.ACTION_MOVE, 100, (down + 64) / 2 + 10);
        assertEquals(View.VISIBLE, compact.getVisibility());
        assertEquals(0.5f, compact.getAlpha(), 0.05f);
        assertEquals(1f, full.getAlpha() + compact.getAlpha(), 0.001f);
        assertEquals((down + 64) / 2, listsTop(launcher), 1);

        // Releasing at y 30 settles the lists at 64: the full player is gone and the compact bar
        // is fully opaque.
        touch(layer, MotionEvent.ACTION_MOVE, 100, 30);
        touch(layer, MotionEvent.ACTION_UP, 100, 30);
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(1f, compact.getAlpha(), 0f);
        assertEquals(64, listsTop(launcher), 1);

        // Dragging back down to the resting top restores the full player and hides the compact
        // bar.
        drag(layer, 100, 30, 100, down);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.GONE, compact.getVisibility());
        assertEquals(down, listsTop(launcher), 1);
    }
}
