/*
 * Builds the more_popup menu anchored at the tapped view, using the adapter's context, and routes
 * its item clicks to a VideoPopupMenuListener that holds this listener and that view.
 */
package app.media.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.video.players.R;

/**
 * Opens the overflow menu for one video row. The position is fixed when the row is bound.
 */
public class VideoItemMoreClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    /**
     * Final, so it stays the index the row had when bound, even if rows move before the tap.
     */
    public final int position;

    public VideoItemMoreClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        popupMenu.getMenuInflater().inflate(R.menu.more_popup, popupMenu.getMenu());

        popupMenu.show();

        // The item listener receives this object and the clicked view, so a later delete can reach
        // the adapter, the position and the anchor.
        PopupMenu.OnMenuItemClickListener popupMenuListener = new VideoPopupMenuListener(this, v);
        popupMenu.setOnMenuItemClickListener(popupMenuListener);
    }
}
