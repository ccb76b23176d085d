/*
 * A Thread subclass whose run sets one click listener on the play/pause button and then returns,
 * with no loop. If run is called directly rather than through start, the listener is set on the
 * caller's thread.
 */
package app.media.ui;

import android.view.View;

import com.video.players.Music_Player_Activity;

/**
 * When run, attaches the play/pause button's click handler, which forwards to
 * Music_Player_Activity.togglePlayPause.
 */
public class MusicViewSetupThread extends Thread {
    public final Music_Player_Activity activity;

    public MusicViewSetupThread(Music_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        activity.playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Music_Player_Activity.togglePlayPause(activity);
            }
        });
    }
}
