/*
 * Negative-button handler of the video delete dialog, which only shows a "Delete Cancel" toast.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

public class VideoDeleteCancelListener implements DialogInterface.OnClickListener {
    public final VideoPopupMenuListener popupListener;

    public VideoDeleteCancelListener(VideoPopupMenuListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The context is reached through the popup listener, then its more-button listener, then
        // the adapter.
        Toast.makeText(popupListener.listener.adapter.context, "Delete Cancel", Toast.LENGTH_SHORT).show();
    }
}
