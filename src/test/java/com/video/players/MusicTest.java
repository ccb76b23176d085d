/*
 * Plays, steps through and deletes the three sample songs. open taps a song row, builds the player
 * screen from the intent MainActivity started and waits for the screen's two worker threads.
 * playing condenses what is loaded and shown into one string. waiting counts the handler's queued
 * messages by walking the main looper's message list through reflection. The delete tests confirm
 * a dialog, opened from a long press or from the row's popup menu, and then check the disk, the
 * media store and the list.
 */
package com.video.players;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class MusicTest extends AppTestBase {
    /**
     * Kept in a field so a test can pause, stop and destroy the player screen later.
     */
    private ActivityController<Music_Player_Activity> screen;

    private Music_Player_Activity open(MainActivity main, int position) throws InterruptedException {
        row(main, R.id.musicRecyclerView, position, R.id.music_root).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        screen = Robolectric.buildActivity(Music_Player_Activity.class, open).setup();
        Music_Player_Activity player = screen.get();
        // Joining both threads means their setup is finished before the test clicks or reads
        // anything.
        player.nextButtonThread.join();
        player.playPauseThread.join();
        return player;
    }

    /** The song that the player has, its name and artist as shown, and whether it plays. */
    private static String playing(Music_Player_Activity player) {
        // The first word is true when the loaded data source is the playlist entry at
        // currentIndex.
        return shadowOf(Music_Player_Activity.mediaPlayer).getDataSource().equals(DataSource.toDataSource(
                Music_Player_Activity.playlist.get(player.currentIndex).id)) + " " + player.songNameView.getText()
                + " " + player.artistView.getText() + " " + Music_Player_Activity.mediaPlayer.isPlaying();
    }

    /** How many messages wait on the main looper for the handler: each progress loop keeps one. */
    private static int waiting(android.os.Handler handler) {
        int count = 0;
        // mMessages is the head of the queue's pending list, and next links each message to the
        // one after.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            count += m.getTarget() == handler ? 1 : 0;
        }
        return count;
    }

    private static int icon(ImageView view) {
        // Returns the resource id the shown drawable was created from, so icons compare as
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingASongPlaysItsFileAndShowsItsNameArtistAndTimes() throws Exception {
        Music_Player_Activity player = open(startMain(), 0);
        assertEquals(DataSource.toDataSource(morning), shadowOf(Music_Player_Activity.mediaPlayer).getDataSource());
        assertEquals("true Morning Anna true", playing(player));
        // 215400 ms is 215 whole seconds, or 3 minutes 35, and the seek bar counts whole seconds
        // up to 215.
        assertEquals("3:35", player.totalView.getText().toString());
        assertEquals(215, player.seekBar.getMax());
        assertEquals("Music Player", player.getActionBar().getTitle());
        idleFor(65_000);
        // After 65 s the bar is at least 64, which leaves one second for the update to lag.
        assertTrue(player.seekBar.getProgress() >= 64);
        assertEquals(player.formatTime(player.seekBar.getProgress()), player.elapsedView.getText().toString());
    }

    @Test
    public void playPauseTogglesAndSwapsItsIcon() throws Exception {
        Music_Player_Activity player = open(startMain(), 1);
        // A playing song shows the pause icon, and each click flips both playback and icon.
        assertEquals(R.drawable.pause, icon(player.playPauseButton));
        player.playPauseButton.performClick();
        assertFalse(Music_Player_Activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, icon(player.playPauseButton));
        player.playPauseButton.performClick();
        assertTrue(Music_Player_Activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, icon(player.playPauseButton));
    }

    @Test
    public void nextAndPreviousStepThroughTheListAndWrapAtBothEnds() throws Exception {
        Music_Player_Activity player = open(startMain(), 2);
        // From Night, the last song, next wraps to Morning. prev from Morning wraps back to Night,
        // and prev again gives Evening.
        player.nextButton.performClick();
        assertEquals("true Morning Anna true", playing(player));
        player.prevButton.performClick();
        assertEquals("true Night Cleo true", playing(player));
        player.prevButton.performClick();
        assertEquals("true Evening Ben true", playing(player));
    }

    @Test
    public void shuffleAndRepeatToggleTheirIconsAndRepeatKeepsTheSong() throws Exception {
        Music_Player_Activity player = open(startMain(), 0);
        player.shuffleButton.performClick();
        assertTrue(MainActivity.shuffle);
        // The shuffle flag is the static in MainActivity, so it outlives this screen; AppTestBase
        // resets it.
        assertEquals(R.drawable.suffle_on, icon(player.shuffleButton));
        player.shuffleButton.performClick();
        assertFalse(MainActivity.shuffle);
        assertEquals(R.drawable.suffle_off, icon(player.shuffleButton));

        player.repeatButton.performClick();
        assertEquals(R.drawable.repeat_on, icon(player.repeatButton));
        // With repeat on, next replays Morning instead of moving on.
        player.nextButton.performClick();
        assertEquals("true Morning Anna true", playing(player));
        player.repeatButton.performClick();
        assertFalse(MainActivity.repeat);
        assertEquals(R.drawable.repeat_off, icon(player.repeatButton));
    }

    @Test
    public void theNextSongPlaysWhenOneEndsAndOnlyTheLastPlayerAndLoopStay() throws Exception {
        List<MediaPlayer> made = new ArrayList<>();
        // Collects every MediaPlayer created from here on, so the replaced ones can be checked at
        // the end.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> made.add(created));
        Music_Player_Activity player = open(startMain(), 0);
        // 216000 ms passes Morning's 215400, so its end starts Evening.
        idleFor(216_000);
        assertEquals("true Evening Ben true", playing(player));

        player.prevButton.performClick();
        // prev goes back to Morning, which ends again after 216000 ms and hands over to Evening.
        idleFor(216_000);
        assertEquals("true Evening Ben true", playing(player));

        player.playPauseButton.performClick();
        player.nextButton.performClick();
        player.playPauseButton.performClick();
        // While paused, next moves to Night; played again, Night ends at 242000 ms and wraps to
        // Morning.
        idleFor(243_000);
        assertEquals("true Morning Anna true", playing(player));

        player.playPauseButton.performClick();
        player.prevButton.performClick();
        player.playPauseButton.performClick();
        // While paused, prev from Morning wraps to Night, and its end again leads to Morning.
        idleFor(243_000);
        assertEquals("true Morning Anna true", playing(player));

        made.remove(Music_Player_Activity.mediaPlayer);
        for (MediaPlayer replaced : made) {
            // Every player except the current one has been released.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
        }
        // After all these changes of song only two messages wait, so changing songs leaves no
        // extra loop behind.
        assertEquals(2, waiting(player.handler));
        screen.pause().stop().destroy();
        // Destroying the screen removes all of them.
        assertEquals(0, waiting(player.handler));
    }

    private int storedSongs() {
        // Counts the audio rows in the media store, which a delete must also remove.
        return app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount();
    }

    private static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this file", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Runs whatever the button click posted to the main looper before the caller checks.
        idleFor(0);
    }

    @Test
    public void longPressDeletesASongOnYesOnly() {
        MainActivity main = startMain();
        row(main, R.id.musicRecyclerView, 1, R.id.music_root).performLongClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Delete Cancel", ShadowToast.getTextOfLatestToast());
        // No leaves the file and all three store rows.
        assertEquals(3, storedSongs());

        row(main, R.id.musicRecyclerView, 1, R.id.music_root).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(evening).exists());
        assertEquals(2, storedSongs());
        // Yes removes the file, its store row and its list row.
        assertEquals(asList("Morning", "Night"), rows(main, R.id.musicRecyclerView));
        row(main, R.id.musicRecyclerView, 1, R.id.music_root).performClick();
        // The next row, Night, now reports position 1, so positions follow the shortened list.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));
    }

    private static void moreMenuDelete(MainActivity main, int position, int button) {
        row(main, R.id.musicRecyclerView, position, R.id.more_delete).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's delete item is fed to its listener directly instead of being clicked on
        // screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        answer(button);
    }

    @Test
    public void moreMenuDeletesASongAndKeepsOneThatCantBeDeleted() {
        MainActivity main = startMain();
        moreMenuDelete(main, 0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Delete Cancel", ShadowToast.getTextOfLatestToast());

        // With Night's file already gone from disk, its delete fails: a toast is shown, and the
        // store and the list keep all three songs.
        new File(night).delete();
        moreMenuDelete(main, 2, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("Could'nt deleted"));
        assertEquals(3, storedSongs());
        assertEquals(3, rows(main, R.id.musicRecyclerView).size());

        moreMenuDelete(main, 0, DialogInterface.BUTTON_POSITIVE);
        // Deleting Morning from the menu removes it from disk, store and list.
        assertFalse(new File(morning).exists());
        assertEquals(2, storedSongs());
        assertEquals(asList("Evening", "Night"), rows(main, R.id.musicRecyclerView));
    }
}
