/*
 * Plays tracks from MainActivity.audioSongs, starting at the index passed in the "position" extra,
 * through one static MediaPlayer shared by every instance of the screen. onCreate binds the views,
 * then initPlayer creates and starts the player, and then the previous-track button, seek bar,
 * elapsed-time loop and shuffle and repeat toggles are wired. A track change, whether from the
 * previous button, playNext or onCompletion, stops and releases the old player, picks an index
 * from the shared shuffle and repeat flags, creates a new player and restarts the seek bar loop
 * held in seekLoop. onResume starts two helper threads each time, and onDestroy clears every
 * runnable posted to handler.
 */
package com.video.players;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.media.ui.MusicItem;
import app.media.ui.MusicControlSetupThread;
import app.media.ui.MusicProgressTask;
import app.media.ui.MusicProgressTask2;
import app.media.ui.MusicViewSetupThread;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class Music_Player_Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Holds -1 until initPlayer copies the "position" extra into it.
     */
    public int currentIndex = -1;
    public TextView  artistView, songNameView, totalView, elapsedView;
    public FloatingActionButton playPauseButton;
    public SeekBar seekBar;
    public ImageView
                    nextButton,
                    prevButton,
                    coverView,
                    shuffleButton,
                    repeatButton;

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper; every
     * one-second loop reposts itself through it.
     */
    public Handler handler = new Handler();
    /**
     * The seek bar loop started by the last skip or play/pause; it is removed before the next one
     * starts.
     */
    public Runnable seekLoop;
    public Thread nextButtonThread;
    public Thread playPauseThread;
    public static Uri currentUri;
    /**
     * Static, so it outlives any single activity; initPlayer releases the one left by an earlier
     * instance.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * initPlayer points this at the same list object as MainActivity.audioSongs.
     */
    public static ArrayList < MusicItem > playlist = new ArrayList < > ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_music__player_);
            // Any exception during setup is swallowed, leaving the remaining listeners unwired.
            try {
                bindViews();

                    ActionBar actionBar = getSupportActionBar();
                    actionBar.setTitle("Music Player");


                    actionBar.setDisplayHomeAsUpEnabled(true);

                    initPlayer();

                    // Going back a track: if something is playing, the new track starts at once;
                    // otherwise the new player is created and loaded but not started.
                    prevButton.setOnClickListener(view -> {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();

            // With shuffle on and repeat off, any index in 0..size-1 is picked. With both off, the
            // index steps back and wraps, e.g. size 5 and index 0 gives 4. With repeat on, the
            // index is unchanged and the same track is reloaded.
            if (MainActivity.shuffle && MainActivity.repeat != true) {currentIndex = randomIndex(playlist.size() - 1);}
            else if (MainActivity.shuffle != true && MainActivity.repeat != true) {currentIndex = (currentIndex - 1 < 0) ? playlist.size() - 1 : currentIndex - 1;}

            // The item's id field is parsed as the player's data source.
            currentUri = Uri.parse(playlist.get(currentIndex).id);

            mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);
            loadMetadata(currentUri);

            songNameView.setText(playlist.get(currentIndex).path);
            artistView.setText(playlist.get(currentIndex).title);
            // The seek bar works in whole seconds: a 185400 ms track gives max 185.
            seekBar.setMax(mediaPlayer.getDuration()  /  1000);
                    // The previous loop is removed first so only one seekLoop reposts itself at a
                    // time; otherwise each track change would add another loop running every
                    // second.
                    handler.removeCallbacks(seekLoop);
                    runOnUiThread(seekLoop = new Runnable() {

                        @Override
                        public void run() {
                            try {
                                if (mediaPlayer != null) {
                                    int mCurrentPosition = mediaPlayer.getCurrentPosition()  /  1000;
                    seekBar.setProgress(mCurrentPosition);
                                }
                                    // If getCurrentPosition throws, this repost is skipped, so the
                                    // loop stops.
                                    handler.postDelayed(this, 1000);
                            } catch (IllegalStateException ignored) {}
                        }
                    });
                            mediaPlayer.setOnCompletionListener(this);
                            playPauseButton.setBackgroundResource(R.drawable.pause);
                            mediaPlayer.start();
                        } else {
                        mediaPlayer.stop();
                        mediaPlayer.release();

    if (MainActivity.shuffle && MainActivity.repeat != true) {currentIndex = randomIndex(playlist.size() - 1);} else if (
    MainActivity.shuffle != true &&
                    MainActivity.repeat != true
            ) {
    currentIndex = (currentIndex - 1 < 0) ? playlist.size() - 1 : currentIndex - 1;
}
    currentUri = Uri.parse(playlist.get(currentIndex).id);

    mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);
    loadMetadata(currentUri);

    songNameView.setText(playlist.get(currentIndex).path);
    artistView.setText(playlist.get(currentIndex).title);
    seekBar.setMax(mediaPlayer.getDuration()  /  1000);
    handler.removeCallbacks(seekLoop);
    runOnUiThread(seekLoop = new Runnable() {

            @Override
            public void run() {
                if (mediaPlayer != null) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition()  /  1000;
                    seekBar.setProgress(mCurrentPosition);
                }
                handler.postDelayed(this, 1000);
            }
        });
    mediaPlayer.setOnCompletionListener(this);
    playPauseButton.setBackgroundResource(R.drawable.pause);
}
        });

    // Sends the end of the first track to onCompletion.
    mediaPlayer.setOnCompletionListener(this);

    songNameView.setText(playlist.get(currentIndex).path);
    artistView.setText(playlist.get(currentIndex).title);

    // Progress is in seconds, so seekTo multiplies by 1000. The fromUser check keeps the loops'
    // own setProgress calls from seeking.
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer != null && fromUser) {
                    mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

    // This loop is not stored in seekLoop, so track changes never remove it. It alone updates
    // elapsedView, and it runs until onDestroy clears the handler or getCurrentPosition throws.
    runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (mediaPlayer != null) {
                        int mCurrentPosition = mediaPlayer.getCurrentPosition()  /  1000;
                        seekBar.setProgress(mCurrentPosition);

                        elapsedView.setText(formatTime(mCurrentPosition));
                    }
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException ignored) {}
            }
        });

    // The shuffle and repeat toggles flip static flags, so their state carries over to later
    // instances; they take effect on the next track change.
    shuffleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.shuffle) {
                MainActivity.shuffle = false;
                shuffleButton.setImageResource(R.drawable.suffle_off);
            }
                else {
                MainActivity.shuffle = true;
                shuffleButton.setImageResource(R.drawable.suffle_on);
            }
            }
        });

    repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.repeat) {
                MainActivity.repeat = false;
                repeatButton.setImageResource(R.drawable.repeat_off);
            }
                else {
                MainActivity.repeat = true;
                repeatButton.setImageResource(R.drawable.repeat_on);
            }
            }
        });




            } catch (final Exception ignored) {

            }



    }

    /** The update loops post to handler; none outlives the screen. */
    @Override
    public void onDestroy() {
        // A null token removes every pending runnable, including the elapsed-time loop that
        // seekLoop does not track.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
    // New threads are created and started on every resume, each given this activity.
    nextButtonThread = new MusicControlSetupThread(this);
            nextButtonThread.start();

    playPauseThread = new MusicViewSetupThread(this);
            playPauseThread.start();

            super.onResume();
    }

    public final void initPlayer()
{
    currentIndex = getIntent().getIntExtra("position", -1);
// When audioSongs is still null, playlist becomes null, currentUri keeps its last value, and the
// play/pause icon is left unchanged.
if ((playlist = MainActivity.audioSongs) != null) {
    playPauseButton.setImageResource(R.drawable.pause);
        currentUri = Uri.parse(playlist.get(currentIndex).id);
    }

// Frees a player left running by an earlier instance before the new one is created.
if (mediaPlayer != null) {
        mediaPlayer.stop();
    mediaPlayer.release();
    }
// MediaPlayer.create returns a prepared player, or null on failure; with null, the next call
// throws and onCreate's catch ends setup.
mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);
    mediaPlayer.start();



    seekBar.setMax(mediaPlayer.getDuration()  /  1000);


    loadMetadata(currentUri);
}

    /**
     * Static and takes the activity. It swaps the icon and pauses or resumes playback, then
     * replaces seekLoop with a fresh progress task chosen by the new state.
     */
    public static void togglePlayPause(Music_Player_Activity activity)
{
    if (mediaPlayer.isPlaying()) {
        activity.playPauseButton.setImageResource(R.drawable.play);
        mediaPlayer.pause();

        activity.seekBar.setMax(mediaPlayer.getDuration()  /  1000);

        // Remove and then replace, so only one progress loop stays posted.
        activity.handler.removeCallbacks(activity.seekLoop);
        activity.runOnUiThread(activity.seekLoop = new MusicProgressTask(activity));
    } else {
        activity.playPauseButton.setImageResource(R.drawable.pause);
        mediaPlayer.start();

        activity.seekBar.setMax(mediaPlayer.getDuration()  /  1000);

        activity.handler.removeCallbacks(activity.seekLoop);
        activity.runOnUiThread(activity.seekLoop = new MusicProgressTask2(activity));
    }
    }

    public final void loadMetadata(Uri uri)
{
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    retriever.setDataSource(uri.toString());

// The item's type field is read as milliseconds: "245000" becomes 245 seconds and shows as "4:05".
int totalDuration = Integer.parseInt(playlist.get(currentIndex).type)  /  1000;
    totalView.setText(formatTime(totalDuration));

    byte[] art = retriever.getEmbeddedPicture();
    // release declares IOException, which is ignored here.
    try { retriever.release(); } catch (IOException ignored) {}

// Without embedded art, coverView keeps whatever image it already shows.
if (art != null) {
    // Show the embedded cover art
    Glide.with(this).asDrawable().load(art).into(coverView);
    BitmapFactory.decodeByteArray(art, 0, art.length);
}
}

    @Override
    public void onCompletion(MediaPlayer player) {
    // With repeat on, playNext keeps the index, so the same track plays again.
    playNext();
if (mediaPlayer != null) {
    // playNext made a player for the track but did not start it; this one replaces it.
    mediaPlayer.release();
    mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);
    mediaPlayer.start();
    mediaPlayer.setOnCompletionListener(this);
    }
}

    public static void skipToNext(Music_Player_Activity activity) {
    activity.playNext();
}

    /**
     * Same track selection as the previous button, but stepping forward: (index + 1) % size, e.g.
     * size 5 and index 4 gives 0. A playing track is replaced and started; a paused one is
     * replaced without starting and the icon shows play.
     */
    public final void playNext() {
if (mediaPlayer.isPlaying()) {
    mediaPlayer.stop();
        mediaPlayer.release();

            if (MainActivity.shuffle && MainActivity.repeat != true) {currentIndex = randomIndex(playlist.size() - 1);}
            else if (MainActivity.shuffle != true && MainActivity.repeat != true) {currentIndex = (
    currentIndex + 1) % playlist.size( );
}

    currentUri = Uri.parse(playlist.get(currentIndex).id);

    mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);
    loadMetadata(currentUri);

    songNameView.setText(playlist.get(currentIndex).path);
    artistView.setText(playlist.get(currentIndex).title);
    seekBar.setMax(mediaPlayer.getDuration()  /  1000);
    handler.removeCallbacks(seekLoop);
    runOnUiThread(seekLoop = new Runnable() {

            @Override
            public void run() {
                if (mediaPlayer != null) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition()  /  1000;
                    seekBar.setProgress(mCurrentPosition);
                }
                handler.postDelayed(this, 1000);
            }
        });

    mediaPlayer.setOnCompletionListener(this);
    playPauseButton.setBackgroundResource(R.drawable.pause);

    mediaPlayer.start();

        } else {
        mediaPlayer.stop();
        mediaPlayer.release();

    if (MainActivity.shuffle && MainActivity.repeat != true) {currentIndex = randomIndex(playlist.size() - 1);}
    else if (MainActivity.shuffle != true && MainActivity.repeat != true) {currentIndex = (

    currentIndex + 1) % playlist.size( );
}

    currentUri = Uri.parse(playlist.get(currentIndex).id);

    mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);
    loadMetadata(currentUri);

    songNameView.setText(playlist.get(currentIndex).path);
    artistView.setText(playlist.get(currentIndex).title);
    seekBar.setMax(mediaPlayer.getDuration()  /  1000);
    handler.removeCallbacks(seekLoop);
    runOnUiThread(seekLoop = new Runnable() {

            @Override
            public void run() {
                if (mediaPlayer != null) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition()  /  1000;
                    seekBar.setProgress(mCurrentPosition);
                }
                handler.postDelayed(this, 1000);
            }
        });
    mediaPlayer.setOnCompletionListener(this);
    playPauseButton.setBackgroundResource(R.drawable.play);
}
}

    /**
     * Returns a value in 0..i inclusive; callers pass size - 1, so any index can come up,
     * including the current one.
     */
    public final int randomIndex(int i) {
    Random rand =
    new Random();
    return
    rand.nextInt(i + 1);
}

    /**
     * Minutes are not capped at 60 and only seconds are padded: 65 gives "1:05", and 3725 gives
     * "62:05".
     */
    public final String formatTime(int timeInSecond) {
    String second = String.valueOf(timeInSecond % 60);
    String minute = String.valueOf(timeInSecond / 60);
    String totalTime = minute + ":" + second;
    String totalTimeFixed = minute + ":" + "0" + second;
if (second.length() == 1) {
    return totalTimeFixed;
    }
return totalTime;
}

    /**
     * Must run before initPlayer, which uses playPauseButton and seekBar.
     */
    public final void bindViews()
{
    songNameView = findViewById(R.id.song_name);
    artistView = findViewById(R.id.song_artist);
    elapsedView = findViewById(R.id.durationPlayed);
    totalView = findViewById(R.id.durationTotal);
    coverView = findViewById(R.id.cover_art);
    nextButton = findViewById(R.id.next);
    prevButton = findViewById(R.id.id_prev);
    shuffleButton = findViewById(R.id.suffle);
    repeatButton = findViewById(R.id.id_repeat);
    seekBar = findViewById(R.id.seekBar);
    playPauseButton = findViewById(R.id.play_pouse);


}




}
