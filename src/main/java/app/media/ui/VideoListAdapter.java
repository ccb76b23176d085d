/*
 * Renders the same row layout as VideoBannerAdapter over its own static list, attaching
 * VideoItemClickListener, VideoItemLongClickListener and VideoItemMoreClickListener instead of the
 * banner listeners. The list is class-wide, so constructing an adapter rebinds it for every
 * instance and for any code reading VideoListAdapter.videos. Rows show title, duration, extension,
 * a Glide thumbnail of the file path and a size string scaled from bytes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.players.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Assigned by the constructor and changed by deleteVideo, so a removal shows up for everything
     * that reads the static list.
     */
    public static ArrayList<VideoItem> videos;


    /**
     * The file is deleted first. The MediaStore row and the list item are removed only if
     * File.delete succeeds; otherwise a toast is shown and the list is untouched. Returns whether
     * the file was deleted.
     */
    public static boolean deleteVideo(VideoListAdapter adapter, int position, View v){
        // Built from the row's id first, while the entry still exists; the id must parse as a long
        // or parseLong throws.
        Uri intentUri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                Long.parseLong(VideoListAdapter.videos.get(position).id));
        File videoFile = new File(videos.get(position).path);
        boolean deleted = videoFile.delete();
        if (deleted){
            adapter.context.getContentResolver().delete(intentUri , null , null);
            videos.remove(position);
            adapter.notifyItemRemoved(position);
            // Listeners hold the index they were bound with, so rows from position to the end are
            // rebound to pick up their current indexes.
            adapter.notifyItemRangeChanged(position, videos.size());

        }else {
            Toast.makeText(adapter.context, "Could'nt deleted", Toast.LENGTH_SHORT).show();
        }
        return deleted;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoListViewHolder(LayoutInflater.from(context).inflate(R.layout.video_items, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoListViewHolder viewHolder = (VideoListViewHolder) holder;
        viewHolder.nameText.setText(videos.get(position).title);
        viewHolder.durationText.setText(videos.get(position).duration);
        String format = videos.get(position).type;
        // Extension including the dot, e.g. "clip.mkv" gives ".mkv"; a type with no '.' makes
        // substring(-1) throw.
        format = format.substring(format.lastIndexOf("."));
        viewHolder.formatText.setText(format);
        // load the thumbnail from the video's file path
        Glide.with(context).asDrawable().load(videos.get(position).path).into(viewHolder.thumbnail);
        String size = videos.get(position).size;
        long file_size = Long.parseLong(size);
        long kb = file_size / 1024;
        long mb = kb / 1024;
        long gb = mb /1024;
        // Below 1 MB the size shows whole KB (700,000 bytes gives 683KB), and from 1 MB it shows
        // whole MB. Above 1024 MB the GB text replaces it, while exactly 1024 MB stays "1024MB".
        if (mb < 1) {
            viewHolder.sizeText.setText(String.valueOf(kb + "KB"));
        }else if(kb >= 1024) {
            viewHolder.sizeText.setText(String.valueOf(mb + "MB"));
        }
        if(mb > 1024){
            viewHolder.sizeText.setText(String.valueOf(gb + "GB"));
        }
        viewHolder.itemRoot.setOnClickListener(new VideoItemClickListener(this , position));
        viewHolder.itemRoot.setOnLongClickListener(new VideoItemLongClickListener(this , position));
        viewHolder.moreButton.setOnClickListener(new VideoItemMoreClickListener(this , position ));

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public VideoListAdapter(Context context , ArrayList<VideoItem> videos){
        this.context = context;
        VideoListAdapter.videos = videos;
    }


    public class VideoListViewHolder extends RecyclerView.ViewHolder {

        public TextView sizeText , durationText , nameText , formatText;
        public ImageView  thumbnail , moreButton;
        public RelativeLayout itemRoot;

        public VideoListViewHolder(View itemView) {
            super(itemView);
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
