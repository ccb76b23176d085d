/*
 * Same body as MusicProgressTask: it sets the seek bar to the player's position in whole seconds
 * and reposts itself every second.
 */
package app.media.ui;

import android.media.MediaPlayer;

import com.video.players.Music_Player_Activity;

// seek bar deals here
public class MusicProgressTask2 implements Runnable {
    public final Music_Player_Activity activity;

    public MusicProgressTask2(Music_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MediaPlayer player = Music_Player_Activity.mediaPlayer;
        if(player != null) {
            // Integer division drops the fraction, e.g. 1999 ms becomes 1.
            int currentPos = player.getCurrentPosition() / 1000;
            activity.seekBar.setProgress(currentPos);
        }
        // The repost happens whether or not a player exists.
        activity.handler.postDelayed(this, 1000);
    }
}
