/*
 * Shows a popup menu anchored on a row's overflow button and handles its choices for the video at
 * the bound position in VideoBannerAdapter.videos. VideoMenuItemListener dispatches on the menu
 * item id. Delete asks for confirmation through DeleteConfirmListener and DeleteCancelListener;
 * share sends the MediaStore content URI via a chooser; detail opens a dialog of title, type,
 * duration and path; rename only shows a toast. Each nested listener keeps a reference to the one
 * that created it and reaches the adapter and position through that chain.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.video.players.R;

public class VideoMoreClickListener implements View.OnClickListener {
    public final VideoBannerAdapter adapter;
    public final int position;

    public VideoMoreClickListener(VideoBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final PopupMenu popupMenu = new PopupMenu(adapter.context , v);
        popupMenu.getMenuInflater().inflate(R.menu.more_popup,  popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new VideoMenuItemListener(this, v));
    }

    public static class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
        public final VideoMoreClickListener moreClickListener;
        /**
         * The overflow button that was clicked, passed on to deleteVideo when a delete is
         * confirmed.
         */
        public final View anchorView;

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Any id not listed falls through with no action but still returns true.
            switch (item.getItemId()) {
                case R.id.delete:
                    AlertDialog.Builder builder = new AlertDialog.Builder(moreClickListener.adapter.context);
                    builder.setTitle("Are you sure want to delete");
                    builder.setPositiveButton("yes", new DeleteConfirmListener(this));
                    builder.setNegativeButton("No", new DeleteCancelListener(this));
                    builder.show();
                    break;
                case R.id.share:
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The media store's address of the video, which the receiving app is allowed to read.
                    Uri intentReceived = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            Long.parseLong(VideoBannerAdapter.videos.get(moreClickListener.position).id));
                    // Grants the chosen receiver read access; setType below clears the data URI,
                    // so EXTRA_STREAM is what carries it.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setData(intentReceived);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, intentReceived);
                    moreClickListener.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share video"));
                    break;
                case R.id.detail:
                    View videoView = LayoutInflater.from(moreClickListener.adapter.context).inflate(R.layout.video_detail, null);
                    androidx.appcompat.app.AlertDialog.Builder detailBuilder = new androidx.appcompat.app.AlertDialog.Builder(moreClickListener.adapter.context);
                    detailBuilder.setView(videoView);
                    Dialog videoDetailDialog = detailBuilder.create();
                    TextView name, format, duration, path;
                    name = videoView.findViewById(R.id.video_title);
                    format = videoView.findViewById(R.id.video_type);
                    duration = videoView.findViewById(R.id.video_duration);
                    path = videoView.findViewById(R.id.video_path);
                    name.setText("VIDEO TITLE - " + VideoBannerAdapter.videos.get(moreClickListener.position).title);
                    String type = VideoBannerAdapter.videos.get(moreClickListener.position).type;
                    // Shows the type from its last '.', e.g. "video.mp4" gives ".mp4"; a type with
                    // no '.' throws.
                    format.setText("VIDEO TYPE - " + type.substring(type.lastIndexOf(".")));
                    duration.setText("VIDEO DURATION - " + VideoBannerAdapter.videos.get(moreClickListener.position).duration);
                    path.setText("VIDEO PATH - " + VideoBannerAdapter.videos.get(moreClickListener.position).path);
                    videoDetailDialog.show();
                    break;
                case R.id.rename:
                    Toast.makeText(moreClickListener.adapter.context, "We will fix this in next update", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning true marks the menu click as handled.
            return true;
        }

        public VideoMenuItemListener(VideoMoreClickListener moreClickListener, View anchorView) {
            this.moreClickListener = moreClickListener;
            this.anchorView = anchorView;
        }

        public static class DeleteConfirmListener implements DialogInterface.OnClickListener {
            public final VideoMenuItemListener menuItemListener;

            public DeleteConfirmListener(VideoMenuItemListener menuItemListener) {
                this.menuItemListener = menuItemListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                VideoMoreClickListener moreClickListener = menuItemListener.moreClickListener;
                // Uses the adapter and position captured when the popup was opened. "File Deleted"
                // appears only when the file was removed, because deleteVideo shows failures
                // itself.
                if (VideoBannerAdapter.deleteVideo(moreClickListener.adapter, moreClickListener.position, menuItemListener.anchorView)) {
                    Toast.makeText(menuItemListener.moreClickListener.adapter.context, "File Deleted", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public static class DeleteCancelListener implements DialogInterface.OnClickListener {
            public final VideoMenuItemListener menuItemListener;

            public DeleteCancelListener(VideoMenuItemListener menuItemListener) {
                this.menuItemListener = menuItemListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(menuItemListener.moreClickListener.adapter.context, "Delete Cancel", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
