/*
 * Lists videos as rows showing title, duration, file extension, a Glide thumbnail and a readable
 * size, and wires each row to play, long-press and overflow-menu listeners. The video list is
 * static, so every new adapter replaces it for all instances. The listeners read and change it
 * through VideoBannerAdapter.videos. deleteVideo keeps the file, the MediaStore row and the list
 * in step, and is the shared delete path for the long-press and menu listeners.
 */
package app.media.ui;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.players.R;

import java.io.File;
import java.util.ArrayList;

public class VideoBannerAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Shared by all instances; the constructor assigns it, and the listener classes index into it
     * with positions captured at bind time.
     */
    public static ArrayList<VideoItem> videos;


    /**
     * The file is deleted first. The MediaStore row and the list item are removed only if
     * File.delete succeeds; otherwise only a toast is shown. Returns whether the file was deleted.
     */
    public static boolean deleteVideo(VideoBannerAdapter adapter, int position, View v){
        // The content URI is built from the row's id before the list entry is removed; the id must
        // parse as a long.
        Uri intentUri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                Long.parseLong(videos.get(position).id));
        File videoFile = new File(videos.get(position).path);
        boolean deleted = videoFile.delete();
        if (deleted){
            adapter.context.getContentResolver().delete(intentUri , null , null);
            videos.remove(position);
            adapter.notifyItemRemoved(position);
            // Rows after the removed one are rebound so their listeners get new positions, since
            // each listener keeps the index it was bound with.
            adapter.notifyItemRangeChanged(position, videos.size());

        }else {
            Toast.makeText(adapter.context, "Could'nt deleted", Toast.LENGTH_SHORT).show();
        }
        return deleted;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.video_items, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoBannerViewHolder viewHolder = (VideoBannerViewHolder) holder;
        viewHolder.nameText.setText(videos.get(position).title);
        viewHolder.durationText.setText(videos.get(position).duration);
        String format = videos.get(position).type;
        // Keeps everything from the last '.', dot included, so "video.mp4" shows ".mp4"; the type
        // must contain a '.' or substring(-1) throws.
        format = format.substring(format.lastIndexOf("."));
        viewHolder.formatText.setText(format);
        // load the thumbnail from the video's file path
        Glide.with(context).asDrawable().load(videos.get(position).path).into(viewHolder.thumbnail);
        String size = videos.get(position).size;
        // size is the byte count as a decimal string. For example, 5,242,880 gives kb 5120, mb 5
        // and the text "5MB", while 3,000,000,000 gives mb 2861, which is above 1024, so the GB
        // branch overrides it with "2GB".
        long file_size = Long.parseLong(size);
        long kb = file_size / 1024;
        long mb = kb / 1024;
        long gb = mb /1024;
        if (mb < 1) {
            viewHolder.sizeText.setText(String.valueOf(kb + "KB"));
        }else if(kb >= 1024) {
            viewHolder.sizeText.setText(String.valueOf(mb + "MB"));
        }
        if(mb > 1024){
            viewHolder.sizeText.setText(String.valueOf(gb + "GB"));
        }
        viewHolder.itemRoot.setOnClickListener(new VideoPlayClickListener(this, position));
        viewHolder.itemRoot.setOnLongClickListener(new VideoLongClickListener(this, position));
        viewHolder.moreButton.setOnClickListener(new VideoMoreClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public VideoBannerAdapter(Context context , ArrayList<VideoItem> videos){
        this.context = context;
        VideoBannerAdapter.videos = videos;
    }


    public class VideoBannerViewHolder extends RecyclerView.ViewHolder {

        public TextView sizeText , durationText , nameText , formatText;
        public LinearLayout bannerContainer;
        public ImageView  thumbnail , moreButton;
        public RelativeLayout itemRoot;

        public VideoBannerViewHolder(View itemView) {
            super(itemView);
            bannerContainer = itemView.findViewById(R.id.banner_container);
            durationText = itemView.findViewById(R.id.VideoDuration);
            itemRoot =itemView.findViewById(R.id.filesRoot);
            thumbnail = itemView.findViewById(R.id.VideoThumb);
            nameText = itemView.findViewById(R.id.videoName);
            formatText = itemView.findViewById(R.id.videoFormat);
            sizeText = itemView.findViewById(R.id.videoSize);
            moreButton = itemView.findViewById(R.id.more_icon);
        }
    }
}
