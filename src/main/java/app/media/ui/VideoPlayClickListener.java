/*
 * Starts Video_Player_Activity from the adapter's context, with the row index captured at bind
 * time under "position" and the fixed string "FolderIsSending" under "sender".
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.players.Video_Player_Activity;

public class VideoPlayClickListener implements View.OnClickListener {
    public final VideoBannerAdapter adapter;
    public final int position;

    public VideoPlayClickListener(VideoBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context , Video_Player_Activity.class);
        intent.putExtra("position" , position);
        intent.putExtra("sender" , "FolderIsSending");
        adapter.context.startActivity(intent);
    }
}
