/*
 * Negative-button handler of the music delete dialog, which only shows a "Delete Cancel" toast.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

public class MusicDeleteCancelListener implements DialogInterface.OnClickListener {
    public final MusicPopupMenuListener popupListener;

    public MusicDeleteCancelListener(MusicPopupMenuListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The context is reached through the popup listener, then its more-button listener, then
        // the adapter.
        Toast.makeText(popupListener.listener.adapter.context, "Delete Cancel", Toast.LENGTH_SHORT).show();
    }
}
