/*
 * Shows a list of MusicItem entries in a RecyclerView, one music_items row per entry. Each row's
 * title text comes from the entry's path field, and its thumbnail comes from the embedded picture
 * of the file named by its id field, with a music note icon when there is none. Each bound row
 * gets click, long-click and more-button listeners that carry this adapter and the row's position.
 * The static deleteItem removes an entry's file, its MediaStore audio row and its list slot, then
 * tells the RecyclerView about the shift. The items list is the caller's own list, held by
 * reference, so removals here also change it.
 */
package app.media.ui;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.video.players.R;

import java.io.File;
import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter {
    /**
     * The same list object the constructor received; getItemCount, onBindViewHolder and deleteItem
     * all read it directly.
     */
    public ArrayList<MusicItem> items;
    public Context context;

    public MusicAdapter(ArrayList<MusicItem> container, Context context) {
        this.items = container;
        this.context = context;
    }

    /**
     * Deletes the file at items[pos].id, then its MediaStore row, then the list entry. size must
     * parse as a long, or Long.parseLong throws NumberFormatException before anything is deleted.
     * Returns whether the file was deleted.
     */
    public static boolean deleteItem(MusicAdapter adapter, int pos, View v) {
        String selectedSize = adapter.items.get(pos).size;
        // The MediaStore row id used below is taken from the entry's size field.
        long selectedNumericSize = Long.parseLong(selectedSize);

        final Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selectedNumericSize);
        // The file to delete is named by the entry's id field, which onBindViewHolder also uses as
        // the thumbnail source path.
        File selectedElement = new File(adapter.items.get(pos).id);

        // The MediaStore row and the list entry are removed only when the file itself was deleted,
        // so a failed delete leaves the list unchanged.
        if (selectedElement.delete()) {
            adapter.context.getContentResolver().delete(contentUri, null, null);
            adapter.items.remove(pos);
            adapter.notifyItemRemoved(pos);
            // Rows from pos onward shift up one place, and their listeners captured old positions
            // at bind time, so they are rebound; e.g. 5 items, delete pos 1, 4 remain, range (1,
            // 4).
            int previouslyRemoved = adapter.items.size();
            adapter.notifyItemRangeChanged(pos, previouslyRemoved);
            return true;
        } else {
            Toast.makeText(adapter.context, "Could'nt deleted", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // attachToRoot is false because the RecyclerView attaches the row itself.
        v = LayoutInflater.from(context).inflate(R.layout.music_items, parent, false);
        return new MusicViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only MusicViewHolder instances.
        MusicViewHolder holder1 = (MusicViewHolder) holder;
        MusicItem data = items.get(position);
        holder1.titleView.setText(data.path);
        // Each listener keeps the position from this bind, which stays correct only while later
        // changes are followed by a rebind, as deleteItem does.
        holder1.rootLayout.setOnClickListener(new MusicClickListener(this, position));
        holder1.rootLayout.setOnLongClickListener(new MusicLongClickListener(this, position));
        holder1.moreButton.setOnClickListener(new MusicMoreClickListener(this, position));

        String  thumbImageUri = items.get(position).id;
        byte[] thumbImage = null;
        MediaMetadataRetriever mediaRetr = new MediaMetadataRetriever();
        try {
            // Any failure to open or read the file gives a null picture, which falls through to
            // the icon below.
            mediaRetr.setDataSource(thumbImageUri.toString());
            thumbImage = mediaRetr.getEmbeddedPicture();
        } catch(Exception e) {
            thumbImage = null;
        } finally {
            // Released in finally so the retriever is freed on both paths; errors from release are
            // ignored.
            try { mediaRetr.release(); } catch (Exception e) { }
        }

        RequestBuilder<Drawable> requestBuilder;
        if(thumbImage != null) {
            requestBuilder = Glide.with(context).asDrawable().load(thumbImage);
        } else {
            // placeholder request for the music note drawable
            requestBuilder = Glide.with(context).asDrawable().load(R.drawable.ic_baseline_music_note_24);
        }

        // loading file into image view
        requestBuilder.into(holder1.thumbView);
    }

    /**
     * Looks up the row's four views once, when the row is created, so binding does not search the
     * layout again.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbView;
        public ImageView moreButton;
        public RelativeLayout rootLayout;

        public MusicViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.mName);
            thumbView = view.findViewById(R.id.mThumb);

            rootLayout = view.findViewById(R.id.music_root);
            moreButton = view.findViewById(R.id.more_delete);
        }
    }
}
