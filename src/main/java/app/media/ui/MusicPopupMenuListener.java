/*
 * Handles a click in a music row's popup menu. Only the delete item does anything: it builds a
 * yes/no dialog whose buttons are the confirm and cancel listeners, both given this object so they
 * can reach the adapter, the position and the anchor.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.video.players.R;

public class MusicPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MusicMoreClickListener listener;
    public final View anchor;

    public MusicPopupMenuListener(MusicMoreClickListener listener, View anchor) {
        this.listener = listener;
        this.anchor = anchor;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        //delete
        if (menuItem.getItemId() == R.id.delete) {
            // The dialog uses the adapter's context, reached through the more-button listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(listener.adapter.context);
            builder.setTitle("Do you want to delete this file");

            //set button positive
            final DialogInterface.OnClickListener confirmListener = new MusicDeleteConfirmListener(this);
            builder.setPositiveButton("yes", confirmListener);

            //set button cancel
            final DialogInterface.OnClickListener cancelListener = new MusicDeleteCancelListener(this);
            builder.setNegativeButton("No", cancelListener);

            builder.show();
        }

        // Every item is reported as handled, including ids other than delete, which do nothing.
        return true;
    }
}
