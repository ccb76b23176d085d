/*
 * Positive-button handler of the music delete dialog, which deletes the chosen entry through
 * MusicAdapter.deleteItem.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

public class MusicDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MusicPopupMenuListener popupListener;

    public MusicDeleteConfirmListener(MusicPopupMenuListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The position is the one captured when the row was bound. On failure deleteItem shows its
        // own toast, so only success is reported here.
        if (MusicAdapter.deleteItem(popupListener.listener.adapter, popupListener.listener.position, popupListener.anchor)) {
            Toast.makeText(popupListener.listener.adapter.context, "File Deleted", Toast.LENGTH_SHORT).show();
        }
    }
}
