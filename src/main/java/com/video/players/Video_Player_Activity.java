/*
 * Plays one video full screen. onCreate looks up the item in an adapter's static list, builds and
 * starts the MediaPlayer, and the SurfaceView callback attaches the display later. A progress task
 * posted on the shared handler keeps the seek bar in step while the seek listener moves playback.
 * Delayed tasks on the same handler hide the overlays, and taps on the surface or the lock button
 * show them again and restart that timer. The audio track button lists the player's tracks in a
 * dialog, and onDestroy clears the handler before stopping and releasing the player.
 */
package com.video.players;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.media.ui.VideoAdCallback;
import app.media.ui.VideoBannerAdapter;
import app.media.ui.VideoHideAllTask;
import app.media.ui.VideoHideTask;
import app.media.ui.VideoItem;
import app.media.ui.VideoListAdapter;
import app.media.ui.VideoProgressTask;
import app.media.ui.VideoSeekListener;
import app.media.ui.VideoTrackSelectListener;

import java.util.Locale;

/**
 * Plays one video of a list: the "sender" extra picks the list ("FolderIsSending" the folder
 * screen's, else the Video Files tab's) and "position" the item. Overlays show on a tap and hide
 * again after HIDE_DELAY_MS.
 */
public class Video_Player_Activity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * In milliseconds; it is shared by the first hide tasks and by every showOverlays call.
     */
    public static final int HIDE_DELAY_MS = 3000;

    public MediaPlayer mediaPlayer;
    public Handler handler = new Handler();
    public SeekBar playbackSeekBar;
    public TextView startTimeText, endTimeText, originalVideoText;
    public LinearLayout topLayout, bottomLayout, additionalLayout, secondaryLayout;
    public Button lockButton;
    public boolean locked = false;
    public InterstitialAd interstitialAd;
    /**
     * Kept as one instance so showOverlays can cancel the pending hide and post it again, since a
     * new Runnable each time could not be removed.
     */
    public final Runnable hideAllTask = new VideoHideAllTask(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        playbackSeekBar = findViewById(R.id.seekBar);
        startTimeText = findViewById(R.id.startTime);
        endTimeText = findViewById(R.id.endTime);
        originalVideoText = findViewById(R.id.originalVideoText);
        topLayout = findViewById(R.id.topLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        additionalLayout = findViewById(R.id.additionalLayout);
        secondaryLayout = findViewById(R.id.secondaryLayout);
        lockButton = findViewById(R.id.lockButton);

        // With no extra the first item plays; an index past the end of the list makes get throw.
        int position = getIntent().getIntExtra("position", 0);
        VideoItem video = "FolderIsSending".equals(getIntent().getStringExtra("sender"))
                ? VideoBannerAdapter.videos.get(position) : VideoListAdapter.videos.get(position);

        SurfaceView surfaceView = findViewById(R.id.surfaceView);
        // The player gets the display only when surfaceCreated fires, which comes after playback
        // has already started below.
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnClickListener(view -> showOverlays());
        lockButton.setOnClickListener(view -> {
            locked = !locked;
            lockButton.setText(locked ? "Unlock" : "Lock");
            showOverlays();
        });
        findViewById(R.id.audioTrack).setOnClickListener(view -> showAudioTracks());

        mediaPlayer = MediaPlayer.create(this, Uri.parse(video.path));
        mediaPlayer.start();
        // The bar's range is the duration in milliseconds, so its progress values are playback
        // positions in milliseconds.
        playbackSeekBar.setMax(mediaPlayer.getDuration());
        playbackSeekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));
        handler.post(new VideoProgressTask(this));

        originalVideoText.setText(video.title);
        // Both hide tasks fire once after the delay, and only hideAllTask is later reset by taps.
        handler.postDelayed(new VideoHideTask(this), HIDE_DELAY_MS);
        handler.postDelayed(hideAllTask, HIDE_DELAY_MS);

        InterstitialAd.load(this, new AdRequest.Builder().build(), new VideoAdCallback(this));
    }

    /** Shows the overlays, only the lock button while locked, and hides them after the delay. */
    public void showOverlays() {
        // Locked hides every layout except the lock button, so a locked screen offers only the
        // lock button.
        int others = locked ? View.GONE : View.VISIBLE;
        topLayout.setVisibility(others);
        bottomLayout.setVisibility(others);
        additionalLayout.setVisibility(others);
        secondaryLayout.setVisibility(others);
        lockButton.setVisibility(View.VISIBLE);
        // Removing first means each tap restarts the full delay instead of keeping the earlier
        // deadline.
        handler.removeCallbacks(hideAllTask);
        handler.postDelayed(hideAllTask, HIDE_DELAY_MS);
    }

    /** Lists the player's tracks in its order, so a choice's index is the track's. */
    public void showAudioTracks() {
        MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
        String[] names = new String[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            // Numbers start at 1 for display, while the dialog's index stays 0-based and matches
            // the array.
            names[i] = "Track " + (i + 1) + " - " + tracks[i].getLanguage();
        }
        new AlertDialog.Builder(this).setTitle("Audio track")
                .setItems(names, new VideoTrackSelectListener(this)).show();
    }

    /** 3725000 ms gives 1:02:05 and 125000 ms gives 2:05, as in MainActivity's durations. */
    public static String formatTime(Video_Player_Activity activity, int ms) {
        // Hours are never wrapped, so 90000000 ms gives 25:00:00.
        int seconds = ms / 1000 % 60;
        int minutes = ms / 60000 % 60;
        int hours = ms / 3600000;
        if (hours == 0) {
            // A fixed locale keeps ASCII digits whatever the device language is.
            return String.format(Locale.UK, "%d:%02d", minutes, seconds);
        }
        return String.format(Locale.UK, "%d:%02d:%02d", hours, minutes, seconds);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onDestroy() {
        // Dropping every pending message first keeps the progress and hide tasks from running
        // against a released player.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        mediaPlayer.release();
        super.onDestroy();
    }
}
