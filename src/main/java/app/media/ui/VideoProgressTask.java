/*
 * Updates the video seek bar and both time labels from the player, then reposts itself on the
 * activity's handler.
 */
package app.media.ui;

import com.video.players.Video_Player_Activity;

public class VideoProgressTask implements Runnable {
    public final Video_Player_Activity activity;

    public VideoProgressTask(Video_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The update is skipped while the duration is not yet positive, so no remaining-time text
        // is built from an unknown length.
        if (activity.mediaPlayer.getDuration() > 0) {
            int currentTime = activity.mediaPlayer.getCurrentPosition();
            // Progress is set in milliseconds, the same unit getCurrentPosition uses.
            activity.playbackSeekBar.setProgress(currentTime);
            activity.startTimeText.setText(new StringBuilder("").append(Video_Player_Activity.formatTime(activity, currentTime)).toString());

            // The end label shows the remaining time with a minus sign; e.g. a duration of 90000
            // and a position of 30000 gives "-" plus formatTime of 60000.
            activity.endTimeText.setText(new StringBuilder("-")
                    .append(Video_Player_Activity.formatTime(activity, activity.mediaPlayer.getDuration() - currentTime)).toString());
        }
        // A zero delay queues the task again at once, so it keeps running as long as the handler
        // does, even while the duration is not positive.
        activity.handler.postDelayed(this, 0);
    }
}
