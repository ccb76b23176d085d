/*
 * Hides all five overlay controls of the video player in one step.
 */
package app.media.ui;

import android.view.View;

import com.video.players.Video_Player_Activity;

public class VideoHideAllTask implements Runnable {
    public final Video_Player_Activity activity;

    public VideoHideAllTask(Video_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE also frees each view's layout space, unlike INVISIBLE.
        activity.topLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.additionalLayout.setVisibility(View.GONE);
        activity.lockButton.setVisibility(View.GONE);
        activity.secondaryLayout.setVisibility(View.GONE);
    }
}
