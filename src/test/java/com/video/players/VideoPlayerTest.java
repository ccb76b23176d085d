/*
 * Robolectric tests that open the video player from a list row and check what it plays, its time
 * labels and seek bar, how its overlays hide and lock, and its audio track dialog. open() finds
 * the player's progress task on the main looper, keeps it in progress and takes it off the queue.
 * Each test then runs it by hand and removes the copy it posts again. progress must be null again
 * before open can find another player's task.
 */
package com.video.players;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import app.media.ui.VideoProgressTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Config(shadows = VideoPlayerTest.PlayerWithTracks.class)
public class VideoPlayerTest extends AppTestBase {

    /** A player with a video track and two audio tracks, as a decoder would report them. */
    @Implements(MediaPlayer.class)
    public static class PlayerWithTracks extends ShadowMediaPlayer {
        public int selected = -1;

        @Implementation
        protected MediaPlayer.TrackInfo[] getTrackInfo() {
            // Array order sets the indexes: 0 is the video track, 1 English and 2 French audio.
            return new MediaPlayer.TrackInfo[] {track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, "und"),
                    track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "eng"),
                    track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "fra")};
        }

        @Implementation
        protected void selectTrack(int index) {
            selected = index;
        }

        private static MediaPlayer.TrackInfo track(int type, String language) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_LANGUAGE, language);
            // Built by reflection from a track type and a format that holds only the language.
            return ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                    ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
        }
    }

    private VideoProgressTask progress;

    /**
     * Taps the row and opens the player it asks for. Its progress task re-posts itself at once, so
     * the test takes it off the looper and runs it by hand.
     */
    private ActivityController<Video_Player_Activity> open(Activity list, int listId, int position) {
        row(list, listId, position, R.id.filesRoot).performClick();
        ActivityController<Video_Player_Activity> player = Robolectric.buildActivity(Video_Player_Activity.class,
                shadowOf(list).getNextStartedActivity()).create().start().resume();
        // Reads the main looper's pending messages as a linked list through the private mMessages
        // and next fields, and stops at the first one whose callback is a VideoProgressTask.
        Message queued = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; queued != null && progress == null; queued = ReflectionHelpers.getField(queued, "next")) {
            if (queued.getCallback() instanceof VideoProgressTask) {
                progress = (VideoProgressTask) queued.getCallback();
            }
        }
        assertNotNull(progress);
        // Left queued, the task would also run during each idleFor, so the tests could not choose
        // when it runs.
        player.get().handler.removeCallbacks(progress);
        return player;
    }

    @Test
    public void aTappedRowPlaysThatVideoOfItsListUntilTheScreenIsLeft() {
        MainActivity main = startMain();
        ActivityController<Video_Player_Activity> fromTab = open(main, R.id.fileItemRecyclerView, 0);
        MediaPlayer player = fromTab.get().mediaPlayer;
        assertEquals(DataSource.toDataSource(beach), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals("beach", fromTab.get().originalVideoText.getText().toString());
        // Leaving the screen must release the player, which the shadow shows as state END.
        fromTab.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        row(main, R.id.Folder_RecyclerView, 1, R.id.folderRoot).performClick();
        Activity folder = Robolectric.buildActivity(Video_folder_files.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Otherwise open would skip its search, then assert and remove the first player's task.
        progress = null;
        Video_Player_Activity fromFolder = open(folder, R.id.folder_file_recylyerView, 0).get();
        assertEquals(DataSource.toDataSource(clip), shadowOf(fromFolder.mediaPlayer).getDataSource());
    }

    @Test
    public void timeLabelsAndSeekBarFollowThePlayerAndDraggingSeeks() {
        Video_Player_Activity player = open(startMain(), R.id.fileItemRecyclerView, 1).get();
        // 3_725_000 ms is 1:02:05, the length of the sunset video at row 1.
        assertEquals(3_725_000, player.playbackSeekBar.getMax());
        player.mediaPlayer.seekTo(60_000);
        // Lets work posted by seekTo finish before progress.run() reads the position; the
        // removeCallbacks after it drops the copy that run() posts.
        idleFor(0);
        progress.run();
        player.handler.removeCallbacks(progress);
        assertEquals(60_000, player.playbackSeekBar.getProgress());
        assertEquals("1:00", player.startTimeText.getText().toString());
        // The end label counts down the time left: 3_725_000 - 60_000 = 3_665_000 ms, shown as
        // -1:01:05.
        assertEquals("-1:01:05", player.endTimeText.getText().toString());

        SeekBar bar = player.playbackSeekBar;
        // Calls the listener as a user drag would, with fromUser true, which seeks the player to
        // 125_000.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 125_000, true);
        idleFor(0);
        assertEquals(125_000, player.mediaPlayer.getCurrentPosition());
        // setProgress reports fromUser false, so the listener does not seek and the position stays
        // 125_000.
        bar.setProgress(30_000);
        idleFor(0);
        assertEquals(125_000, player.mediaPlayer.getCurrentPosition());
        progress.run();
        player.handler.removeCallbacks(progress);
        assertEquals("2:05", player.startTimeText.getText().toString());
        // 125_000 ms shows as 2:05 and leaves 3_600_000 ms, shown as -1:00:00.
        assertEquals("-1:00:00", player.endTimeText.getText().toString());
    }

    /**
     * Visibilities in a fixed order: top, bottom, additional and secondary layouts, the lock
     * button, then the title text.
     */
    private static int[] shown(Video_Player_Activity player) {
        View[] views = {player.topLayout, player.bottomLayout, player.additionalLayout, player.secondaryLayout,
                player.lockButton, player.originalVideoText};
        int[] visibility = new int[views.length];
        for (int i = 0; i < views.length; i++) {
            visibility[i] = views[i].getVisibility();
        }
        return visibility;
    }

    @Test
    public void overlaysHideAfterTheDelayShowOnATapAndLockKeepsOnlyTheLock() {
        Video_Player_Activity player = open(startMain(), R.id.fileItemRecyclerView, 0).get();
        int v = View.VISIBLE, g = View.GONE;
        // Freshly opened, every overlay and the title are visible; after HIDE_DELAY_MS all of them
        // are gone.
        assertArrayEquals(new int[] {v, v, v, v, v, v}, shown(player));
        idleFor(Video_Player_Activity.HIDE_DELAY_MS);
        assertArrayEquals(new int[] {g, g, g, g, g, g}, shown(player));

        player.findViewById(R.id.surfaceView).performClick();
        assertArrayEquals(new int[] {v, v, v, v, v, g}, shown(player));
        player.lockButton.performClick();
        assertArrayEquals(new int[] {g, g, g, g, v, g}, shown(player));
        idleFor(Video_Player_Activity.HIDE_DELAY_MS);
        player.findViewById(R.id.surfaceView).performClick();
        // While locked, a tap after the delay shows only the lock.
        assertArrayEquals(new int[] {g, g, g, g, v, g}, shown(player));
        player.lockButton.performClick();
        assertArrayEquals(new int[] {v, v, v, v, v, g}, shown(player));
    }

    @Test
    public void theChosenAudioTrackIsSelected() {
        Video_Player_Activity player = open(startMain(), R.id.fileItemRecyclerView, 0).get();
        player.findViewById(R.id.audioTrack).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists every track, the video one included, as Track n - language, with n
        // counting from 1.
        assertArrayEquals(new CharSequence[] {"Track 1 - und", "Track 2 - eng", "Track 3 - fra"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(2);
        // Item 2 is handed to selectTrack unchanged, which chooses the French audio track.
        assertEquals(2, ((PlayerWithTracks) Shadow.extract(player.mediaPlayer)).selected);
    }
}
