/*
 * Selects a media track in the video player when a dialog item is clicked.
 */
package app.media.ui;

import android.content.DialogInterface;

import com.video.players.Video_Player_Activity;

public class VideoTrackSelectListener implements DialogInterface.OnClickListener {
    public final Video_Player_Activity activity;

    public VideoTrackSelectListener(Video_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int finalI) {
        // The clicked item's index is passed straight to selectTrack, so the dialog's items must
        // be in the player's track order.
        activity.mediaPlayer.selectTrack(finalI);
    }
}
