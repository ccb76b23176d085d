/*
 * Positive-button handler of the video delete dialog, which deletes the chosen row through
 * VideoListAdapter.deleteVideo.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

public class VideoDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VideoPopupMenuListener popupListener;

    public VideoDeleteConfirmListener(VideoPopupMenuListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The position and anchor come from the popup listener that opened the dialog. The success
        // toast shows only when deleteVideo returns true.
        if (VideoListAdapter.deleteVideo(popupListener.listener.adapter, popupListener.listener.position, popupListener.anchor)) {
            Toast.makeText(popupListener.listener.adapter.context, "File Deleted", Toast.LENGTH_SHORT).show();
        }
    }
}
