/*
 * Hides the video player's originalVideoText view.
 */
package app.media.ui;

import android.view.View;

import com.video.players.Video_Player_Activity;

public class VideoHideTask implements Runnable {
    public final Video_Player_Activity activity;

    public VideoHideTask(Video_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.originalVideoText.setVisibility(View.GONE);
    }
}
