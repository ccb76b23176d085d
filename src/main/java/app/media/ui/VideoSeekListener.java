/*
 * Seeks the video when the user drags the playback seek bar, then refreshes the elapsed and
 * remaining time labels.
 */
package app.media.ui;

import android.widget.SeekBar;

import com.video.players.R;
import com.video.players.Video_Player_Activity;

public class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Video_Player_Activity activity;

    public VideoSeekListener(Video_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only user changes (b true) seek, so setProgress calls from VideoProgressTask do not
        // trigger a seek; bars with other ids are ignored.
        if (seekBar.getId() == R.id.seekBar && b) {   // if seek bar if for playback
            // The bar's value is used directly as a position in milliseconds.
            activity.mediaPlayer.seekTo(i);
            // The position is read back after the seek, so the labels show where the player
            // actually is.
            int currentTime = activity.mediaPlayer.getCurrentPosition();
            activity.startTimeText.setText(new StringBuilder("").append(Video_Player_Activity.formatTime(activity, currentTime)).toString());

            // Remaining time is the duration minus that position, shown after a minus sign.
            activity.endTimeText.setText(new StringBuilder("-")
                    .append(Video_Player_Activity.formatTime(activity, activity.mediaPlayer.getDuration() - currentTime)).toString());
        }
    }

    /**
     * Nothing happens when a drag starts.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Nothing happens when a drag ends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
