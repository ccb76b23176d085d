/*
 * Opens Video_Player_Activity for the tapped row when the row is clicked.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.players.Video_Player_Activity;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, Video_Player_Activity.class);
        // The row's list position as it was captured at bind time is sent as an int extra.
        intent.putExtra("position", position);
        // A fixed "sender" string travels with the position.
        intent.putExtra("sender", "fileIsSending");
        adapter.context.startActivity(intent);
    }
}
