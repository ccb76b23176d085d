/*
 * Starts Music_Player_Activity from the adapter's context with the tapped row's index under
 * "position"; the index is fixed when the listener is created at bind time.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.players.Music_Player_Activity;

public class MusicClickListener implements View.OnClickListener {
    public final MusicAdapter adapter;
    public final int position;

    public MusicClickListener(MusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(adapter.context , Music_Player_Activity.class);
        in.putExtra("position" , position);
        adapter.context.startActivity(in);
    }
}
